/*
 * Immutable value for one for-you card: the constructor sets every field once and the getters only
 * read them back, so a changed card means building a new instance.
 */
package com.bralerix.ui.store.foryou.model;

/**
 * One card of the for-you list: a theme's cover, name, key, package and download url.
 */
public class ForyouThumb {
    private final String key;
    private final String name;
    private final String packageName;
    private final String cover;
    private final String downloadUrl;

    /**
     * All five arguments are strings, so passing them out of key, name, package, cover, url order
     * still compiles but mixes up the fields.
     */
    public ForyouThumb(String key, String name, String packageName, String cover, String downloadUrl) {
        this.key = key;
        this.name = name;
        this.packageName = packageName;
        this.cover = cover;
        this.downloadUrl = downloadUrl;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCover() {
        return cover;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
