/*
 * Points ApiClient either at a local ContentServer started with 0 or at a port that has no
 * listener. It then hosts the trending fragment and polls until the load settles. show and await
 * are static helpers. await drains the main looper between sleeps so that callbacks posted to the
 * main thread are delivered. tearDown stops any server and clears the base URL, so no test sees
 * another test's address.
 */
package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.retrofit.ApiClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

/** Trending sticker groups load from the server page by page; a failed load shows the error view. */
@RunWith(RobolectricTestRunner.class)
public class TrendingStickerFragmentTest {
    private ContentServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        ApiClient.baseUrl = null;
    }

    static <F extends androidx.fragment.app.Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Polls at most 500 times with 10 ms sleeps, about five seconds, and returns quietly on
     * timeout, leaving the assertions to report it.
     */
    static void await(java.util.function.BooleanSupplier until) throws InterruptedException {
        for (int i = 0; i < 500 && !until.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstPageLoadsAndEndsTheList() throws InterruptedException {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        TrendingStickerFragment f = show(new TrendingStickerFragment());
        // Both conditions must hold, so the checks see the list after loading has finished rather
        // than mid-load.
        await(() -> f.adapter.getDataCount() > 0 && !f.recyclerView.loading);
        assertEquals(4, f.adapter.getDataCount());
        // After the single page of 4 groups, pageNum of -1 together with noMore marks the list as
        // ended.
        assertEquals(-1, f.pageNum);
        assertTrue(f.recyclerView.noMore);
        assertEquals(View.GONE, f.errorView.getVisibility());
    }

    @Test
    public void unreachableServerShowsTheErrorView() throws InterruptedException {
        // Port 1 on the loopback address is expected to refuse connections, so the load fails and
        // no data arrives.
        ApiClient.baseUrl = "http://127.0.0.1:1/";
        TrendingStickerFragment f = show(new TrendingStickerFragment());
        await(() -> f.errorView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, f.errorView.getVisibility());
        assertEquals(0, f.adapter.getDataCount());
    }
}
