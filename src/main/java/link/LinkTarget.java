package link;

/**
 * An address to open (AppHelper.openLink views it).
 */
public class LinkTarget {
    public final String link;

    public LinkTarget(String link) {
        this.link = link;
    }
}
