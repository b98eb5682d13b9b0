/*
 * Text view that draws the theme's selectable-item ripple as its foreground and is clickable by
 * default.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button that shows the platform's touch ripple over its own background. */
public class RippleTextView extends AppCompatTextView {

    public RippleTextView(Context context) {
        this(context, null);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue value = new TypedValue();
        // Skipped when the theme lacks the attribute or resolves it to no resource id.
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true) && value.resourceId != 0) {
            setForeground(context.getDrawable(value.resourceId));
        }
        // Clickable so the ripple shows on touch even without a click listener.
        setClickable(true);
    }
}
