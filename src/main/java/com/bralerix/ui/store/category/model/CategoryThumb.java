package com.bralerix.ui.store.category.model;

/**
 * One category cell of the category grid: key, name and cover, and where the cell sits (left or
 * right column; positionType 1 first row, 8 last row, 9 only row) for its rounded corners.
 */
public class CategoryThumb {
    private final String key;
    private final String name;
    private final String cover;
    private final int positionType;
    private final boolean left;

    public CategoryThumb(String key, String name, String cover, int positionType, boolean left) {
        this.key = key;
        this.name = name;
        this.cover = cover;
        this.positionType = positionType;
        this.left = left;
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

    public int getPositionType() {
        return positionType;
    }

    public boolean isLeft() {
        return left;
    }
}
