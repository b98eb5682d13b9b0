/*
 * Checks view binding under Robolectric with the app theme. One test inflates a single dialog
 * binding. The other inflates every file in src/main/res/layout through its R.layout field, then
 * walks the compiled classes beside base/BindingActivity.class. It keeps only classes with a
 * matching .java or .kt source and reflectively calls each declared method that returns a
 * ViewBinding. Failures are gathered as text and reported together in one assertion. A minimum
 * call count catches a scan that quietly matched too little.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void unlockDialogLayoutBindsEveryRequiredView() {
        // Wrapping the application with AppTheme lets theme attributes referenced by the layouts
        // resolve during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        UnlockConfirmDialogBinding binding = UnlockConfirmDialogBinding.inflate(LayoutInflater.from(context), null);
        assertNotNull(binding.adContainer);
        assertEquals(R.id.llUnlock, binding.unlockLayout.getId());
    }

    /** Every layout of res/layout inflates; every binding the tree builds (binding classes' inflate, screens' createBinding/inflateBinding) finds its views. */
    @Test
    public void everyLayoutInflatesThroughItsBindingCode() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        List<View> roots = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            // The file name minus .xml is the R.layout field name, read by reflection. A layout
            // rooted in <merge> must be attached to a parent, so attachToRoot is true for it and
            // the FrameLayout is what gets returned.
            String name = file.replace(".xml", "");
            try {
                boolean merge = Files.readString(Paths.get("src/main/res/layout", file)).contains("<merge");
                // Each inflated root is kept for the bind(View) checks below.
                roots.add(inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), merge));
            } catch (Throwable e) {
                failures.add("layout " + name + ": " + rootCause(e));
            }
        }
        // Two parent steps from base/BindingActivity.class reach the class output root; names
        // containing $ are dropped, so only top-level classes are scanned.
        Path classes = Paths.get(getClass().getClassLoader().getResource("base/BindingActivity.class").toURI()).getParent().getParent();
        List<String> names = new ArrayList<>();
        int calls = 0;
        try (Stream<Path> walk = Files.walk(classes)) {
            walk.filter(p -> p.toString().endsWith(".class") && !p.toString().contains("$")).map(p -> classes.relativize(p).toString().replace(".class", ""))
                    // the app's own classes (a source file of that name), not the unpacked libraries
                    .filter(c -> new File("src/main/java/" + c + ".java").exists() || new File("src/main/java/" + c + ".kt").exists())
                    .forEach(c -> names.add(c.replace(File.separatorChar, '.')));
        }
        for (String name : names) {
            Class<?> cls;
            Method[] methods;
            try {
                // Loads without initialising so static initialisers do not run; classes that fail
                // to load are skipped, and abstract classes contribute no methods.
                cls = Class.forName(name, false, getClass().getClassLoader());
                methods = Modifier.isAbstract(cls.getModifiers()) ? new Method[0] : cls.getDeclaredMethods();
            } catch (Throwable e) {
                continue;
            }
            for (Method m : methods) {
                // Bridge methods are skipped so a covariant override is not invoked twice.
                if (!ViewBinding.class.isAssignableFrom(m.getReturnType()) || m.isBridge()) continue;
                Class<?>[] p = m.getParameterTypes();
                boolean fromInflater = p.length > 0 && p[0] == LayoutInflater.class;
                try {
                    calls++;
                    m.setAccessible(true);
                    // Four call shapes are tried. The first is a static method taking an inflater
                    // first. The second is an activity's no-argument createBinding on an activity
                    // that is built but not created. The third is a fragment's (LayoutInflater,
                    // ViewGroup) method on a new no-argument instance. The fourth is a static
                    // bind(View).
                    if (Modifier.isStatic(m.getModifiers()) && fromInflater) {
                        // One argument gets the inflater, two add a fresh parent, and any longer
                        // list gets inflater, parent and false.
                        m.invoke(null, p.length == 1 ? new Object[] {inflater} : p.length == 2 ? new Object[] {inflater, new FrameLayout(context)} : new Object[] {inflater, new FrameLayout(context), false});
                    } else if (Activity.class.isAssignableFrom(cls) && p.length == 0 && m.getName().equals("createBinding")) {
                        m.invoke(Robolectric.buildActivity(cls.asSubclass(Activity.class)).get());
                    } else if (Fragment.class.isAssignableFrom(cls) && fromInflater && p.length == 2 && p[1] == ViewGroup.class) {
                        m.invoke(cls.getConstructor().newInstance(), inflater, new FrameLayout(context));
                    } else if (Modifier.isStatic(m.getModifiers()) && p.length == 1 && p[0] == View.class) {
                        // bind(View): some layout of res/layout must hold its views
                        boolean bound = false;
                        // bind throws when the root lacks its views, so each root is tried with
                        // that exception ignored; one non-null result from any root is enough.
                        for (View root : roots) {
                            try {
                                bound |= m.invoke(null, root) != null;
                            } catch (InvocationTargetException ignored) {
                            }
                        }
                        if (!bound) failures.add(name + ".bind: no layout binds");
                    } else {
                        // Methods that match no call shape are taken back out of the count.
                        calls--;
                    }
                } catch (Throwable e) {
                    failures.add(name + "." + m.getName() + ": " + rootCause(e));
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        // Fewer than 35 calls would mean the class walk or the shape matching found too little for
        // the test to mean anything.
        assertTrue("binding calls: " + calls, calls >= 35);
    }

    /**
     * Unwraps reflection wrappers, then follows the cause chain to its deepest cause, stopping
     * where a cause is itself. It returns e alone, or "e <- root" when the two differ.
     */
    private static String rootCause(Throwable e) {
        while (e instanceof InvocationTargetException) e = e.getCause();
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        return root == e ? e.toString() : e + " <- " + root;
    }
}
