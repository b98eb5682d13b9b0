/*
 * Keeps, in static state, one factory, one live panel and one cached view per integer key, so a
 * panel opened again is reused and gets onNewIntent instead of onCreate. openPanel builds the
 * panel and its view on first use and puts the view into the attached container; closePanel runs
 * the teardown hooks and forgets both. attach must come before any view can be made; without it,
 * panels still get their hooks but show nothing.
 */
package app.emoji.ui;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.concurrent.Callable;

import board.module.ModuleBase;
import core.AppContextHolder;

/**
 * Opens and closes the keyboard's panels by key (board.panel.ClipboardKeys). The keyboard host
 * attaches its context and the container the panels are shown in, and registers how each panel
 * is made. A panel lives from openPanel to closePanel: onCreate, createView, onShow; then onHide,
 * onDestroyView.
 */
public final class ExtraRouter {
    private static Context context;
    private static ViewGroup container;
    /**
     * Registering a key again replaces its factory; a panel that is already open keeps the
     * instance it was built from, because openPanel looks in panels first.
     */
    private static final SparseArray<Callable<? extends ModuleBase>> factories = new SparseArray<>();
    private static final SparseArray<ModuleBase> panels = new SparseArray<>();
    private static final SparseArray<View> views = new SparseArray<>();

    private ExtraRouter() {
    }

    /** Called by the keyboard host when its input view is made. */
    public static void attach(Context hostContext, ViewGroup panelContainer) {
        context = hostContext;
        container = panelContainer;
    }

    public static void register(int key, Callable<? extends ModuleBase> factory) {
        factories.put(key, factory);
    }

    public static Context getContext() {
        // Falls back to the application context while no host has attached one.
        return context != null ? context : AppContextHolder.getInstance().getContext();
    }

    public static ModuleBase getPanel(int key) {
        return panels.get(key);
    }

    public static void openPanel(int key, Intent intent) {
        ModuleBase panel = panels.get(key);
        if (panel == null) {
            Callable<? extends ModuleBase> factory = factories.get(key);
            // An unregistered key opens nothing and fails silently, while a factory that throws is
            // rethrown unchecked with the key in the message.
            if (factory == null) {
                return;
            }
            try {
                panel = factory.call();
            } catch (Exception e) {
                throw new IllegalStateException("panel " + key, e);
            }
            panels.put(key, panel);
            panel.onCreate(intent);
        } else {
            panel.onNewIntent(intent);
        }
        View view = views.get(key);
        if (view == null && container != null) {
            view = panel.createView(container);
            views.put(key, view);
        }
        if (view != null) {
            // A view still attached from an earlier open is only raised above its siblings,
            // because addView rejects a child that already has a parent.
            if (view.getParent() == null) {
                container.addView(view);
            } else {
                view.bringToFront();
            }
        }
        panel.onShow();
    }

    public static void closePanel(int key) {
        ModuleBase panel = panels.get(key);
        if (panel == null) {
            return;
        }
        panel.onHide();
        View view = views.get(key);
        // The view is detached from whatever parent holds it, which need not be container.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        views.remove(key);
        panel.onDestroyView();
        // Removing the panel last means a later openPanel builds a new instance through the
        // factory and calls onCreate again.
        panels.remove(key);
    }

    public static void showToast(int resId) {
        Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
