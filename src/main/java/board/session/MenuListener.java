package board.session;

import android.view.View;

import com.bralerix.menu.view.MainMenuController;

import board.render.ModuleRenderer;

/** The main menu's listener: bound to the menu's renderer, it keeps the view it was rendered on. */
public final class MenuListener implements MainMenuController.MenuListener, ModuleRenderer.Listener {
    public View view;

    @Override
    public void onRender(View view, Object data) {
        this.view = view;
    }

    @Override
    public void onUnbind() {
        this.view = null;
    }
}
