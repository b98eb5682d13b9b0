package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's click listener for the exit dialog's No (not part of ExoPlayer).
 */
public final class NoClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public NoClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // No keeps the app open: only the dialog closes.
        ((DialogFragment) this.target).dismissAllowingStateLoss();
    }
}
