/*
 * Fetches the "charge" content from a local server through WallpaperRepository, opens the detail
 * screen for one of the first section's packs, and polls until the view model has its result. One
 * test checks the downloaded background, both animation compositions, the started flag, and the
 * apply sheet's overlay-permission step. The other waits until a gravity pack's renderer holds two
 * bodies. Each test starts its own server and, in finally, stops it and clears the
 * ApiClient.baseUrl that open sets.
 */
package com.bralerix.ui.detail.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.charge.WelroLixSetAsFragment;
import app.charge.network.WallpaperRepository;
import app.elements.PhysicsRenderer;
import app.retrofit.ApiClient;

import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.charge.WelroLixItem;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.tallatro.widget.ChargeAnimLayout;
import com.tallatro.widget.wallpaper.GravityBackgroundView;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import server.ContentServer;

/**
 * The detail downloads the pack's background and both animations and plays them in the preview;
 * a gravity background shows its bodies; the apply sheet's step 1 asks for the overlay permission.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeDetailActivityTest {
    @Test
    public void previewPlaysTheDownloadedPack() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            ChargeDetailActivity activity = open(server, 0);
            // The result's background content carries the image URI of the downloaded background.
            assertNotNull(activity.getViewModel().getResultLiveData().getValue().getBgContent().getImageUri());
            ChargeAnimLayout layout = activity.findViewById(R.id.chargeAnimLayout);
            // Both animation views must have compositions loaded from the downloaded pack.
            assertNotNull(layout.chargeView.getComposition());
            assertNotNull(layout.numView.getComposition());
            assertTrue(layout.started);
            assertEquals("Apply", activity.getBinding().tvAction.getText().toString());
            // Step 1 of the apply sheet asks for the overlay permission; once granted, step 3 opens.
            activity.getBinding().tvAction.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            WelroLixSetAsFragment sheet = (WelroLixSetAsFragment) activity.getSupportFragmentManager().findFragmentByTag("set_as");
            // Until the overlay permission is granted, the sheet's apply button stays disabled.
            assertFalse(sheet.binding.chargeApplyTV.isEnabled());
            sheet.binding.floatWindowCtaTV.performClick();
            // The CTA starts the overlay-permission settings screen for result, aimed at this
            // package through a package: URI.
            Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, sent.getAction());
            assertEquals("package:" + activity.getPackageName(), sent.getDataString());
            // The permission is granted in the shadow before the result is delivered. The result
            // itself is RESULT_CANCELED, and the button still ends up enabled, so it follows the
            // permission rather than the result code.
            ShadowSettings.setCanDrawOverlays(true);
            shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(sheet.binding.chargeApplyTV.isEnabled());
        } finally {
            server.stop();
            ApiClient.baseUrl = null;
        }
    }

    @Test
    public void gravityPackPreviewHoldsItsBodies() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            ChargeAnimLayout layout = open(server, 2).findViewById(R.id.chargeAnimLayout);
            GravityBackgroundView view = (GravityBackgroundView) layout.background;
            // Up to 300 rounds of a 20 ms sleep and a looper drain, about 6 s, stopping once the
            // renderer holds two bodies.
            for (int i = 0; i < 300 && ((PhysicsRenderer) view.getRenderer()).bodies.size() < 2; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(2, ((PhysicsRenderer) view.getRenderer()).bodies.size());
            // Two entries are not enough on their own; none of the map's values may be null.
            assertFalse(((PhysicsRenderer) view.getRenderer()).bodies.containsValue(null));
        } finally {
            server.stop();
            ApiClient.baseUrl = null;
        }
    }

    /** Opens the detail of the first section's n-th pack and waits for its downloads. */
    private static ChargeDetailActivity open(ContentServer server, int n) throws Exception {
        // The base URL is set before the repository call, which reaches the local server through
        // ApiClient.
        ApiClient.baseUrl = server.baseUrl();
        // runBlocking runs the suspend fetch from Java with arguments "charge", 0 and 30, with the
        // lambda passing its continuation on.
        WelroLixData data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("charge", 0, 30, c));
        // n picks the pack; the tests use 0 and 2, so the first section must hold at least three
        // items.
        WelroLixItem pack = data.getSections().get(0).getItems().get(n);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeDetailActivity.class)
                .putExtra("charge_pack_item", pack).putExtra("key_source", "charge_page");
        ChargeDetailActivity activity = Robolectric.buildActivity(ChargeDetailActivity.class, intent).setup().get();
        // Polls up to 300 times with 20 ms sleeps until the result live data is set.
        for (int i = 0; i < 300 && activity.getViewModel().getResultLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more drain lets work posted by the result's observers run before the caller inspects
        // the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
