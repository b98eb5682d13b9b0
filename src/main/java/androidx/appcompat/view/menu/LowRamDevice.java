package androidx.appcompat.view.menu;

import android.app.ActivityManager;
import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * The app's device check (not part of AppCompat).
 */
public final class LowRamDevice {

    /** True on a low-memory device, where the keyboard leaves out its image search entry. */
    public static boolean isLowRamDevice() {
        ActivityManager manager = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return manager != null && manager.isLowRamDevice();
    }
}
