package app.themedetail;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import analytics.Analytics;
import theme.AppSettingsHolder;
import tracking.TrackEvent;

/**
 * State of the theme detail screen: the theme fetched by key, its download url and package, and
 * where its download stands.
 */
public final class ThemeDetailViewModel extends ViewModel {
    public String source = "";
    public String themePackageName = "";
    public String downloadUrl;
    public boolean forVip;

    /** The fetched theme; FetchThemeCoroutine publishes it under either name. */
    public final MutableLiveData<Theme> themeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Theme> theme = themeLiveData;
    /** True while the theme is fetched. */
    public final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = refreshState;
    /** True when the server does not hold the key, or no key was given. */
    public final MutableLiveData<Boolean> loadState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> notFound = loadState;
    public final MutableLiveData<Boolean> noThemeState = loadState;
    public final MutableLiveData<ThemeDownloadState> downloadState = new MutableLiveData<>();
    /** Download progress in percent, from the service's broadcasts. */
    public final MutableLiveData<Integer> actionState = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = actionState;
    /** True once a download failed. */
    public final MutableLiveData<Boolean> eventState = new MutableLiveData<>();
    /** Set when a download starts. */
    public final MutableLiveData<Boolean> activityState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> downloading = activityState;
    public final MutableLiveData<Boolean> tipVisible = new MutableLiveData<>();

    public boolean isVip() {
        return forVip;
    }

    public String getPackageName() {
        return themePackageName;
    }

    public void setPackageName(String packageName) {
        this.themePackageName = packageName;
    }

    /** Starts the screen with what the launch item tells; the server's answer fills in the rest. */
    public void loadTheme(Item item) {
        if (item != null && item.pkgName != null && !item.pkgName.isEmpty()) {
            themePackageName = item.pkgName;
        }
        refresh();
    }

    /** Called once the fetched theme is published. */
    public void applyTheme() {
        refresh();
    }

    /** Works out the download state from the theme's files and the running download. */
    public void refresh() {
        AppSettingsHolder settings = AppSettingsHolder.SettingsHolder.INSTANCE;
        ThemeDownloadState state;
        int status = downloadUrl == null ? -1 : PackThemeDownloadService.getStatus(downloadUrl);
        if (settings.isAppliedTheme(themePackageName)) {
            state = ThemeDownloadState.APPLIED;
        } else if (settings.findTheme(themePackageName) != null || settings.findDownloadedTheme(themePackageName) != null) {
            state = ThemeDownloadState.DOWNLOADED;
        } else if (status == PackThemeDownloadService.STATUS_DOWNLOADING) {
            state = ThemeDownloadState.DOWNLOADING;
        } else if (status == PackThemeDownloadService.STATUS_FAILED) {
            state = ThemeDownloadState.FAILED;
            eventState.setValue(Boolean.TRUE);
        } else {
            state = ThemeDownloadState.NOT_DOWNLOADED;
        }
        downloadState.setValue(state);
    }

    public void trackClose(Context context, String reason, boolean setupMode) {
        TrackEvent.EventParams params = com.google.gson.internal.b.eventExtras(App.getContext());
        params.put("reason", reason);
        params.put("key", setupMode ? "keyboard" : themePackageName);
        params.put("source", source);
        Analytics.logEvent(context, "theme_detail_page", "close", params);
    }
}
