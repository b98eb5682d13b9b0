/*
 * Shows the ThemeMenuModule popup after a delay, but only if the module is still visible and has a
 * popup container when the task runs, so hiding within the delay skips it.
 */
package board.menu;

import android.content.Context;

public final class PopShowTask implements Runnable {

    private final ThemeMenuModule menu;
    private final Context context;
    private final String text;

    @Override
    public void run() {
        ThemeMenuModule menu = this.menu;
        Context ctx = this.context;
        String title = this.text;
        if (menu.visible && menu.popContainer != null) {
            menu.themeFeature.showPopup(ctx, menu.popContainer, title);
        }
    }

    public PopShowTask(ThemeMenuModule menu, Context ctx, String text) {
        super();
        this.menu = menu;
        this.context = ctx;
        this.text = text;
    }
}
