/*
 * Checks that the power receiver starts the charging screen only when a charge pack is set in
 * ChargeManager. plugIn registers the receiver for both power actions, sends a connect broadcast,
 * idles so it is delivered, and returns the started activity intent or null. The disconnect
 * broadcast then reaches the same receiver, and the shown screen must finish. ChargeManager's
 * resource is static, so it is cleared after each test.
 */
package com.tallatro.charge.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import app.charge.ChargeManager;

import com.tallatro.charge.ChargeAnimActivity;
import com.tallatro.charge.data.model.BgContent;
import com.tallatro.charge.data.model.ChargeAnimContent;
import com.tallatro.charge.data.model.ChargeResource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plugging in shows the applied pack's charging screen; unplugging ends it. */
@RunWith(RobolectricTestRunner.class)
public class PowerConnectionReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent plugIn() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Each call registers a new receiver, and the disconnect in the first test relies on this
        // registration.
        app.registerReceiver(new PowerConnectionReceiver(), filter);
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @After
    public void clear() {
        ChargeManager.setResource(null);
    }

    @Test
    public void plugInShowsTheAppliedPackAndUnplugEndsIt() {
        // A pack whose background colour is 0xFF00FF00, so the screen's background can be checked
        // by value.
        ChargeManager.setResource(new ChargeResource(new ChargeAnimContent("#00FF00", null, null, null),
                new BgContent(0xFF00FF00, null, null, null, null), null, null));
        Intent started = plugIn();
        assertEquals(ChargeAnimActivity.class.getName(), started.getComponent().getClassName());
        ChargeAnimActivity screen = Robolectric.buildActivity(ChargeAnimActivity.class, started).setup().get();
        // The background is expected to be a plain ColorDrawable holding the pack's colour.
        assertEquals(0xFF00FF00, ((ColorDrawable) screen.layout.getBackground()).getColor());

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void plugInWithoutAnAppliedPackShowsNothing() {
        // With no pack set, connecting power starts no activity.
        assertNull(plugIn());
    }
}
