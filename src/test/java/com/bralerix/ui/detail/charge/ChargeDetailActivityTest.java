package com.bralerix.ui.detail.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.charge.network.WallpaperRepository;
import app.retrofit.ApiClient;

import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.charge.WelroLixItem;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.tallatro.widget.ChargeAnimLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/** The detail downloads the pack's background and both animations and plays them in the preview. */
@RunWith(RobolectricTestRunner.class)
public class ChargeDetailActivityTest {
    @Test
    public void previewPlaysTheDownloadedPack() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            ApiClient.baseUrl = server.baseUrl();
            WelroLixData data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("charge", 0, 30, c));
            WelroLixItem aurora = data.getSections().get(0).getItems().get(0);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeDetailActivity.class)
                    .putExtra("charge_pack_item", aurora).putExtra("key_source", "charge_page");
            ChargeDetailActivity activity = Robolectric.buildActivity(ChargeDetailActivity.class, intent).setup().get();
            for (int i = 0; i < 300 && activity.getViewModel().getResultLiveData().getValue() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(activity.getViewModel().getResultLiveData().getValue().getBgContent().getImageUri());
            shadowOf(Looper.getMainLooper()).idle();
            ChargeAnimLayout layout = activity.findViewById(R.id.chargeAnimLayout);
            assertNotNull(layout.chargeView.getComposition());
            assertNotNull(layout.numView.getComposition());
            assertTrue(layout.started);
            assertEquals("Apply", activity.getBinding().tvAction.getText().toString());
        } finally {
            server.stop();
            ApiClient.baseUrl = null;
        }
    }
}
