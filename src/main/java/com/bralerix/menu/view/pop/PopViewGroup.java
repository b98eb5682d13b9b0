package com.bralerix.menu.view.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The layer of a keyboard menu that pop views (tips, sub-panels) are shown in, over the menu. */
public class PopViewGroup extends FrameLayout {
    private PopListener popListener;

    public PopViewGroup(Context context) {
        super(context);
    }

    public PopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPopListener(PopListener listener) {
        this.popListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (popListener != null) {
            popListener.onPopShown(child);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (popListener != null) {
            popListener.onPopDismissed(child);
        }
    }

    /** Told when a pop view is shown or removed. */
    public interface PopListener {
        default void onPopShown(View view) {
        }

        default void onPopDismissed(View view) {
        }
    }
}
