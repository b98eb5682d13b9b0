/*
 * Exercises the category theme source, the theme detail coroutine and WallpaperRepository against
 * a ContentServer that is started before and stopped after every test, with its URL in
 * ApiClient.baseUrl. Suspend calls go through call, which runs them with runBlocking on a worker
 * thread while the test thread idles the main looper, so answers handed over on the main thread
 * can arrive. A thrown error comes back as the returned value, which lets a test assert on the
 * exception type. The detail-screen test instead launches FetchThemeCoroutine on MainScope and
 * polls the view model's loading flag.
 */
package app.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.charge.network.ServiceLocator;
import app.charge.network.WallpaperRepository;
import app.retrofit.ApiClient;
import app.themedetail.FetchThemeCoroutine;
import app.themedetail.ThemeDetailViewModel;

import com.bralerix.data.model.ThemeList;
import com.bralerix.data.model.charge.WelroLixData;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import errors.ServerException;
import server.ContentServer;

/** The app's theme, charge and wallpaper sources against the content server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataSourcesTest {
    private ContentServer server;

    @Before
    public void startServer() {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    @Test
    public void themePageAndLookup() throws Exception {
        CategoryThemesSource source = ServiceLocator.categoryThemesSource;
        // call returns Object, so the result is cast; the assertion checks the second theme of the
        // page fetched with these arguments.
        ThemeList second = (ThemeList) call((s, c) -> source.getCategoryThemes("hot", 2, 2, c));
        assertEquals("galaxy_3d", second.getThemes().get(1).getKey());
    }

    @Test
    public void unknownThemeSetsTheDetailScreensNotFound() throws Exception {
        ThemeDetailViewModel viewModel = new ThemeDetailViewModel();
        // MainScope dispatches on the main thread, so this coroutine only makes progress while the
        // loop below idles the main looper.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new FetchThemeCoroutine(viewModel, "no_such_theme", null));
        // Waits until loading is exactly FALSE; both null (not set yet) and TRUE keep it polling,
        // for up to 500 rounds of 10 ms.
        for (int i = 0; i < 500 && !Boolean.FALSE.equals(viewModel.loading.getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Boolean.TRUE, viewModel.notFound.getValue());
    }

    @Test
    public void chargePageItemsKnowTheirSectionAndUnknownPageFails() throws Exception {
        // Fetched from offset 0 with count 4, the page reports offset 4, where the next page would
        // start.
        WelroLixData first = (WelroLixData) call((s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("charge", 0, 4, c));
        assertEquals(4, first.getOffset());
        assertEquals("all", first.getSections().get(1).getItems().get(0).getSectionItem().getKey());
        // The failure arrives as a ServerException object because call catches the Throwable and
        // returns it instead of rethrowing.
        assertTrue(call((s, c) -> WallpaperRepository.INSTANCE.getWelroLixData("no_such_page", 0, 30, c)) instanceof ServerException);
    }

    @Test
    public void wallpaperLookup() throws Exception {
        assertEquals("rain", ((Wallpaper) call((s, c) -> WallpaperRepository.INSTANCE.getWallpaper("rain", c))).getKey());
        // An unknown key gives null rather than an error; a thrown exception would come back
        // non-null from call and fail this assertion.
        assertNull(call((s, c) -> WallpaperRepository.INSTANCE.getWallpaper("no_such_wallpaper", c)));
    }

    /** Runs the suspend call off the main thread while the main looper hands Retrofit's answers over; a throw is returned. */
    private static Object call(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        // Carries the result or the throwable from the worker thread back to the test thread.
        AtomicReference<Object> out = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                // runBlocking blocks only the worker, leaving the test thread free to drive the
                // main looper.
                out.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
            } catch (Throwable t) {
                out.set(t);
            }
        });
        worker.start();
        // If the worker is still alive after 500 rounds (about 5 s), out is still null and the
        // caller receives null as the answer.
        for (int i = 0; i < 500 && worker.isAlive(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return out.get();
    }
}
