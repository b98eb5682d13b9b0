/*
 * Creates one instance of each ServiceType on demand and caches it in a concurrent map. A service
 * is built either directly in getService on the caller's thread, or later through dispatch, which
 * posts a message to the main or work handler chosen by the type's threadMode. After every
 * creation, a message is scheduled to call the service's release 10 seconds later on that same
 * handler. The shared static instance starts a dedicated work HandlerThread as soon as the class
 * is loaded.
 */
package service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import appservices.Service;

import java.util.concurrent.ConcurrentHashMap;

/** 服务管理 */
public final class ServiceManager {
    /**
     * Keys are ServiceType constants and values are Service instances; the map is concurrent
     * because it is read from the main thread and the work thread.
     */
    public ConcurrentHashMap services = new ConcurrentHashMap<>();
    public ServiceHandler mainHandler;
    public ServiceHandler workHandler;

    /**
     * Dispatch codes are MESSAGE_DISPATCH plus the type's ordinal; MESSAGE_FREE sits just past
     * that range, and FREE_SERVICE_DELAY is in milliseconds.
     */
    private static final int MESSAGE_DISPATCH = 2000;
    private static final int MESSAGE_FREE = 3000;
    private static final int FREE_SERVICE_DELAY = 10000;
    static final int THREAD_WORK = 2;
    static final int THREAD_MAIN = 1;

    public static ServiceManager instance = new ServiceManager();

    /**
     * The cached service is returned when present. Otherwise any queued dispatch for this type is
     * dropped, and the service is built synchronously on the calling thread.
     */
    public static <T extends Service> T getService(ServiceType type) {
        Service service = (Service) instance.services.get(type);
        if(service == null) {
            ServiceHandler handler = type.threadMode == THREAD_MAIN ? instance.mainHandler : instance.workHandler;
            // 2000 equals MESSAGE_DISPATCH; example: SERVICE_EMOJI, ordinal 1, removes code 2001
            // from workHandler.
            handler.removeMessages(type.ordinal() + 2000);
            service = instance.createService(type);
        }
        return (T) service;
    }

    /**
     * Queues creation on the type's thread; the caller does not wait and gets nothing back.
     */
    public final void dispatch(ServiceType type) {
        ServiceHandler handler = type.threadMode == THREAD_MAIN ? mainHandler : workHandler;
        Message msg = new Message();
        msg.what = type.ordinal() + 2000;
        msg.obj = type;
        handler.sendMessage(msg);
    }

    /**
     * Synchronized with a second map check, so getService and a handler racing for the same type
     * produce one instance.
     */
    public final synchronized Service createService(ServiceType type) {
        if(services.get(type) == null) {
            long start = SystemClock.elapsedRealtime();
            Service service = null;
            try {
                // newInstance needs an accessible no-argument constructor on the service class.
                service = (Service) type.serviceClass.newInstance();
            } catch (Exception e) {
                // Instantiation failures are ignored.
            }
            service.init();
            long end = SystemClock.elapsedRealtime();
            services.put(type, service);
            Message msg = new Message();
            msg.what = MESSAGE_FREE;
            msg.obj = service;
            ServiceHandler handler = type.threadMode == THREAD_MAIN ? mainHandler : workHandler;
            // The release message is queued on the type's own thread, and the service stays in the
            // map.
            handler.sendMessageDelayed(msg, FREE_SERVICE_DELAY);
            return service;
        } else {
            return (Service) services.get(type);
        }
    }

    public final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message msg) {
            int what = msg.what;
            // Codes 2000 to 2999 leave room for up to 1000 service types; 3000 falls outside, so
            // release messages are never mistaken for dispatches.
            if(what >= MESSAGE_DISPATCH && what <= MESSAGE_DISPATCH + 999) {
                ServiceType type = (ServiceType) msg.obj;
                createService(type);
            } else if(what == MESSAGE_FREE) {
                Service service = (Service) msg.obj;
                service.release();
            }
        }
    }

    /**
     * getLooper is only valid after start(), and it waits until the thread's looper is ready.
     */
    public ServiceManager() {
        HandlerThread thread = new HandlerThread("work_thread");
        thread.start();
        workHandler = new ServiceHandler(thread.getLooper());
        mainHandler = new ServiceHandler(Looper.getMainLooper());
    }
}
