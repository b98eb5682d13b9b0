package com.bralerix.inputmethod.keyboard.ui.view.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import thememanager.ThemeManager;

/** An icon button of the keyboard drawn in the current keyboard theme's colours. */
public class ThemeButton extends AppCompatImageView {

    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows image tinted with the theme's text colour over the theme's background drawable. */
    public void a(String backgroundName, int image) {
        ThemeManager theme = ThemeManager.Holder.INSTANCE;
        Drawable background = backgroundName != null ? theme.getThemeDrawable(backgroundName) : null;
        if (background != null) {
            setBackground(background);
        }
        setImageResource(image);
        int color = theme.getThemeColor("colorSuggested", 0);
        if (color != 0) {
            setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        }
    }
}
