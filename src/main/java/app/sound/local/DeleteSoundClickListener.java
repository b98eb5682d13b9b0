/*
 * Deletes a downloaded sound from disk on click, in order: the files directly inside its unzipped
 * folder, the folder, its zip and its json entry in the sound folder, then asks the adapter to
 * reload.
 */
package app.sound.local;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import java.io.File;

import app.sound.SoundManager;

/** The delete button of a downloaded sound in edit mode: removes its zip, files and entry, then reloads the list. */
public final class DeleteSoundClickListener implements View.OnClickListener {
    public final LocalSoundAdapter adapter;
    public final Sound sound;
    public final int groupPosition;
    public final int childPosition;

    public DeleteSoundClickListener(LocalSoundAdapter adapter, Sound sound, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.sound = sound;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        SoundManager manager = SoundManager.getInstance();
        File dir = new File(manager.getUnzipDir(sound));
        // null when the folder is missing or unreadable; the remaining deletes still run.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        // File.delete removes a directory only when it is empty, hence the files first; every
        // delete result here is ignored.
        dir.delete();
        new File(manager.getZipPath(sound)).delete();
        new File(manager.getSoundDir(), sound.name + ".json").delete();
        adapter.reloadSounds();
    }
}
