/*
 * Writes two packs to the applied history through WelroLixFiles, adds LocalPackFragment to an
 * activity and checks that its recycler view shows one card per pack with the delete icon hidden.
 * After setAdapterEnabled(true) the icon is visible, and tapping it drops the card while the
 * history file stays on disk. settle() measures and lays the list out by hand after each looper
 * idle, so its children reflect the adapter.
 */
package pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.welrolix.data.WelroLixFiles;
import app.welrolix.data.WelroLixLocalDataTest;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The My tab's charge page: the applied packs, and in edit mode a card's delete icon removes it. */
@RunWith(RobolectricTestRunner.class)
public class LocalPackFragmentTest {
    private static void settle(RecyclerView list, int count) throws Exception {
        // Always runs at least 5 rounds, even when the count already matches, so updates still
        // pending, such as a removal, get to land. It runs at most 200 rounds of 20 ms (4 s) and
        // ends silently, leaving the caller's assertion to report a timeout.
        for (int i = 0; i < 200 && (i < 5 || list.getChildCount() != count); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // An exact 720 by 1280 size gives the recycler room to lay out both cards as children.
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
        }
    }

    @Test
    public void listsAppliedPacksAndDeletesOneInEditMode() throws Exception {
        WelroLixFiles.addToHistory(WelroLixLocalDataTest.pack("aurora", 0));
        WelroLixFiles.addToHistory(WelroLixLocalDataTest.pack("ocean", 1));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalPackFragment page = new LocalPackFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        settle(list, 2);
        assertEquals(2, list.getChildCount());
        // Outside edit mode the delete icon is GONE, not merely invisible.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ivDelete).getVisibility());

        page.setAdapterEnabled(true);
        settle(list, 2);
        View delete = list.getChildAt(0).findViewById(R.id.ivDelete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        settle(list, 1);
        assertEquals(1, list.getChildCount());
        // Removing one of two entries rewrites the history and keeps the file.
        assertTrue(WelroLixFiles.historyFile().exists());
    }
}
