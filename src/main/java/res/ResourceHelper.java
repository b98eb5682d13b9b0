/*
 * Static helpers that resolve a drawable or string resource through the view model's application
 * context, so callers need no Activity.
 */
package res;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;

/** Resources read through a view model's application. */
public final class ResourceHelper {
    /**
     * The private constructor means no instances are made.
     */
    private ResourceHelper() {
    }

    public static Drawable getDrawable(AndroidViewModel viewModel, int id) {
        return ContextCompat.getDrawable(viewModel.getApplication(), id);
    }

    public static String getString(AndroidViewModel viewModel, int id) {
        return viewModel.getApplication().getString(id);
    }
}
