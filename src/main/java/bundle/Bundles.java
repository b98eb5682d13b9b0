package bundle;

import android.os.Bundle;

/**
 * The extra bundle the keyboard setup screen is started with.
 */
public final class Bundles {
    private Bundles() {
    }

    public static Bundle create() {
        return new Bundle();
    }
}
