package showrule;

/**
 * A rule that says whether a popup may show now; increment counts one showing, clear starts over.
 */
public abstract class ShowRule {
    public final int type;

    public ShowRule(int type) {
        this.type = type;
    }

    public abstract boolean canShow();

    public abstract void clear();

    public abstract void increment();
}
