package strategies;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import adunit.AdUnit;
import expiry.ExpiryPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hands an ad on as soon as no pending load has a higher priority. With a timeout, the wait for
 * the higher-priority units ends after that many ms: timeoutAction then runs (the loader hands on
 * what it has).
 */
public class PriorityLoadStrategy extends ExpiryPolicy {
    public final long timeout;
    public Function0<Unit> timeoutAction;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Function0<Unit> action = timeoutAction;
            if (action != null) {
                action.invoke();
            }
        }
    };

    public PriorityLoadStrategy(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public void reset() {
        handler.removeCallbacks(timeoutRunnable);
        if (timeout > 0L) {
            handler.postDelayed(timeoutRunnable, timeout);
        }
    }

    @Override
    public boolean shouldReload(AdUnit unit, List<AdUnit> pending) {
        for (AdUnit other : pending) {
            if (other.priority > unit.priority) {
                return false;
            }
        }
        handler.removeCallbacks(timeoutRunnable);
        return true;
    }
}
