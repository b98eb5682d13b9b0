package app.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.charge.network.ServiceLocator;
import app.retrofit.ApiClient;

import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeList;

import java.util.ArrayList;
import java.util.List;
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

import server.ContentServer;

/** The theme data sources against the content server stand-in: category pages, lookup, unknown keys. */
@RunWith(RobolectricTestRunner.class)
public class ThemeRemoteServiceTest {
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
    public void categoryPagesAndThemeLookup() throws Exception {
        ApiClient.baseUrl = server.baseUrl();
        CategoryThemesSource source = ServiceLocator.categoryThemesSource;
        ThemeList second = call((scope, c) -> source.getCategoryThemes("hot", 2, 2, c));
        assertEquals(List.of("pink_sakura", "galaxy_3d"), keys(second));
        ThemeList unknown = call((scope, c) -> source.getCategoryThemes("no_such_category", 1, 2, c));
        assertNull(unknown.getThemes());
        com.kika.kikaguide.moduleBussiness.theme.model.Theme theme =
                call((scope, c) -> ThemeRemoteServiceKt.fetchTheme(source, "neon_night", c));
        assertEquals("neon_night", theme.key);
        assertNull(call((scope, c) -> ThemeRemoteServiceKt.fetchTheme(source, "no_such_theme", c)));
    }

    private static List<String> keys(ThemeList list) {
        List<String> keys = new ArrayList<>();
        for (Theme theme : list.getThemes()) keys.add(theme.getKey());
        return keys;
    }

    /** Runs the suspend call off the main thread while the main looper hands Retrofit's answers over. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        AtomicReference<Object> out = new AtomicReference<>();
        Thread worker = new Thread(() -> {
            try {
                out.set(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block));
            } catch (InterruptedException e) {
                out.set(null);
            }
        });
        worker.start();
        for (int i = 0; i < 500 && worker.isAlive(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (T) out.get();
    }
}
