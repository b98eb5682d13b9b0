/*
 * Each test gets a fresh ContentServer and an ApiClient pointed at it. It also gets a bare
 * AppCompatActivity that hosts one fragment. Afterwards the server stops and the base URL is
 * cleared. Network-backed pages are polled with settle, which sleeps and drains the main looper,
 * inside an outer loop bounded at 50 passes that ends once the adapter reaches its expected count.
 * Started activities are read back from the activity's shadow, which records intents rather than
 * launching them. The last test sends the store fragment to the back stack and pops it, then
 * checks that its pager and tabs are rebuilt on the returned view.
 */
package app.themes.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.ThemeItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.retrofit.ApiClient;
import app.store.HomeStoreFragment;
import foryou.ForYouFragment;
import server.ContentServer;

/** The keyboard tab's preview, setup, sub-tabs, and the themes of a sub-tab and of For-you. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private ContentServer server;
    private AppCompatActivity activity;

    @Before
    public void start() {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    /**
     * Each round sleeps 10 ms so background work can post, then runs what reached the main looper;
     * the round count is fixed, with no early exit.
     */
    private void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void applyRunsSetupThenTheTryout() throws Exception {
        HomeFragment home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertEquals(6, ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabCount());
        // The apply click starts setup for a result. Only after receiveResult feeds back RESULT_OK
        // does the tryout activity appear as the next started one, so the order of these steps
        // matters.
        activity.findViewById(R.id.applyV).performClick();
        Intent setup = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.android.inputmethod.latin.setup.SetupKeyboardActivity", setup.getComponent().getClassName());
        shadowOf(activity).receiveResult(setup, Activity.RESULT_OK, null);
        assertEquals(TryoutKeyboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotTabListsThemesWithAnAdAndOpensADetail() throws Exception {
        PageFragment page = PageFragment.Companion.create("hot");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Up to 50 passes of 10 rounds of 10 ms, about five seconds, waiting for 6 items.
        for (int i = 0; i < 50 && page.adapter.getItemCount() < 6; i++) {
            settle(10);
        }
        assertEquals(6, page.adapter.getItemCount());
        // A non-ThemeItem at index 2 means an ad slot follows the first two themes.
        assertFalse(page.adapter.items.get(2) instanceof ThemeItem);
        // Invokes the adapter's click callback directly rather than clicking a view, so no layout
        // pass is needed; the detail intent must carry the item under key_item.
        page.adapter.itemClickListener.invoke((ThemeItem) page.adapter.items.get(0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertNotNull(detail.getParcelableExtra("key_item"));
    }

    @Test
    public void forYouTabListsItsCategoryAndOpensAVipDetail() throws Exception {
        ForYouFragment page = new ForYouFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        for (int i = 0; i < 50 && page.getAdapter().getItemCount() < 2; i++) {
            settle(10);
        }
        assertEquals(2, page.getAdapter().getItemCount());
        ((RecyclerView) activity.findViewById(R.id.recyclerList)).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("key_for_vip", false));
    }

    @Test
    public void storeTabsComeBackWithTheirView() {
        HomeStoreFragment store = new HomeStoreFragment();
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(android.R.id.content, store).commitNow();
        // Replacing with back-stack entry destroys the store's view but keeps the fragment.
        // popBackStackImmediate recreates the view, so 3 pages and 3 tabs show the pager and tabs
        // are set up again on it.
        manager.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        manager.popBackStackImmediate();
        assertEquals(3, ((ViewPager) store.requireView().findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) store.requireView().findViewById(R.id.tab_layout)).getTabCount());
    }
}
