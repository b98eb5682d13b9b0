/*
 * Pastes the clipboard into the editor. It takes the first item of the primary clip, turns it into
 * text and commits it through the running keyboard's input connection. Nothing happens if the
 * clipboard, clip, keyboard instance or connection is missing, or if the text is empty.
 */
package entrypresenters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

import board.render.EntryPresenter;

import com.android.inputmethod.latin.LatinIME;

/** The function strip's clipboard entry (entry type 9): a click pastes the clipboard's text. */
public final class ClipboardEntryPresenter extends EntryPresenter {
    @Override
    public void onEntryClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
        LatinIME ime = LatinIME.sInstance;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        if (clip != null && clip.getItemCount() > 0 && connection != null) {
            // coerceToText also turns non-text items, such as a URI or an intent, into text. Only
            // item 0 is ever pasted.
            CharSequence text = clip.getItemAt(0).coerceToText(view.getContext());
            if (text != null && text.length() > 0) {
                // A cursor position of 1 leaves the cursor just after the pasted text.
                connection.commitText(text, 1);
            }
        }
    }
}
