package board.module;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A panel of the keyboard. ExtraRouter drives it: onCreate once, createView, onShow; on close
 * onHide and onDestroyView; a panel opened again while it lives gets onNewIntent.
 */
public abstract class ModuleBase {

    public void onCreate(Intent intent) {
    }

    public abstract View createView(ViewGroup container);

    public void onNewIntent(Intent intent) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onDestroyView() {
    }

    public boolean isShowing() {
        return false;
    }

    /** True when the panel consumed the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
