/*
 * Backs a sticker group detail screen built from an Intent. The constructor reads the parcelable
 * group and the contains flag, fills LiveData for icon, title or GIF name and the sticker list,
 * then derives the initial DownloadState. With no group it only sets isGroupMissing.
 * addStickerToLocal blocks the calling thread while the group is added on the IO dispatcher.
 */
package app.sticker2.content;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.model.Sticker2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class Sticker2DetailViewModel extends ViewModel {
    public final MutableLiveData<Integer> _progress;
    public final MutableLiveData<Intent> _shareIntent;
    public final MutableLiveData<DownloadState> _state;
    public final MutableLiveData<Boolean> _isLoading;
    public final MutableLiveData<String> gifName;
    public final MutableLiveData<String> icon;
    public final MutableLiveData<Boolean> isGroupMissing;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Integer> progress;
    public final Sticker2.StickerGroup group;
    public final MutableLiveData<DownloadState> state;
    public final MutableLiveData<List<Sticker2>> stickers;
    public final MutableLiveData<Intent> shareIntent;
    public final MutableLiveData<String> title;
    /**
     * updateState compares downloadState against these two codes; any other value, including the
     * initial 0, maps to DOWNLOAD.
     */
    public final int STATE_APPLY;
    public final int STATE_DOWNLOADING;
    public boolean contains;
    public int downloadState;

    public Sticker2DetailViewModel(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Null when the extra is absent, a case the check further down handles.
        this.group = (Sticker2.StickerGroup) intent.getParcelableExtra("group");
        this.contains = intent.getBooleanExtra("contains", false);
        MutableLiveData<Boolean> groupMissing = new MutableLiveData<>(Boolean.FALSE);
        this.isGroupMissing = groupMissing;
        this.icon = new MutableLiveData<>();
        MutableLiveData<String> titleData = new MutableLiveData<>();
        this.title = titleData;
        this.gifName = new MutableLiveData<>();
        this.stickers = new MutableLiveData<>();
        this._state = new MutableLiveData<>();
        // Each public alias is the same object as its underscored field, so setting either side
        // updates the same observers.
        this.state = this._state;
        this._progress = new MutableLiveData<>(0);
        this.progress = this._progress;
        this._shareIntent = new MutableLiveData<>();
        this.shareIntent = this._shareIntent;
        this._isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.isLoading = this._isLoading;
        this.STATE_APPLY = 1;
        this.STATE_DOWNLOADING = 2;
        this.downloadState = 0;
        // With no group only isGroupMissing changes and updateState never runs, so state, icon,
        // title and stickers stay without values.
        if (this.group == null) {
            groupMissing.setValue(Boolean.TRUE);
            return;
        }
        this.icon.setValue(this.group.icon);
        // GIF groups put the name in gifName instead of title, so only one of the two ever
        // receives it.
        if (this.group.isGifType()) {
            titleData = this.gifName;
        }
        titleData.setValue(this.group.name);
        this.stickers.setValue(this.group.stickers);
        // Must come after group and contains are assigned, because updateState reads both.
        updateState();
    }

    public final int getStateApply() {
        return this.STATE_APPLY;
    }

    public final int getStateDownloading() {
        return this.STATE_DOWNLOADING;
    }

    /** Adds the group to the local stickers on the IO dispatcher; true when it was saved. */
    public final boolean addStickerToLocal() {
        try {
            // runBlocking holds the calling thread until the IO work returns, so a call on the
            // main thread freezes the UI for the whole save; exceptions from addToLocal other than
            // an interrupt propagate to the caller.
            return (Boolean) BuildersKt.runBlocking(Dispatchers.getIO(), (Function2) new AddStickerToLocalCoroutine(this, null));
        } catch (InterruptedException e) {
            // An interrupted wait is reported as not saved.
            return false;
        }
    }

    /**
     * Picks one state and sets it on _state, which must happen on the main thread since it uses
     * setValue: contains wins with APPLIED; otherwise downloadState 2 gives DOWNLOADING, 1 gives
     * APPLY, and anything else gives DOWNLOAD. Example: contains false and downloadState 1 gives
     * APPLY. With no group nothing is set.
     */
    public final void updateState() {
        MutableLiveData<DownloadState> target;
        DownloadState value;
        if (this.group != null) {
            if (this.contains) {
                this._state.setValue(DownloadState.APPLIED);
                return;
            }
            int current = this.downloadState;
            if (current == this.STATE_DOWNLOADING) {
                target = this._state;
                value = DownloadState.DOWNLOADING;
            } else if (current == this.STATE_APPLY) {
                target = this._state;
                value = DownloadState.APPLY;
            } else {
                target = this._state;
                value = DownloadState.DOWNLOAD;
            }
            target.setValue(value);
        }
    }
}
