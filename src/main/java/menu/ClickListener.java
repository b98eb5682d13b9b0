package menu;

/** What a menu item does when its card is clicked. */
public interface ClickListener {
    void onClick();
}
