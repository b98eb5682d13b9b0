/*
 * Parcelable holder for a class name and a Bundle, so an intent target can travel as a single
 * extra. writeToParcel writes the name and then the bundle, and CREATOR reads them back in that
 * same order, which must stay matched.
 */
package com.bralerix.utils;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Another intent's target class name and extras, carried inside an intent extra.
 */
public final class IntentPack implements Parcelable {
    public final String className;
    public final Bundle extras;

    public IntentPack(String className, Bundle extras) {
        this.className = className;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeBundle(extras);
    }

    public static final Creator<IntentPack> CREATOR = new Creator<IntentPack>() {
        @Override
        public IntentPack createFromParcel(Parcel in) {
            // Reading the bundle with this class's loader lets Parcelable values of this app's
            // classes inside the extras be rebuilt.
            return new IntentPack(in.readString(), in.readBundle(IntentPack.class.getClassLoader()));
        }

        @Override
        public IntentPack[] newArray(int size) {
            return new IntentPack[size];
        }
    };
}
