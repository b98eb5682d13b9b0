package com.ikeyboard.theme.blue.paris.butterfly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: does the host's part for the app under Robolectric. Starts the content server stand-in,
 * launches the launcher activity through the manifest with a MAIN/LAUNCHER intent, runs the main looper
 * until the app settles, follows the activities the app starts, runs the services it starts, and saves each screen it reaches as a
 * PNG with a text dump under target/screens/. Taps to make: -Dtaps="click:idName,back,text:idName=words,item:listId=2,tab:1"
 * (item: clicks the list's child at that position on screen; tab: selects that tab of the tab bar shown).
 * -Dextra=NAME=value puts that string extra on the launch intent (e.g. -Dextra=STICKERS=1 opens the sticker store).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final File dir = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("START: the launcher " + name + " is not in the build yet (see excluded-sources.txt)");
            return;
        }
        main.setClassName(app, name).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String extra = System.getProperty("extra");
        if (extra != null) main.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
        open(Robolectric.buildActivity(launcher, main));
        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            if (tap.isBlank() || stack.isEmpty()) continue;
            act(tap.trim());
            settle();
            save(tap.trim());
        }
    }

    private void open(ActivityController<? extends Activity> controller) {
        // The covered activity is paused, then stopped once the new one shows, as on a device.
        ActivityController<? extends Activity> covered = stack.peek();
        if (covered != null) covered.pause();
        stack.push(controller);
        controller.setup();
        if (covered != null) covered.stop();
        String name = controller.get().getClass().getSimpleName();
        // As it first shows (a splash moves on by itself), then once settled if still on top.
        save("open " + name);
        settle();
        if (stack.peek() == controller) save("settled " + name);
    }

    private void act(String tap) {
        Activity activity = stack.peek().get();
        if (tap.equals("back")) {
            // The back key goes to the top window (a dialog when one is showing), as on a device.
            List<View> windows = roots();
            View top = windows.isEmpty() ? activity.getWindow().getDecorView() : windows.get(windows.size() - 1);
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            return;
        }
        if (tap.startsWith("tab:")) {
            // Selects tab N of the first tab bar shown in the top window.
            List<View> roots = roots();
            TabLayout bar = roots.isEmpty() ? null : tabBar(roots.get(roots.size() - 1));
            if (bar == null) System.out.println("START: no tab bar on screen");
            else bar.getTabAt(Integer.parseInt(tap.substring(4))).select();
            return;
        }
        String[] parts = tap.split(":", 2);
        String target = parts.length > 1 ? parts[1] : "";
        String words = null;
        int item = -1;
        if (parts[0].equals("item") && target.contains("=")) {
            item = Integer.parseInt(target.substring(target.indexOf('=') + 1));
            target = target.substring(0, target.indexOf('='));
        }
        if (parts[0].equals("text")) {
            words = target.contains("=") ? target.substring(target.indexOf('=') + 1) : "";
            target = target.contains("=") ? target.substring(0, target.indexOf('=')) : target;
        }
        int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
        View view = null;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0 && view == null && id != 0; i--) view = roots.get(i).findViewById(id);
        if (view == null) {
            System.out.println("START: no view '" + target + "' on screen");
        } else if (item >= 0) {
            ViewGroup list = (ViewGroup) view;
            if (item < list.getChildCount()) list.getChildAt(item).performClick();
            else System.out.println("START: '" + target + "' shows " + list.getChildCount() + " items");
        } else if (words != null) {
            ((EditText) view).setText(words);
        } else {
            view.performClick();
        }
    }

    private static TabLayout tabBar(View view) {
        if (!view.isShown()) return null;
        if (view instanceof TabLayout) return (TabLayout) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TabLayout found = tabBar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper (and lets background work finish) until nothing more happens; follows started activities. */
    private void settle() {
        for (int round = 0; round < 20; round++) {
            startServices();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        boolean back = false;
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (!stack.isEmpty()) {
                stack.peek().restart().resume();
                back = true;
            }
        }
        if (next != null && next.getComponent() != null) {
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                open(Robolectric.buildActivity(cls, next));
            } catch (ClassNotFoundException e) {
                System.out.println("START: the app starts " + next.getComponent().getClassName() + ", not in the build");
            }
        } else if (next != null) {
            System.out.println("START: the app sends " + next);
        } else if (back) {
            // The activity on top again: as it shows, then once what its restart and resume set going has settled.
            save("back to " + stack.peek().get().getClass().getSimpleName());
            settle();
        }
        if (stack.isEmpty()) System.out.println("START: the app has finished");
    }

    /** Runs the services the app started, as the system would (an IntentService works on its own thread). */
    private void startServices() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                if (service.getComponent() == null) throw new ClassNotFoundException();
                Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(cls, service).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                System.out.println("START: the app starts the service " + service + ", not in the build");
            }
        }
    }

    private void save(String step) {
        if (stack.isEmpty()) return;
        Activity activity = stack.peek().get();
        String base = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        StringBuilder text = new StringBuilder("step: " + step + "\nactivity: " + activity.getClass().getName() + "\n");
        for (View root : roots()) {
            if (root != decor) canvas.drawColor(Color.argb(96, 0, 0, 0));
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, root == decor ? 0 : (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
            dump(root, text, "");
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"));
             PrintWriter txt = new PrintWriter(new File(dir, base + ".txt"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            txt.print(text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("START: " + base + " (" + step + ")\n" + text);
    }

    private void dump(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (view.getId() > 0) {
            try {
                id = "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException ignored) {
            }
        }
        boolean shown = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean list = view instanceof ViewGroup && !id.isEmpty()
                && view.getClass().getName().matches(".*(RecyclerView|ListView|GridView|ViewPager.*)");
        if (shown || list || (view.isClickable() && !id.isEmpty())) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id);
            if (list) out.append(" [").append(((ViewGroup) view).getChildCount()).append(" on screen]");
            if (shown) out.append(" \"").append(((TextView) view).getText()).append('"');
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), out, indent + " ");
        }
    }

    /** The windows on screen (activity and dialogs), bottom first. */
    @SuppressWarnings("unchecked")
    private List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) all.add(v);
            // The activity lies under its dialogs, even one shown before the activity window was added.
            View decor = stack.isEmpty() ? null : stack.peek().get().getWindow().getDecorView();
            if (decor != null && all.remove(decor)) all.add(0, decor);
            // Activities under the top one are hidden by it, as on a device.
            for (ActivityController<? extends Activity> below : stack) if (below != stack.peek()) all.remove(below.get().getWindow().getDecorView());
            return all;
        } catch (ReflectiveOperationException e) {
            List<View> one = new ArrayList<>();
            one.add(stack.peek().get().getWindow().getDecorView());
            return one;
        }
    }

    private static void startServer() {
        try {
            int port = Integer.getInteger("port", 8480);
            Class.forName("server.ContentServer").getMethod("start", int.class).invoke(null, port);
            // Another port (-Dport, for starts side by side): the app's base_url setting follows it.
            if (port != 8480) Class.forName("app.retrofit.ApiClient").getField("baseUrl").set(null, "http://localhost:" + port + "/");
        } catch (ClassNotFoundException e) {
            System.out.println("START: no content server in the build yet");
        } catch (ReflectiveOperationException e) {
            System.out.println("START: content server not started: " + e.getCause());
        }
    }
}
