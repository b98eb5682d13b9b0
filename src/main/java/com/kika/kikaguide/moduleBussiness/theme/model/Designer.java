/*
 * Carries a designer's key, name, icon and description across process or component boundaries as a
 * Parcelable. CREATOR rebuilds instances through the parcel constructor, which reads back the four
 * strings written by writeToParcel.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme designer as the server's designers/{key}/info answer gives it.
 */
public class Designer implements Parcelable {
    public String key;
    public String name;
    public String icon;
    public String description;

    public Designer() {
    }

    /**
     * Strings are read by position, so this order must match writeToParcel exactly, or the fields
     * come back swapped.
     */
    protected Designer(Parcel in) {
        key = in.readString();
        name = in.readString();
        icon = in.readString();
        description = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            return new Designer(in);
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}
