/*
 * Starts LatinIME with an editor and opens the sticker panel for group "cats", served by
 * ContentServer, then binds the first sticker's view holder by hand and clicks it. The test checks
 * that the sticker's image URL is typed into the editor and that the sticker is first among
 * StickerManager's recent stickers.
 */
package com.bralerix.inputmethod.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.retrofit.ApiClient;

import com.android.inputmethod.latin.LatinIME;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;
import sticker.StickerManager;

/** The keyboard's sticker panel loads a group from the server; a tap sends the sticker. */
@RunWith(RobolectricTestRunner.class)
public class StickerPanelTest {
    private ContentServer server;

    @After
    public void tearDown() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round. It
     * returns quietly on a timeout, so the assertion after it is the one that fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tapSendsTheStickerToTheEditor() throws InterruptedException {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText editor = new EditText(activity);
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.attachEditor(editor);
        // showStickerGroup returns the panel view without the keyboard's input view being placed
        // in the activity.
        Sticker2ContentView panel = ime.showStickerGroup("cats");
        StickerAdapter adapter = panel.getAdapter();
        waitFor(() -> adapter.getItemCount() > 0);
        assertEquals(3, adapter.getItemCount());

        // The holder is created and bound by hand instead of being taken from the RecyclerView's
        // children.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(panel.getRecyclerView(), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.performClick();
        waitFor(() -> editor.getText().length() > 0);
        // The text put into the editor is the image URL of the first item.
        assertEquals(adapter.items.get(0).image.url, editor.getText().toString());
        waitFor(() -> !StickerManager.getInstance().getRecentStickers().isEmpty());
        // "cats_1" is the key of the group's first sticker, now first in the recent list.
        assertEquals("cats_1", StickerManager.getInstance().getRecentStickers().get(0).key);
    }
}
