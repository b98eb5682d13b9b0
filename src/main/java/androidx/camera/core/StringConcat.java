/*
 * Joins prefix, integer and suffix in that order; a null string shows up as the text null.
 */
package androidx.camera.core;

public final class StringConcat {

    public static String concat(final String empty,
                                final int id,
                                final String suffix) {

        return empty + id + suffix;
    }
}
