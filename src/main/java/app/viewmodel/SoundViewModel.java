package app.viewmodel;

import android.content.Intent;

import androidx.camera.core.TaskResolver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import app.download.DownloadHelper;
import app.sound.SoundManager;
import download.SoundDownloadManager;
import keysound.SoundItemFactory;
import settings.FeatureFlags;

/**
 * The key-sound detail: the sound handed in by the intent ("extra_sound"), its download progress,
 * and soundUpdated, set once the download is unzipped and registered.
 */
public final class SoundViewModel extends ViewModel {
    public Sound sound;
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> soundUpdated = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> downloaded = new MutableLiveData<>(Boolean.FALSE);

    public void init(Intent intent) {
        sound = (Sound) intent.getSerializableExtra("extra_sound");
        downloaded.setValue(sound != null && SoundManager.getInstance().isDownloaded(sound));
    }

    /** Starts the download once; TaskResolver unzips and registers it at 100. */
    public void download() {
        if (sound == null || sound.isDownloading) {
            return;
        }
        sound.isDownloading = true;
        TaskResolver resolver = new TaskResolver(sound, this);
        DownloadHelper.download(sound.download_url, SoundManager.getInstance().getZipPath(sound), (percent, exception) -> {
            resolver.onProgress(percent, exception);
            if (exception == null) {
                progress.setValue(sound.progress);
            } else {
                sound.isDownloading = false;
            }
        });
    }

    /** Makes the sound the keyboard's key sound (stored by name, as downloaded sounds are). */
    public void apply() {
        FeatureFlags.setCurrentSound(sound.name);
        SoundDownloadManager.getInstance().setSoundItem(SoundItemFactory.create(sound));
        SoundDownloadManager.getInstance().apply();
    }
}
