package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's click listener for the redeem dialog's close icon (not part of ExoPlayer).
 */
public final class CloseClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) this.target).dismissAllowingStateLoss();
    }
}
