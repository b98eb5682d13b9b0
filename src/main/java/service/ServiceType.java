/*
 * Maps each managed service to its implementation class and to the thread its creation and release
 * messages run on.
 */
package service;

import appservices.EmojiService;
import settings.FeatureFlags;
import appservices.InstallReferrerService;
import logging.LogService;
import appservices.StateService;

/** 服务类型 */
public enum ServiceType {
    /**
     * Ordinal order sets the dispatch message codes (2000 + ordinal), so reordering constants
     * changes them.
     */
    SERVICE_LOG(LogService.class, ServiceManager.THREAD_WORK),
    SERVICE_EMOJI(EmojiService.class, ServiceManager.THREAD_WORK),
    SERVICE_SETTING(FeatureFlags.class, ServiceManager.THREAD_WORK),
    SERVICE_STATE(StateService.class, ServiceManager.THREAD_MAIN),
    SERVICE_INSTALL_REFERRER(InstallReferrerService.class, ServiceManager.THREAD_MAIN);

    public Class serviceClass;
    /**
     * Holds ServiceManager.THREAD_MAIN (1) or THREAD_WORK (2); any other value also selects the
     * work handler.
     */
    public int threadMode;
    ServiceType(Class serviceClass, int threadMode) {
        this.serviceClass = serviceClass;
        this.threadMode = threadMode;
    }

}
