package layoutconfig;

/** The keyboard layout the theme menu was opened for (the intent's "layout" extra). */
public final class LayoutSettings {
    public String name;
}
