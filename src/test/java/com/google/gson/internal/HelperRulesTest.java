/*
 * Checks two helpers. A colour parser requires a leading '#' and gives null for null or empty
 * text. An emoji builder turns a hex code point into its text and gives an empty string for
 * non-hex input.
 */
package com.google.gson.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The colour a charge pack's background rests on, and the emoji of the silent-push titles. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void parsesServerColoursAndRejectsOthers() {
        // Six hex digits get an opaque FF alpha, while eight digits keep their own alpha, here 80.
        assertEquals(Integer.valueOf(0xFF263238), g_2.parseColor("#263238"));
        assertEquals(Integer.valueOf(0x80FF0000), g_2.parseColor("#80FF0000"));
        assertNull(g_2.parseColor(null));
        assertNull(g_2.parseColor(""));
        assertNull(g_2.parseColor("263238"));
    }

    @Test
    public void buildsEmojiFromHexCodePoints() {
        // 1f60a is above FFFF, so it becomes a two-char surrogate pair; 2728 fits in one char.
        assertEquals("\uD83D\uDE0A", b.codePointText("1f60a", -1));
        assertEquals("\u2728", b.codePointText("2728", -1));
        assertEquals("", b.codePointText("zz", -1));
    }
}
