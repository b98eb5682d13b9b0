/*
 * Opens the text face detail activity for the first bundled text face. It checks that the list
 * shows each face of the group, and that tapping the detail text moves the view model's button
 * state from DOWNLOAD to ADDED with the Added label shown. The change is persisted: reloading the
 * text faces afterwards reports type 1 for that group, where it was 0 before.
 */
package emoticon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

import emotion.StickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A text face's detail shows its faces and adds the group to the user's text faces. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonContentActivityTest {

    @Test
    public void detailShowsTheFacesAndAddsTheGroup() {
        EmoticonEntity happy = StickerFragment.loadTextFaces(RuntimeEnvironment.getApplication()).get(0);
        // Type 0 is the starting state here; the final assertion shows adding turns it into 1.
        assertEquals(0, happy.type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmoticonContentActivity.class).putExtra("key_emoticon", happy);
        EmoticonContentActivity activity = Robolectric.buildActivity(EmoticonContentActivity.class, intent).setup().get();
        // Idling runs the posted list updates before the items are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(happy.arr.size(), activity.binding.contentList.getAdapter().getItemCount());
        assertEquals(ButtonState.DOWNLOAD, activity.viewModel.buttonState.getValue());
        activity.binding.detailText.performClick();
        assertEquals(ButtonState.ADDED, activity.viewModel.buttonState.getValue());
        assertEquals(View.VISIBLE, activity.binding.addedText.getVisibility());
        assertEquals("Added", activity.binding.addedText.getText().toString());
        // A fresh load, not the entity passed in, proves the group was stored as added.
        assertEquals(1, StickerFragment.loadTextFaces(RuntimeEnvironment.getApplication()).get(0).type);
    }
}
