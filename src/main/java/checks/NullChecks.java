package checks;

import kotlin.jvm.internal.Intrinsics;

/** Checks several parameters at once, given as value, name pairs. */
public final class NullChecks {
    public static void requireAllNonNull(Object... valuesAndNames) {
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            Intrinsics.checkNotNullParameter(valuesAndNames[i], (String) valuesAndNames[i + 1]);
        }
    }
}
