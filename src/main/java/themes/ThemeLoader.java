package themes;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the screens that list the user's themes when that list changed (a theme downloaded, a DIY
 * theme saved or applied).
 */
public final class ThemeLoader {
    private static final List<ChangeListener> LISTENERS = new ArrayList<>();

    public interface ChangeListener {
        default void onThemesChanged() {
        }
    }

    private ThemeLoader() {
    }

    public static synchronized void addListener(ChangeListener listener) {
        LISTENERS.add(listener);
    }

    public static synchronized void removeListener(ChangeListener listener) {
        LISTENERS.remove(listener);
    }

    public static void notifyChanged() {
        List<ChangeListener> copy;
        synchronized (ThemeLoader.class) {
            copy = new ArrayList<>(LISTENERS);
        }
        for (ChangeListener listener : copy) {
            listener.onThemesChanged();
        }
    }
}
