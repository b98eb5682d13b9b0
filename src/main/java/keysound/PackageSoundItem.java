package keysound;

/** The current theme's own sound (type 4). */
public class PackageSoundItem extends SoundItem {

    public PackageSoundItem(String pkgName) {
        super(pkgName, 4);
    }
}
