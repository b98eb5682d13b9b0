/*
 * Holds three independent LiveData streams: download progress as an integer, a failure flag, and a
 * finished signal that carries Unit.
 */
package app.themedetail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;

/**
 * Download state the detail screen shares with its DownloadProgressDialog.
 */
public final class PackThemeViewModel extends ViewModel {
    public final MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    public final MutableLiveData<Unit> downloadFinished = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>();
}
