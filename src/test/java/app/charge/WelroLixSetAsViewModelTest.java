/*
 * Drives WelroLixSetAsViewModel through applying a charge pack, using a ContentServer whose URL is
 * placed in the static ApiClient.baseUrl. sheetFor starts the server, fetches the "charge" page
 * through WallpaperRepository and hands one item of its second section to a new view model. await
 * pumps the main looper until a condition holds or about six seconds pass. The first test runs the
 * wallpaper step and then the charge step in that order; the second stops the server before
 * applying. ChargeManager's resource and ApiClient.baseUrl are static, so stop resets both after
 * every test.
 */
package app.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.charge.network.WallpaperRepository;
import app.retrofit.ApiClient;

import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.charge.WelroLixItem;

import java.util.concurrent.Callable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ContentServer;

/** The apply sheet's steps 2 and 3: the wallpaper is set, then the charge animation is registered. */
@RunWith(RobolectricTestRunner.class)
public class WelroLixSetAsViewModelTest {
    private ContentServer server;

    @After
    public void stop() {
        // Clearing the static resource keeps one test's registered pack from satisfying a later
        // test's wait on ChargeManager.getResource().
        ChargeManager.setResource(null);
        if (server != null) server.stop();
        ApiClient.baseUrl = null;
    }

    /**
     * Assigns the server field that stop shuts down, so each test calls this before touching
     * server; index picks among the items of section 1 only, the second section.
     */
    private WelroLixSetAsViewModel sheetFor(int index) throws Exception {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        // The lambda stands for the suspend function: it takes scope and continuation and passes
        // the continuation as the last argument; offset 0 and count 30 fetch the first page.
        WelroLixData data = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("charge", 0, 30, c));
        WelroLixSetAsViewModel vm = new WelroLixSetAsViewModel(RuntimeEnvironment.getApplication());
        vm.welroLix = data.getSections().get(1).getItems().get(index);
        return vm;
    }

    /**
     * Runs up to 300 rounds of 20 ms sleep plus a main-looper idle, about 6 seconds, and returns
     * quietly on timeout so the assertions that follow report the failure.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void wallpaperThenChargeStepFinishTheSetup() throws Exception {
        WelroLixSetAsViewModel vm = sheetFor(0);
        vm.applyWallpaper();
        // Stops on either outcome, so a failure shows up as a non-null error rather than as a slow
        // timeout.
        await(() -> vm.unlocked || vm.errorState.getValue() != null);
        assertNull(vm.errorState.getValue());
        // Robolectric's shadow WallpaperManager keeps the bitmap set for each flag, so FLAG_SYSTEM
        // being non-null shows the image reached the home screen.
        assertNotNull(shadowOf(android.app.WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(
                android.app.WallpaperManager.FLAG_SYSTEM));

        vm.applyCharge();
        // unlocked is left over from the wallpaper step; the charge step has to keep it true while
        // setting pending.
        await(() -> vm.pending && ChargeManager.getResource() != null);
        assertTrue(vm.unlocked && vm.pending);
        assertEquals(vm.welroLix.getChargeAnimContent(), ChargeManager.getResource().getChargeAnimContent());
        assertNotNull(ChargeManager.getReceiver());
    }

    // A wallpaper that can't be downloaded shows the error and leaves the pack locked.
    @Test
    public void failedWallpaperDownloadShowsTheError() throws Exception {
        WelroLixSetAsViewModel vm = sheetFor(0);
        // The data was already fetched in sheetFor, so stopping now makes only the wallpaper
        // download inside applyWallpaper fail.
        server.stop();
        vm.applyWallpaper();
        await(() -> vm.unlocked || vm.errorState.getValue() != null);
        assertNotNull(vm.errorState.getValue());
        assertFalse(vm.unlocked);
    }
}
