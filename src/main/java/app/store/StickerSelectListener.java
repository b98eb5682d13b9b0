package app.store;

import sound.SoundPlayer;

/**
 * Single callback that receives the selected SoundPlayer.
 */
public interface StickerSelectListener {
    void onStickerSelected(SoundPlayer sticker);
}
