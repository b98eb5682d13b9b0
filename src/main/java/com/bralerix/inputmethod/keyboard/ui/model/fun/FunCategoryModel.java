package com.bralerix.inputmethod.keyboard.ui.model.fun;

/**
 * A category tab of a fun panel: its key ("recent" and "0" are the first tabs), how its tab is
 * drawn, and whether its icon takes the theme's colour.
 */
public final class FunCategoryModel {
    public enum CategoryType {
        TEXT, TEXT_WITH_RED_DOT, URL_IMAGE, RES_IMAGE, EMOJI_IMAGE, MANAGEMENT
    }

    private final String key;
    private final CategoryType categoryType;
    private final boolean needColored;
    public String title;
    public String iconUrl;
    public int iconRes;

    public FunCategoryModel(String key, CategoryType categoryType, boolean needColored) {
        this.key = key;
        this.categoryType = categoryType;
        this.needColored = needColored;
    }

    public String getKey() {
        return key;
    }

    public CategoryType getCategoryType() {
        return categoryType;
    }

    public boolean getNeedColored() {
        return needColored;
    }
}
