package com.bralerix.inputmethod.keyboard.ui.model;

import java.io.Serializable;
import java.util.List;

/**
 * A text-face group: its title, its picture (a resource when isResData, else a url), its text faces
 * (arr), and type 1 once the user has added it.
 */
public class EmoticonEntity implements Serializable {
    public String title;
    public boolean isResData;
    public int resId;
    public String imgUrl;
    public List<String> arr;
    public int type;
}
