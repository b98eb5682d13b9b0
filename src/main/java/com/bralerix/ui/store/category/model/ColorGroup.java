package com.bralerix.ui.store.category.model;

/**
 * A colour group of themes (a category of kind "color"): key, name and cover.
 */
public class ColorGroup {
    private final String key;
    private final String name;
    private final String cover;

    public ColorGroup(String key, String name, String cover) {
        this.key = key;
        this.name = name;
        this.cover = cover;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
