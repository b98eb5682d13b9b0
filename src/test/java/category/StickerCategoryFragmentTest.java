/*
 * Runs StickerCategoryFragment in a FragmentActivity against a local ContentServer, after saving
 * the given group keys through StickerManager as already added. load starts the server, points
 * ApiClient at it, saves the groups, attaches the fragment and waits for a result. tearDown stops
 * the server and clears the base URL, so later tests do not reach a port that is no longer served.
 */
package category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.retrofit.ApiClient;

import com.bralerix.model.Sticker2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import sticker.StickerManager;

/** The store's first sticker-group page: the server's sticker groups, less those the user already added. */
@RunWith(RobolectricTestRunner.class)
public class StickerCategoryFragmentTest {
    /**
     * Set in load and stopped in tearDown.
     */
    private ContentServer server;

    @After
    public void tearDown() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    private StickerCategoryFragment load(String... added) throws InterruptedException {
        // Port 0 lets the server pick a free port, and baseUrl reports the URL to use.
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        for (String key : added) {
            // Only the key is set. The assertions show this is enough for the listing to leave the
            // group out.
            Sticker2.StickerGroup group = new Sticker2.StickerGroup();
            group.key = key;
            StickerManager.getInstance().saveGroup(RuntimeEnvironment.getApplication(), group);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StickerCategoryFragment fragment = new StickerCategoryFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits up to 500 rounds of 10 ms, about five seconds, until data arrives or the error
        // view shows. An empty result ends in the error view rather than in data, so the loop
        // checks for both.
        for (int i = 0; i < 500 && fragment.adapter.getDataCount() == 0 && fragment.errorView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return fragment;
    }

    @Test
    public void listsTheGroupsNotYetAdded() throws InterruptedException {
        StickerCategoryFragment fragment = load("cats");
        // The second test's four keys leave nothing listed. With only "cats" added, three groups
        // remain.
        assertEquals(3, fragment.adapter.getDataCount());
        for (Sticker2.StickerGroup group : fragment.adapter.items) {
            assertFalse("cats".equals(group.key));
        }
    }

    /** All groups added: the server lists none and the page shows its empty view. */
    @Test
    public void allGroupsAddedShowsTheEmptyView() throws InterruptedException {
        StickerCategoryFragment fragment = load("cats", "hearts", "food", "party");
        assertEquals(0, fragment.adapter.getDataCount());
        assertEquals(View.VISIBLE, fragment.errorView.getVisibility());
        // The empty state uses the error view, and its text is not empty.
        assertTrue(fragment.errorView.getText().length() > 0);
    }
}
