/*
 * Checks ChargeViewModel's loading against ContentServer in four cases: a first page that fills
 * the carousel pack list and a seven-row grid, an unreachable server that sets the error flag, a
 * retry through loadInitial, and a next page that fails. Each wait polls a LiveData value every 20
 * ms, up to 200 times, idling the main looper so posted values arrive. Both tests clear
 * ApiClient.baseUrl in finally, so later tests do not use this server's URL.
 */
package charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelKt;

import app.retrofit.ApiClient;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.charge.WelroLixItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** The charge tab's first page from the server: the carousel section, then the grid with an ad slot. */
@RunWith(RobolectricTestRunner.class)
public class ChargeViewModelTest {
    @Test
    public void firstPageFillsTheCarouselAndTheGridWithAnAdSlot() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            ApiClient.baseUrl = server.baseUrl();
            ChargeViewModel vm = new ChargeViewModel(RuntimeEnvironment.getApplication());
            // Loops until isLoading is exactly FALSE. A null value, meaning it is not set yet,
            // keeps the loop waiting, and Boolean.FALSE.equals avoids unboxing a null.
            for (int i = 0; i < 200 && !Boolean.FALSE.equals(vm.isLoading().getValue()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            List<String> carousel = new ArrayList<>();
            for (WelroLixItem pack : vm.getPackItems().getValue()) carousel.add(pack.getKey());
            // The carousel holds the packs in the order the server lists them.
            assertEquals(List.of("aurora", "ocean", "bubbles"), carousel);

            List<Item> grid = vm.getItemList().getValue();
            assertTrue(grid.get(0) instanceof TitleItem);
            // The ad slot follows the third pack of the grid.
            assertEquals(4, grid.indexOf(AdPlaceholderItem.INSTANCE));
            // The title is at index 0 and the first three packs are at 1 to 3, so the ad
            // placeholder sits at 4 and three more rows follow it.
            assertEquals(7, grid.size());
        } finally {
            server.stop();
            ApiClient.baseUrl = null;
        }
    }
    @Test
    public void unreachableServerShowsTheErrorStateAndRetryLoads() throws Exception {
        // The server is started and stopped at once, giving a URL with nothing listening, so the
        // request fails.
        ContentServer server = ContentServer.start(0);
        String url = server.baseUrl();
        server.stop();
        try {
            ApiClient.baseUrl = url;
            ChargeViewModel vm = new ChargeViewModel(RuntimeEnvironment.getApplication());
            for (int i = 0; i < 200 && vm.getError().getValue() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(Boolean.TRUE, vm.getError().getValue());
            assertEquals(Boolean.FALSE, vm.isLoading().getValue());
            // On failure the item list stays null rather than becoming an empty list.
            assertEquals(null, vm.getItemList().getValue());

            server = ContentServer.start(0);
            ApiClient.baseUrl = server.baseUrl();
            // The error flag is reset by hand before loadInitial is called again.
            vm.getError().setValue(false);
            vm.loadInitial();
            for (int i = 0; i < 200 && vm.getItemList().getValue() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(7, vm.getItemList().getValue().size());

            // A next page that fails, launched as the scroll listener does, drops its loading row
            // and lets paging ask again.
            server.stop();
            // Copies the scroll listener's preparation: set loadingMore and append a LoadingItem
            // row. LoadMoreAction is then launched in the view model scope with its
            // exceptionHandler, so the failure takes the same path.
            vm.loadingMore = true;
            vm.items.setValue(CollectionsKt.plus(vm.items.getValue(), LoadingItem.INSTANCE));
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), vm.exceptionHandler, CoroutineStart.DEFAULT, new LoadMoreAction(vm, null));
            // Ends once the failure path clears loadingMore.
            for (int i = 0; i < 200 && vm.loadingMore; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(vm.loadingMore);
            // Seven rows again means the appended loading row was removed and nothing was added.
            assertEquals(7, vm.getItemList().getValue().size());
        } finally {
            server.stop();
            ApiClient.baseUrl = null;
        }
    }
}
