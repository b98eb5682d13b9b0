/*
 * TabLayout with one scroll flag: when it is false, the layout claims every touch at the intercept
 * step and consumes it without handing it to TabLayout, so tabs neither scroll nor get selected by
 * touch.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.material.tabs.TabLayout;

/** TabLayout whose tabs can be locked: while scroll is off, touches don't reach the tabs. */
public class CustomTabLayout extends TabLayout {
    public boolean scroll = true;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while locked sends the rest of the gesture to this view's onTouchEvent
        // instead of to the tab children.
        return !this.scroll || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return this.scroll ? super.onTouchEvent(ev) : true;
    }
}
