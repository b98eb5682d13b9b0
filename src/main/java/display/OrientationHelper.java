/*
 * Reads the orientation from the current configuration of a context's resources.
 */
package display;

import android.content.Context;
import android.content.res.Configuration;

/** Screen orientation of a context. */
public final class OrientationHelper {

    private OrientationHelper() {
    }

    /**
     * Any orientation other than landscape, including undefined, counts as portrait.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
