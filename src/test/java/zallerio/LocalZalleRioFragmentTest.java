/*
 * Adds one ZalleRioResouce to the ZalleRioManager singleton, shows LocalZalleRioFragment and
 * checks that its adapter lists that font. In edit mode the row's delete button removes it from
 * both the adapter and the manager, and the empty view appears. The item count is checked right
 * after commitNow without polling, so the page must read the manager while its view is created.
 */
package zallerio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.zallerio.model.ZalleRioResouce;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.observers.ZalleRioManager;

/** A "My" page lists what was added elsewhere and deletes it in edit mode. */
@RunWith(RobolectricTestRunner.class)
public class LocalZalleRioFragmentTest {

    @Test
    public void listsTheAddedFontAndDeletesItInEditMode() {
        // The manager's storage needs the application context before addResource is called.
        core.AppContextHolder.init(RuntimeEnvironment.getApplication());
        ZalleRioResouce font = new ZalleRioResouce();
        // Only the preview is set; the rest of the resource keeps its defaults.
        font.mPreview = "Ⓐⓑⓒ";
        ZalleRioManager.getInstance().addResource(font);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalZalleRioFragment page = new LocalZalleRioFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.adapter.getItemCount());
        page.setEditMode(true);
        // Measuring and laying out by hand creates the row views, so the delete button of the
        // first row can be found.
        page.binding.recyclerView.measure(0, 0);
        page.binding.recyclerView.layout(0, 0, 1000, 1000);
        View delete = page.binding.recyclerView.getChildAt(0).findViewById(R.id.delete_button_action);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Idling runs the removal's posted work before the count and the empty view are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.adapter.getItemCount());
        assertEquals(View.VISIBLE, page.binding.llEmpty.getVisibility());
        assertEquals(0, ZalleRioManager.getInstance().getResources().size());
    }
}
