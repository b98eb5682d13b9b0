/*
 * Detects the soft keyboard from the window's visible height shrinking, and notifies listeners
 * once per show or hide. It registers itself for global layout events on construction, and each
 * layout compares initialHeight with the visible frame height.
 */
package app.keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;

/**
 * 键盘显示监听器
 */
public final class KeyboardVisibilityWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * 键盘显示/隐藏监听
     */
    public interface OnKeyboardVisibilityListener {

        /**
         * 键盘显示回调
         */
        void onKeyboardShown();

        /**
         * 键盘隐藏回调
         */
        void onKeyboardHidden();
    }

    /**
     * Current state, so listeners hear only transitions, not every layout pass.
     */
    public boolean keyboardVisible;
    public final View rootView;
    public final int initialHeight;
    /**
     * Listeners are added to this list directly; null entries are skipped.
     */
    public final LinkedList<OnKeyboardVisibilityListener> listeners = new LinkedList<>();

    public KeyboardVisibilityWatcher(final View rootView, final int initialHeight) {
        this.rootView = rootView;
        this.initialHeight = initialHeight;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);

        // For example, initialHeight 1920 and a visible frame of 1100 give 820 > 100, so the
        // keyboard counts as shown. A difference of exactly 100 matches neither branch and keeps
        // the current state.
        int heightDiff = initialHeight - r.height();
        if (!keyboardVisible && heightDiff > 100) {
            keyboardVisible = true;
            for (OnKeyboardVisibilityListener listener : listeners) {
                if (listener != null) {
                    listener.onKeyboardShown();
                }
            }
        } else if (keyboardVisible && heightDiff < 100) {
            keyboardVisible = false;
            for (OnKeyboardVisibilityListener listener : listeners) {
                if (listener != null) {
                    listener.onKeyboardHidden();
                }
            }
        }
    }
}
