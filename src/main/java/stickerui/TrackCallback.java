package stickerui;

import android.view.View;

import com.bralerix.model.Sticker2;

/** Told when a keyboard sticker panel showed or was clicked in a sticker group. */
public interface TrackCallback {
    void onTrack(View view, Sticker2.StickerGroup group, String layout, String action);
}
