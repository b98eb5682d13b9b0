package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void unlockDialogLayoutBindsEveryRequiredView() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        UnlockConfirmDialogBinding binding = UnlockConfirmDialogBinding.inflate(LayoutInflater.from(context), null);
        assertNotNull(binding.adContainer);
        assertEquals(R.id.llUnlock, binding.unlockLayout.getId());
    }
}
