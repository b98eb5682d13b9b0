package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;

import com.bralerix.ui.main.MainActivity;

/**
 * The app's click listener (not part of ExoPlayer).
 */
public final class OpenMainClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OpenMainClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Keyboard-background card: opens the keyboard tab of the main screen.
        Context context = (Context) this.target;
        context.startActivity(MainActivity.Companion.createIntent(context));
    }
}
