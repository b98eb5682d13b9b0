package exitdialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.entry.EntryActivity;
import com.bralerix.ui.main.MainActivity;

import java.time.Duration;

import app.retrofit.ApiClient;
import app.ui.binding.RecyclerStatusBinding;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemeItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class RedeemDialogFragmentTest {
    private final ContentServer server = ContentServer.start(0);

    @After
    public void stopServer() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    private static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /** Job 52: the ads the splash set up fill the redeem dialog's "native" slot, third in the server's theme list. */
    @Test
    public void nativeAdTakesItsSlotInTheThemeList() {
        ApiClient.baseUrl = server.baseUrl();
        Robolectric.buildActivity(EntryActivity.class).setup();
        settle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        settle();
        RedeemDialogFragment redeem = (RedeemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
        RecyclerView list = ((RecyclerStatusBinding) redeem.binding).recyclerView;
        AppsAdapter adapter = (AppsAdapter) list.getAdapter();
        assertTrue(adapter.getItemCount() > 3);
        assertTrue(adapter.items.get(2) instanceof NativeAdItem);
        assertTrue(adapter.items.get(1) instanceof ThemeItem && adapter.items.get(3) instanceof ThemeItem);
    }
}
