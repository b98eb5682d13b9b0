package keyboard;

import android.app.ActivityManager;
import android.content.Context;

import java.io.File;

import core.AppContextHolder;

/** What the app knows about the device and the keyboard's state. */
public final class KeyboardInfo {
    /** Set while the keyboard's main menu panel is shown. */
    public static volatile boolean menuShowing;

    private KeyboardInfo() {
    }

    /** Total memory of the device in bytes. */
    public static long getTotalMemory(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }

    /** The folder the keyboard keeps downloaded sticker groups in. */
    public static String getGroupPath() {
        File dir = new File(AppContextHolder.getInstance().getContext().getFilesDir(), "sticker2");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
