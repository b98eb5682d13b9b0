/*
 * Starts the local ContentServer on a free port, points ApiClient at it, and drives
 * Sticker2UploadStickerActivity through picking one image, naming the group and submitting. The
 * pick is answered by hand with a file from the stub server data. After submitting, the test polls
 * until the activity finishes, then asks the server for trending stickers and expects the new
 * group last, keyed upload_1 with one sticker. tearDown stops the server and clears
 * ApiClient.baseUrl so later tests do not reach it.
 */
package sticker.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.retrofit.ApiClient;

import com.bralerix.model.Sticker2;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2UploadStickerActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ContentServer;

/** Picked images go to the server as one new group, which the server then lists. */
@RunWith(RobolectricTestRunner.class)
public class StickerUploadTest {
    private ContentServer server;

    @After
    public void tearDown() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    @Test
    public void pickedImagesAreUploadedAndListed() throws Exception {
        // Port 0 lets the system choose any free port, and baseUrl() reports the one chosen.
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        Sticker2UploadStickerActivity activity = Robolectric.buildActivity(Sticker2UploadStickerActivity.class).setup().get();
        activity.findViewById(R.id.btn_sticker_upload_pick).performClick();
        // The pick button starts a GET_CONTENT request for a result, which the test takes instead
        // of showing a picker.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The relative path is resolved against the working directory the tests run in.
        Intent picked = new Intent().setData(Uri.fromFile(new File("stubs/server/data/files/stickers/cats_1.png").getAbsoluteFile()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(1, activity.getSelectedPaths().size());

        activity.nameInput.setText("Mine");
        activity.descriptionInput.setText("My cats");
        activity.findViewById(R.id.btn_sticker_upload_submit).performClick();
        // Submitting finishes the activity once the upload is done; the loop waits up to 500 times
        // 10 ms (5 s).
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        // A synchronous execute() through the app's own RequestManager reads back what the server
        // now lists.
        Sticker2.Stickers trending = RequestManager.getInstance().getApi().getTrendingStickers(0, 20).execute().body().data;
        Sticker2.StickerGroup last = trending.stickers.get(trending.stickers.size() - 1);
        // On a fresh server the first upload is given the key upload_1.
        assertEquals("upload_1", last.key);
        assertEquals(1, last.stickers.size());
    }
}
