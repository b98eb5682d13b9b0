package com.bralerix.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * One sticker, and the sticker groups as the server's sticker endpoints send them
 * ({key, name, icon, type, stickers: [{key, name, image: {url}, im_webp, tags}]}).
 * A group goes between screens as a Parcelable (its JSON form).
 */
public final class Sticker2 {
    private static final Gson GSON = new Gson();

    public String key;
    public String name;
    public Image image;
    public Image im_webp;
    public List<String> tags;

    /** One page of sticker groups; pageNum is the next page, -1 after the last. */
    public static class Stickers {
        public List<StickerGroup> stickers;
        public int pageNum;
    }

    public static class Image {
        public String url;
        public String preview;

        /** The preview when there is one, else the image itself. */
        public String getValidPreview() {
            return TextUtils.isEmpty(preview) ? url : preview;
        }
    }

    public static class StickerGroup implements Parcelable {
        /** Groups of this type hold GIF stickers. */
        public static final int TYPE_GIF = 1;

        public String key;
        public String name;
        public String icon;
        public int type;
        public List<Sticker2> stickers;

        public StickerGroup() {
        }

        public boolean isGifType() {
            return type == TYPE_GIF;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(GSON.toJson(this));
        }

        @Override
        public String toString() {
            return "StickerGroup{key=" + key + ", name=" + name + "}";
        }

        public static final Creator<StickerGroup> CREATOR = new Creator<StickerGroup>() {
            @Override
            public StickerGroup createFromParcel(Parcel source) {
                return GSON.fromJson(source.readString(), StickerGroup.class);
            }

            @Override
            public StickerGroup[] newArray(int size) {
                return new StickerGroup[size];
            }
        };
    }
}
