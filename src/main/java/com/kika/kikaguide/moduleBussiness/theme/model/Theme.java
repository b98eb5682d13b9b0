package com.kika.kikaguide.moduleBussiness.theme.model;

import java.io.Serializable;

/**
 * A theme as the server's themes/{key} answer gives it. Field names are the JSON names.
 */
public class Theme implements Serializable {
    public String key;
    public String name;
    public String pkg_name;
    public String preview;
    public String previewCompress;
    public String icon;
    public String pushIcon;
    public String download_url;
    public String zip_url;
    public String apk7z_url;
    public boolean vip;
}
