package com.bralerix.ui.store.category.model;

import java.util.List;

/**
 * The row of colour groups shown as one horizontal list in the category grid.
 */
public class ColorGroupHorizontalContainer {
    private final List<ColorGroup> groups;

    public ColorGroupHorizontalContainer(List<ColorGroup> groups) {
        this.groups = groups;
    }

    public List<ColorGroup> getGroups() {
        return groups;
    }
}
