package com.bralerix.inputmethod.keyboard.search;

/** A word the search bar offers: 1 a search the user made (removable), 0 a suggested hot word. */
public final class SearchWord {
    public static final int TYPE_HOT = 0;
    public static final int TYPE_HISTORY = 1;

    public final String text;
    public final int type;

    public SearchWord(String text, int type) {
        this.text = text;
        this.type = type;
    }
}
