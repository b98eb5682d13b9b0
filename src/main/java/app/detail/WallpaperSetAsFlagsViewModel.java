package app.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Each untyped field is the same instance as the typed field above it, so a value set through
 * either one reaches all observers.
 */
public final class WallpaperSetAsFlagsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> wallpaperStateMutable = new MutableLiveData<>();
    public final MutableLiveData wallpaperState = wallpaperStateMutable;
    public final MutableLiveData<Boolean> lockscreenStateMutable = new MutableLiveData<>();
    public final MutableLiveData lockscreenState = lockscreenStateMutable;
    public final MutableLiveData<Boolean> bothStateMutable = new MutableLiveData<>();
    public final MutableLiveData bothState = bothStateMutable;
    public final MutableLiveData<Boolean> appliedStateMutable = new MutableLiveData<>();
    public final MutableLiveData appliedState = appliedStateMutable;
    // The names the detail page, its unlock sheet and their listeners use for the same four values:
    // unlocked, loading (the rewarded ad is being fetched), apply asked, unlock asked.
    public final MutableLiveData<Boolean> unlockedState = wallpaperStateMutable;
    public final MutableLiveData<Boolean> setAsWallpaperStateLive = wallpaperStateMutable;
    public final MutableLiveData<Boolean> showLoading = lockscreenStateMutable;
    public final MutableLiveData<Boolean> setAsLockscreenStateLive = lockscreenStateMutable;
    public final MutableLiveData<Boolean> applyRequest = bothStateMutable;
    public final MutableLiveData<Boolean> unlockRequest = appliedStateMutable;
}
