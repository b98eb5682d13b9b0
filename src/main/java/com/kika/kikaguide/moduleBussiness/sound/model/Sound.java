package com.kika.kikaguide.moduleBussiness.sound.model;

import java.io.Serializable;
import java.util.Objects;

/**
 * A key sound. type: 1 built in ("Sound Off", "Default"), 2 bundled, 3 an installed sound
 * package, 4 the current theme's sound, 5 downloaded from the server. Stored as JSON beside the
 * unzipped files once downloaded.
 */
public class Sound implements Serializable {
    public String name;
    public String pkgName;
    public int type;
    public String icon;
    public String preview;
    public String download_url;
    public int vip_status;
    public transient int progress;
    public transient boolean isDownloading;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Sound)) {
            return false;
        }
        Sound other = (Sound) o;
        return type == other.type && Objects.equals(name, other.name) && Objects.equals(pkgName, other.pkgName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, pkgName, type);
    }
}
