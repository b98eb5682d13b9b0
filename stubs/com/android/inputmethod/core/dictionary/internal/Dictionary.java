// Stand-in for the keyboard host program's dictionary type
// (com.android.inputmethod.core.dictionary.internal.Dictionary): the app's suggested words only
// keep a reference to the dictionary a word came from, by its type name.
package com.android.inputmethod.core.dictionary.internal;

public class Dictionary {
    public final String type;

    public Dictionary(String type) {
        this.type = type;
    }
}
