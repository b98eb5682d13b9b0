package theme;

/**
 * A keyboard theme the keyboard can apply: its display name and the package (or id) it comes from.
 * The kinds (apk package, DIY, custom, local) are the subclasses.
 */
public class Theme {
    public String name;
    public String packageName;

    public Theme(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }
}
