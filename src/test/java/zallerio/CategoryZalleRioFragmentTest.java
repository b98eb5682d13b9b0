/*
 * Serves the stub content from the local ContentServer and checks that CategoryZalleRioFragment,
 * added to a bare activity, fills its items from it: four fonts, the first named Bold Serif, with
 * the error view hidden. tearDown stops the server and resets ApiClient.baseUrl after each test.
 */
package zallerio;

import static org.junit.Assert.assertEquals;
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

/** The store's cool font page lists the server's fonts. */
@RunWith(RobolectricTestRunner.class)
public class CategoryZalleRioFragmentTest {
    private ContentServer server;

    @After
    public void tearDown() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    @Test
    public void listsTheServersFonts() throws InterruptedException {
        server = ContentServer.start(0);
        // Set before the fragment is added, so its requests go to the local server.
        ApiClient.baseUrl = server.baseUrl();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryZalleRioFragment fragment = new CategoryZalleRioFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Waits up to 500 times 10 ms (5 s), sleeping before each looper idle, until the first
        // items arrive.
        for (int i = 0; i < 500 && fragment.items.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(4, fragment.items.size());
        assertEquals("Bold Serif", fragment.items.get(0).getName());
        // A hidden error view shows the load did not fail.
        assertEquals(View.GONE, fragment.errorView.getVisibility());
    }
}
