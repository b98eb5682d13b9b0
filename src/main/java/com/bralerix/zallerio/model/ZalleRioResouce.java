package com.bralerix.zallerio.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One cool font as the server lists it: its name and its preview (the word written in the font). */
public class ZalleRioResouce implements Serializable {
    @SerializedName("name")
    public String mName;
    @SerializedName("preview")
    public String mPreview;
    /** Added to the user's cool fonts. */
    public boolean isAdded;

    public String getName() {
        return mName;
    }

    public String getPreview() {
        return mPreview;
    }
}
