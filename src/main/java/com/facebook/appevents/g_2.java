package com.facebook.appevents;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import base.BindingActivity;

import databinding.TryoutKeyboardActivityBinding;

import splash.SplashFragment;

/**
 * The app's posted task under this short name (not part of the Facebook SDK); kind picks the action.
 */
public final class g_2 implements Runnable {
    public final Object target;
    public final int kind;

    public g_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 8:
                // Splash: the minimum show time is over.
                ((SplashFragment) this.target).finishSplash();
                return;
            default: {
                // Try-out screen: opens the keyboard on the try-out text field.
                BindingActivity activity = (BindingActivity) this.target;
                AppCompatEditText editText = ((TryoutKeyboardActivityBinding) activity.getBinding()).etKeyboardTry;
                editText.requestFocus();
                InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.showSoftInput(editText, 0);
            }
        }
    }
}
