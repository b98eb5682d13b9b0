package app.charge;

import static org.junit.Assert.assertNotNull;

import app.charge.network.WallpaperRepository;
import app.retrofit.ApiClient;

import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.charge.WelroLixItem;
import com.tallatro.charge.data.model.ChargeResource;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/** The detail's preview resource: a pack's background and both animations, downloaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class WelroLixDownloaderTest {
    @Test
    public void downloadsTheBackgroundAndBothAnimations() throws Exception {
        ContentServer server = ContentServer.start(0);
        try {
            ApiClient.baseUrl = server.baseUrl();
            WelroLixData data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("charge", 0, 30, c));
            WelroLixItem aurora = data.getSections().get(0).getItems().get(0);
            ChargeDetailViewModel vm = new ChargeDetailViewModel(RuntimeEnvironment.getApplication());
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> new WelroLixDownloader(vm,
                    aurora.getChargeAnimContent(), aurora.getWallContent(), RuntimeEnvironment.getApplication()).download(c));
            ChargeResource resource = vm.getResultLiveData().getValue();
            assertNotNull(resource.getBgContent().getImageUri());
            assertNotNull(resource.getNumComposition());
            assertNotNull(resource.getChargeComposition());
        } finally {
            server.stop();
            ApiClient.baseUrl = null;
        }
    }
}
