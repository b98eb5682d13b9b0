/*
 * Inflates the theme content data binding with the app theme and toggles its downloaded variable.
 * executePendingBindings runs the binding expressions at once instead of on the next frame, so
 * each visibility check sees the latest value. The size note starts visible and is gone once
 * downloaded is true.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The theme content layout binds, and a downloaded theme no longer shows its download size. */
@RunWith(RobolectricTestRunner.class)
public class ThemeContentBindingTest {

    @Test
    public void downloadedHidesTheSizeNote() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ThemeContentBinding binding = ThemeContentBinding.inflate(LayoutInflater.from(context));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.downloadSizeText.getVisibility());
        binding.setDownloaded(true);
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.downloadSizeText.getVisibility());
    }
}
