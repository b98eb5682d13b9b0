/*
 * Carries a theme's key and package name through a Parcel as two strings.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/** A theme named by key and package, handed to the detail screen as "key_item". */
public class Item implements Parcelable {
    public String key;
    public String pkgName;

    public Item() {
    }

    /**
     * Reads in the same order that writeToParcel writes, key then pkgName; changing one order
     * without the other swaps the fields.
     */
    protected Item(Parcel in) {
        this.key = in.readString();
        this.pkgName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.pkgName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this static CREATOR to rebuild Items from a Parcel.
     */
    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
