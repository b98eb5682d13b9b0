/*
 * Checks ChargeResultViewModel's item list, which its constructor starts filling from the server
 * at ApiClient.baseUrl. Each test polls vm.items while idling the main looper, for at most 200
 * rounds of 20 ms. The first test expects an ApplySucceedItem at the head, at least one
 * WelroLixItem after it, and a posted event once the success row is clicked. The second starts the
 * view model against a stopped server and waits for the LoadingItem to leave the list. It then
 * starts a new server and calls loadMore to show that a failed page can be fetched again. Both
 * restore the static ApiClient.baseUrl in finally.
 */
package app.charge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.retrofit.ApiClient;

import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.charge.WelroLixItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/** The "charge applied" page: the success row first, then more packs from the server. */
@RunWith(RobolectricTestRunner.class)
public class ChargeResultViewModelTest {
    @Test
    public void successRowThenMorePacks() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            ApiClient.baseUrl = server.baseUrl();
            ChargeResultViewModel vm = new ChargeResultViewModel(RuntimeEnvironment.getApplication());
            List<Item> items = vm.items.getValue();
            // Four rows is only the point at which polling stops; the assertions below check what
            // the rows are.
            for (int i = 0; i < 200 && items.size() < 4; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                items = vm.items.getValue();
            }
            assertTrue(items.get(0) instanceof ApplySucceedItem);
            assertTrue(items.stream().anyMatch(item -> item instanceof WelroLixItem));
            ((ApplySucceedItem) items.get(0)).getOnClick().invoke();
            assertNotNull(vm.events.getValue());
        } finally {
            server.stop();
            ApiClient.baseUrl = null;
        }
    }

    // A page that fails to load leaves no loading row, and the next try loads the packs.
    @Test
    public void failedPageCanBeLoadedAgain() throws Exception {
        ContentServer server = ContentServer.start(0);
        // The URL is read before the stop, so the view model is pointed at an address where
        // nothing answers.
        String url = server.baseUrl();
        server.stop();
        try {
            ApiClient.baseUrl = url;
            ChargeResultViewModel vm = new ChargeResultViewModel(RuntimeEnvironment.getApplication());
            for (int i = 0; i < 200 && vm.items.getValue().contains(LoadingItem.INSTANCE); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(vm.items.getValue().contains(LoadingItem.INSTANCE));

            // The new server's URL is set before loadMore so the retry reaches a live server.
            server = ContentServer.start(0);
            ApiClient.baseUrl = server.baseUrl();
            vm.loadMore();
            for (int i = 0; i < 200 && vm.items.getValue().stream().noneMatch(item -> item instanceof WelroLixItem); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(vm.items.getValue().stream().anyMatch(item -> item instanceof WelroLixItem));
        } finally {
            // By now server holds the second server; the first was already stopped before the try.
            server.stop();
            ApiClient.baseUrl = null;
        }
    }
}
