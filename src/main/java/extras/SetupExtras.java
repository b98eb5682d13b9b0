package extras;

import android.os.Bundle;

/** The extras bundle handed to keyboard setup: where it was started from and the item (name, path or package) it is for. */
public final class SetupExtras {
    private SetupExtras() {
    }

    public static Bundle build(String source, String name, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("name", name);
        bundle.putString("path", path);
        return bundle;
    }

    public static Bundle create(String source, String name, String path) {
        return build(source, name, path);
    }
}
