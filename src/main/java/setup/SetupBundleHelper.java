package setup;

import android.os.Bundle;

import extras.SetupExtras;

/** The extras bundle for keyboard setup started from a theme's detail page. */
public final class SetupBundleHelper {

    public static Bundle createBundle() {
        return SetupExtras.build("theme_detail", "", "");
    }
}
