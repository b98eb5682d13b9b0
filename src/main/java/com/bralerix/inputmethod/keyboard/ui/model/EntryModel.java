package com.bralerix.inputmethod.keyboard.ui.model;

/**
 * One entry of the keyboard's function strip: its type (what its presenter does), its side
 * (0 left, 1 right, 2 center logo), its icon and whether it shows a red dot.
 */
public final class EntryModel {
    private final int type;
    private int pos;
    private boolean redDot;
    private int themeImageId;
    private int customViewId;
    private String themeImageName;
    private String themeBackground;

    private EntryModel(int type) {
        this.type = type;
    }

    public int entryType() {
        return type;
    }

    public int entryPos() {
        return pos;
    }

    public boolean isRedDot() {
        return redDot;
    }

    public void setmRedDot(boolean redDot) {
        this.redDot = redDot;
    }

    public int getThemeImageId() {
        return themeImageId;
    }

    public int getCustomViewId() {
        return customViewId;
    }

    /** The name of the theme drawable that replaces the icon, if the entry has one. */
    public String getThemeImageName() {
        return themeImageName;
    }

    public String getThemeBackground() {
        return themeBackground;
    }

    /** An entry with a theme drawable takes its icon from the keyboard theme. */
    public boolean isSupportTheme() {
        return themeImageName != null || themeBackground != null;
    }

    public static final class EntryBuilder {
        private final EntryModel model;

        public EntryBuilder(int type) {
            model = new EntryModel(type);
        }

        public EntryBuilder setPos(int pos) {
            model.pos = pos;
            return this;
        }

        public EntryBuilder setRedDot(boolean redDot) {
            model.redDot = redDot;
            return this;
        }

        public EntryBuilder setThemeImageId(int id) {
            model.themeImageId = id;
            return this;
        }

        public EntryBuilder setCustomViewId(int id) {
            model.customViewId = id;
            return this;
        }

        public EntryModel builder() {
            return model;
        }
    }
}
