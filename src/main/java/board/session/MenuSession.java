package board.session;

import android.view.View;

import board.render.ModuleRenderer;

/**
 * A panel's size-adjust session: begun while the keyboard-size pipeline resets the panel, ended
 * when the panel is shown. While it runs, the panel's view is hidden from touches.
 */
public final class MenuSession implements ModuleRenderer.Listener {
    public View view;
    public boolean active;

    @Override
    public void onRender(View view, Object data) {
        this.view = view;
    }

    @Override
    public void onUnbind() {
        this.view = null;
    }

    public void beginSession() {
        active = true;
        if (view != null) {
            view.setEnabled(false);
        }
    }

    public void endSession() {
        active = false;
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
