/*
 * Checks that the wallpaper result screen, once its content has loaded from a local content
 * server, opens the detail screen for a tapped wallpaper row with the source and wallpaper extras
 * set. Setup starts the server and points ApiClient at it, and teardown undoes both, so each test
 * gets its own server. The test polls the main looper until a wallpaper row exists, lays the list
 * out so that row gets a view holder, and clicks it.
 */
package com.bralerix.ui.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.ui.detail.WallpaperDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.retrofit.ApiClient;
import server.ContentServer;

/** "Wallpaper applied": more wallpapers under the OK header; a tap opens the detail page. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperResultActivityTest {
    private ContentServer server;

    @Before
    public void start() {
        // Port 0 is passed; the address actually used is read back through baseUrl() on the next
        // line.
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
    }

    @After
    public void stop() {
        server.stop();
        // ApiClient.baseUrl is static, so it is cleared here to keep the stopped server's address
        // out of later tests.
        ApiClient.baseUrl = null;
    }

    @Test
    public void moreItemOpensItsDetail() throws Exception {
        WallpaperResultActivity activity = Robolectric.buildActivity(WallpaperResultActivity.class).setup().get();
        // Up to 500 rounds of idling plus a 10 ms sleep, about 5 s in all, so results posted from
        // background work reach items. The loop stops as soon as any WallpaperItem appears.
        for (int i = 0; i < 500 && activity.items.stream().noneMatch(it -> it instanceof WallpaperItem); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        int at = 0;
        while (!(activity.items.get(at) instanceof WallpaperItem)) at++;
        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(0, 0);
        // A RecyclerView only creates view holders during layout, so without this the next line
        // finds no holder.
        list.layout(0, 0, 720, 2560);
        list.findViewHolderForAdapterPosition(at).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("apply_success", next.getStringExtra("source"));
        assertEquals("lake", next.<Wallpaper>getParcelableExtra("wallpaper").getKey());
    }
}
