package app.charge.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.retrofit.ApiClient;

import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.charge.WelroLixSection;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import errors.ServerException;
import server.ContentServer;

/** WallpaperRepository over the content server stand-in: charge pages, wallpaper lookup, unknown keys. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRepositoryTest {
    private static ContentServer server;

    @BeforeClass
    public static void startServer() {
        server = ContentServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    @Test
    public void chargePagesCarryTheirSectionAndUnknownPageFails() throws Exception {
        ApiClient.baseUrl = server.baseUrl();
        WelroLixData first = (WelroLixData) call((s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("charge", 0, 4, c));
        assertEquals(4, first.getOffset());
        WelroLixSection all = first.getSections().get(1);
        assertEquals(1, all.getItems().size());
        assertEquals("all", all.getItems().get(0).getSectionItem().getKey());
        WelroLixData last = (WelroLixData) call((s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("charge", 4, 30, c));
        assertEquals(-1, last.getOffset());
        assertTrue(call((s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("no_such_page", 0, 30, c)) instanceof ServerException);
    }

    @Test
    public void wallpaperLookupAndUnknownKeyIsNull() throws Exception {
        ApiClient.baseUrl = server.baseUrl();
        Wallpaper rain = (Wallpaper) call((s, c) -> WallpaperRepository.INSTANCE.getWallpaper("rain", c));
        assertEquals("rain", rain.getKey());
        assertNull(call((s, c) -> WallpaperRepository.INSTANCE.getWallpaper("no_such_wallpaper", c)));
    }

    /** Runs the suspend call off the main thread while the main looper hands Retrofit's answers over; a throw is returned. */
    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        AtomicReference<Object> out = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                out.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
            } catch (Throwable t) {
                out.set(t);
            }
        });
        worker.start();
        for (int i = 0; i < 500 && worker.isAlive(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out.get();
    }
}
