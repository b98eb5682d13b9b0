/*
 * Two one-call view helpers: one makes a view visible, the other removes every child of a group.
 */
package widget;

import android.view.View;
import android.view.ViewGroup;

/** Small view helpers. */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void clearChildren(ViewGroup group) {
        group.removeAllViews();
    }
}
