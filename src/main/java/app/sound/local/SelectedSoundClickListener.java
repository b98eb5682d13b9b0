/*
 * Click listener bound to one sound and its group and child positions. A tap forwards all three to
 * the adapter's listener, which is read at tap time, so a listener set or cleared after binding is
 * honored.
 */
package app.sound.local;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

/** A tap on a sound of the local list applies it through the list's host. */
public final class SelectedSoundClickListener implements View.OnClickListener {
    public final LocalSoundAdapter adapter;
    public final Sound sound;
    public final int groupPosition;
    public final int childPosition;

    public SelectedSoundClickListener(LocalSoundAdapter adapter, Sound sound, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.sound = sound;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        // A tap with no listener attached does nothing.
        if (adapter.listener != null) {
            adapter.listener.applySound(sound, groupPosition, childPosition);
        }
    }
}
