/*
 * Shows the applied charge pack's animation full screen and finishes when the layout's end action
 * fires. A static weak reference to the showing instance lets finishShowing close it from outside.
 * onDestroy clears that reference and releases the layout.
 */
package com.tallatro.charge;

import android.app.Activity;
import android.os.Bundle;

import app.charge.ChargeManager;

import com.tallatro.charge.data.model.ChargeResource;
import com.tallatro.widget.ChargeAnimLayout;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * Full-screen charging animation of the applied pack, opened by PowerConnectionReceiver. It
 * closes when the animation has faded out or when the charger is unplugged.
 */
public final class ChargeAnimActivity extends Activity {
    /**
     * Only the most recently created instance is tracked, and the reference is weak so a destroyed
     * activity can still be collected.
     */
    private static WeakReference<ChargeAnimActivity> showing;
    public ChargeAnimLayout layout;

    public static void finishShowing() {
        ChargeAnimActivity activity = showing == null ? null : showing.get();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChargeResource resource = ChargeManager.getResource();
        // With no applied pack there is nothing to play, so the screen closes before any layout
        // exists.
        if (resource == null) {
            finish();
            return;
        }
        layout = new ChargeAnimLayout(this, null);
        layout.setEndAction(() -> {
            finish();
            return Unit.INSTANCE;
        });
        setContentView(layout);
        layout.setData(resource);
        layout.play();
        showing = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only when it still points here, so a newer instance stays
        // reachable.
        if (showing != null && showing.get() == this) {
            showing = null;
        }
        if (layout != null) {
            layout.release();
        }
        super.onDestroy();
    }
}
