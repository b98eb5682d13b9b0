/*
 * Exposes a one-entry styleable attribute array as a shared constant.
 */
package com.bralerix.tortaren.tab_layout;

public final class TabLayoutStyleables {

    public static final int[] attrs = {2130968886};
}
