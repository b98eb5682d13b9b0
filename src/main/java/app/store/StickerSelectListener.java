/*
 * Callback notified with the selected item, typed as a SoundPlayer.
 */
package app.store;

import appstate.SoundPlayer;

public interface StickerSelectListener {
    void onStickerSelected(SoundPlayer sticker);
}
