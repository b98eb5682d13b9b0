package charge;

/** The category a list page opens from its header button. */
public enum CategoryType {
    CHARGE
}
