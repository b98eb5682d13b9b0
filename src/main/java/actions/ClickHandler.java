package actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bralerix.inputmethod.keyboard.Sticker2ContentView;
import com.bumptech.glide.Glide;

import tracking.EventTracker;

/**
 * The sticker grid's long-press handler: shows the pressed sticker larger in a popup above it;
 * the grid then follows the finger (Sticker2ContentView.dispatchTouchEvent) until it is lifted.
 */
public final class ClickHandler implements EventTracker {
    public final Sticker2ContentView view;

    public ClickHandler(Sticker2ContentView view) {
        this.view = view;
    }

    public void showPreview(View anchor, String url) {
        if (view.popupWindow != null) {
            view.popupWindow.dismiss();
        }
        int size = anchor.getWidth() * 2;
        ImageView image = new ImageView(anchor.getContext());
        Glide.with(anchor.getContext()).load(url).into(image);
        PopupWindow popup = new PopupWindow(image, size, size);
        popup.showAsDropDown(anchor, -anchor.getWidth() / 2, -anchor.getHeight() - size);
        view.popupWindow = popup;
        view.popupShowing = true;
        if (view.getParent() != null) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
