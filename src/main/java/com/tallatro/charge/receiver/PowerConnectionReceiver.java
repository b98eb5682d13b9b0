/*
 * Handles the charger broadcasts and ignores a null intent or any other action. On connect it
 * opens the animation screen only when a charge pack is applied; on disconnect it closes any
 * showing instance.
 */
package com.tallatro.charge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.charge.ChargeManager;

import com.tallatro.charge.ChargeAnimActivity;

/**
 * Plugging the charger in shows the applied pack's charging animation; unplugging ends it.
 */
public final class PowerConnectionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            if (ChargeManager.getResource() == null) {
                return;
            }
            Intent screen = new Intent(context, ChargeAnimActivity.class);
            // The start comes from a receiver's context rather than an activity, so the new-task
            // flag is required.
            screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(screen);
        } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            ChargeAnimActivity.finishShowing();
        }
    }
}
