/*
 * Stand-in for the keyboard host program's key layout (com.bralerix.plugin.keyboard.KeyboardLayout):
 * the keys of the rows the KeyboardView stand-in draws, each with its code, label, place and size
 * for a keyboard of the given width and height, and whether it is shown pressed.
 */
package com.bralerix.plugin.keyboard;

import java.util.ArrayList;
import java.util.List;

public class KeyboardLayout {
    public static final String[] ROWS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    public final List<Key> keys = new ArrayList<>();

    public KeyboardLayout(int width, int height) {
        int keyWidth = width / 10;
        int rowHeight = height / ROWS.length;
        for (int r = 0; r < ROWS.length; r++) {
            String row = ROWS[r];
            int left = (width - keyWidth * row.length()) / 2;
            for (int i = 0; i < row.length(); i++) {
                Key key = new Key();
                key.code = row.charAt(i);
                key.label = String.valueOf(row.charAt(i));
                key.x = left + i * keyWidth;
                key.y = r * rowHeight;
                key.width = keyWidth;
                key.height = rowHeight;
                keys.add(key);
            }
        }
    }

    public static class Key {
        public int code;
        public String label;
        public int x;
        public int y;
        public int width;
        public int height;
        public boolean pressed;
    }
}
