/*
 * Opens the tryout for the app's own package and checks two things: the toolbar shows the
 * keyboard's name from R.string.ime_name, and the preview frame is visible because a fresh
 * Robolectric environment has the keyboard neither enabled nor selected.
 */
package com.bralerix.ui.tryout;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import databinding.TryoutKeyboardActivityBinding;

/** The keyboard's own theme in the tryout; with the keyboard not set up, the preview shows. */
@RunWith(RobolectricTestRunner.class)
public class TryoutKeyboardActivityTest {
    @Test
    public void ownKeyboardShowsItsNameAndThePreview() {
        Context context = RuntimeEnvironment.getApplication();
        // The intent comes from the activity's own builder, so it carries the same extras the app
        // uses.
        TryoutKeyboardActivity activity = Robolectric.buildActivity(TryoutKeyboardActivity.class,
                TryoutKeyboardActivity.intentBuilder.createIntentForPackage(context, context.getPackageName(), "keyboard")).setup().get();
        TryoutKeyboardActivityBinding binding = activity.getBinding();
        assertEquals(context.getString(R.string.ime_name), binding.toolBar.getThemeName());
        assertEquals(View.VISIBLE, binding.flPreview.getVisibility());
    }
}
