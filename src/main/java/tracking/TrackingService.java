package tracking;

import app.data.remote.ThemeRemoteService;

/** The service the charge network layer locates as "tracking": it serves the theme calls (ThemeRemoteService). */
public final class TrackingService extends ThemeRemoteService {
}
