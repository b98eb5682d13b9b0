package preview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.camera.core.i0_2;

import com.bralerix.plugin.keyboard.KeyboardLayout;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.keyboard.ThemeResources;

import java.util.Random;

/**
 * The key-preview popup of a keyboard preview: while running, every 300 ms a random letter key is
 * shown pressed with its preview text over it (the tick is i0_2 case 4); once stopped, the next
 * tick dismisses it.
 */
public class KeyPreviewPopup {
    public final Context context;
    public final KeyboardView keyboardView;
    public final TextView previewText;
    public final ThemeResources themeResources;
    public final Random random = new Random();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable previewTask = new i0_2(this, 4);
    public KeyboardLayout keyboard;
    public KeyboardLayout.Key currentKey;
    public boolean isRunning;

    public KeyPreviewPopup(KeyboardView keyboardView, TextView previewText, ThemeResources themeResources) {
        this.context = keyboardView.getContext();
        this.keyboardView = keyboardView;
        this.previewText = previewText;
        this.themeResources = themeResources;
    }

    public void start() {
        if (!isRunning) {
            isRunning = true;
            handler.post(previewTask);
        }
    }

    public void stop() {
        isRunning = false;
    }

    public void dismiss() {
        handler.removeCallbacks(previewTask);
        if (currentKey != null) {
            currentKey.pressed = false;
            currentKey = null;
        }
        previewText.setVisibility(View.GONE);
        keyboardView.invalidate();
    }
}
