package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * The keyboard preview that the home tab, the theme list's first row and the tryout screen show.
 * The layouts put its parts inside it: the background image, the stripe, the key view and the key
 * popup. set() picks the theme package shown; while the preview runs, the popup shows one key
 * after another as if someone typed.
 */
public class KeyboardPreviewView extends FrameLayout {
    private static final String DEMO = "hello";
    private static final long STEP_MS = 600L;
    public String packageName = "";
    public boolean running;
    public int step;
    private final Runnable typing = new Runnable() {
        @Override
        public void run() {
            TextView popup = findViewById(R.id.keyPopupTV);
            if (popup != null) {
                popup.setText(String.valueOf(DEMO.charAt(step % DEMO.length())));
                popup.setVisibility(View.VISIBLE);
            }
            step++;
            if (running) {
                postDelayed(this, STEP_MS);
            }
        }
    };

    public KeyboardPreviewView(Context context) {
        super(context);
    }

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the keyboard of this theme package from the next refresh on. */
    public void set(String packageName) {
        this.packageName = packageName == null ? "" : packageName;
        refresh();
    }

    /** Draws the background of the theme package set: the package's own icon, else the keyboard's. */
    public void refresh() {
        ImageView background = findViewById(R.id.keyboardBackgroundIV);
        if (background == null) {
            return;
        }
        Drawable drawable = null;
        if (!packageName.isEmpty() && !packageName.equals(getContext().getPackageName())) {
            try {
                drawable = getContext().getPackageManager().getApplicationIcon(packageName);
            } catch (Exception e) {
                drawable = null;
            }
        }
        if (drawable == null) {
            background.setImageResource(R.drawable.keyboard_background);
        } else {
            background.setImageDrawable(drawable);
        }
        invalidate();
    }

    public void startPreview() {
        if (running) {
            return;
        }
        running = true;
        post(typing);
    }

    public void stopPreview() {
        running = false;
        removeCallbacks(typing);
        TextView popup = findViewById(R.id.keyPopupTV);
        if (popup != null) {
            popup.setVisibility(View.INVISIBLE);
        }
    }

    public void pause() {
        stopPreview();
    }

    public void resume() {
        startPreview();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPreview();
        super.onDetachedFromWindow();
    }
}
