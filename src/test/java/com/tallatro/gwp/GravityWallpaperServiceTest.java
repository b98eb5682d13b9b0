/*
 * Robolectric tests of the gravity wallpaper. The first test saves a BoxElements set as JSON in
 * shared preferences, builds the service's engine and waits until its renderer holds one body per
 * element. The second loads elements that reuse one picture, including for the background, and
 * checks that no delivered bitmap is recycled. Both write real PNG files through image() and poll
 * the main looper until results appear. attach() lets an engine's onCreate run outside a wallpaper
 * host and is shared with the video wallpaper test.
 */
package com.tallatro.gwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.tallatro.jbox2d.BoxElements;
import com.tallatro.jbox2d.Element;
import com.tallatro.jbox2d.model.BitmapElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.jbox2d.data.BoxElementsLoader;
import kotlin.Unit;

import gravity.GravityStore;
import renderer.BoxRenderer;

@RunWith(RobolectricTestRunner.class)
public class GravityWallpaperServiceTest {

    // The wallpaper engine reads the saved elements, loads their images and makes a body of each.
    @Test
    public void engineStartsFromSavedElements() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BoxElements saved = new BoxElements("#263238", image(app, "bg"),
                Arrays.asList(new Element(image(app, "a"), 1f, 1), new Element(image(app, "b"), 0.6f, 0)));
        // Clearing the static cache first means the equality check below can only pass if the
        // engine read the preferences itself.
        GravityStore.boxElements = null;
        // commit() writes synchronously, so the JSON is stored before the service starts.
        app.getSharedPreferences("gravity_wallpaper_settings", 0).edit()
                .putString("gravity_wallpaper", GravityStore.gson.getValue().toJson(saved)).commit();

        GravityWallpaperService service = Robolectric.setupService(GravityWallpaperService.class);
        GravityWallpaperService.WallpaperEngine engine = (GravityWallpaperService.WallpaperEngine) service.onCreateEngine();
        // Must come before onCreate, which runs next with the engine's own surface holder.
        attach(engine);
        engine.onCreate(engine.getSurfaceHolder());

        assertEquals(saved, GravityStore.boxElements);
        BoxRenderer renderer = engine.surfaceView.renderer;
        // Gives the renderer a view size; the loop then idles the main looper up to 250 times, 20
        // ms apart (about 5 s at most), until two bodies exist.
        renderer.onSizeChanged(1080, 1920);
        for (int i = 0; i < 250 && renderer.bodies.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One body per saved element, and none of the map's values may be null.
        assertEquals(2, renderer.bodies.size());
        for (Object body : renderer.bodies.values()) assertNotNull(body);
        engine.onDestroy();
        // onDestroy has to unregister the engine from GravityStore.listener.
        assertNull(GravityStore.listener);
    }

    // Elements that share a picture, also with the background, each keep a drawable bitmap.
    @Test
    public void sharedPicturesStayDrawable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String a = image(app, "a");
        List<Bitmap> loaded = new ArrayList<>();
        // The callback collects the background first, then each element's bitmap, and all three
        // come from the same file a.
        new BoxElementsLoader(app, (background, elements) -> {
            loaded.add(background);
            for (BitmapElement element : elements) loaded.add(element.getBitmap());
            return Unit.INSTANCE;
        }).load(new BoxElements("#263238", a, Arrays.asList(new Element(a, 1f, 1), new Element(a, 0.6f, 0))));
        for (int i = 0; i < 250 && loaded.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Three is the background plus the two elements.
        assertEquals(3, loaded.size());
        for (Bitmap bitmap : loaded) assertFalse(bitmap.isRecycled());
    }

    private static String image(Application app, String name) throws Exception {
        File file = new File(app.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    // The host binds the engine to the system before onCreate; here only its (non-preview) wrapper is set.
    public static void attach(Object engine) throws Exception {
        // Looks up WallpaperService's inner wrapper class by name, because the engine's field has
        // to hold an instance of it.
        Class<?> wrapper = Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Object unsafe = unsafeField.get(null);
        // allocateInstance builds the wrapper without running any constructor, so all of its
        // fields keep their default values.
        Object instance = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, wrapper);
        ReflectionHelpers.setField(engine, "mIWallpaperEngine", instance);
    }
}
