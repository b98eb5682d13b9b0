package com.google.android.exoplayer2.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The app's click listener for the exit dialog's OK (not part of ExoPlayer).
 */
public final class OkClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public OkClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // OK confirms leaving: the host activity finishes, as the dialog's back key does.
        ((DialogFragment) this.target).requireActivity().finish();
    }
}
