package entrypresenters;

import android.view.View;

import board.render.EntryPresenter;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.model.Sticker2;

import java.util.List;

import sticker.StickerManager;

/**
 * The function strip's GIF/sticker entry (entry type 3): a click opens the sticker panel on the
 * first sticker group the user has, and clears the entry's red dot.
 */
public final class GifEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        List<Sticker2.StickerGroup> groups = StickerManager.getInstance().loadGroups(view.getContext());
        LatinIME ime = LatinIME.sInstance;
        if (ime != null && groups != null && !groups.isEmpty()) {
            ime.showStickerGroup(groups.get(0).key);
        }
        model.setmRedDot(false);
        View dot = binder.findView(com.ikeyboard.theme.blue.paris.butterfly.R.id.entry_red_dot);
        if (dot != null) {
            dot.setVisibility(View.INVISIBLE);
        }
    }
}
