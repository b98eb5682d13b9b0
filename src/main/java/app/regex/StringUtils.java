package app.regex;

import kotlin.text.StringsKt;

/**
 * The Kotlin text helpers its callers use under this name: blank/empty tests and plain replace.
 */
public final class StringUtils {

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Every occurrence of oldValue replaced, as Kotlin's String.replace(old, new). */
    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
