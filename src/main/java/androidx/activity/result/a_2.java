package androidx.activity.result;

/**
 * The app's string-joining helper under this short name (not part of AndroidX).
 */
public final class a_2 {

    /** A builder holding first, second and third in that order. */
    public static StringBuilder b(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
