package app.page;

/** A page that can reload its content when shown again. */
public interface RefreshableFragment {
    void refresh();
}
