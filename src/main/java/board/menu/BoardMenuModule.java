/*
 * Runs the keyboard's main menu as a panel module. onCreate builds a MainMenuController and opens
 * a KeyboardSize state session. createView gets a menu view from the controller and binds it to a
 * ModuleRenderer. onShow and onHide switch the shared KeyboardInfo.menuShowing flag and attach or
 * detach the list adapter. The controller holds the view behind a Reference, so later steps
 * re-read it and skip their view work when it yields nothing. The expected order is onCreate, then
 * createView, then onShow/onHide pairs, with onDestroyView unbinding the renderer and closing the
 * session.
 */
package board.menu;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.emoji.ui.ExtraRouter;
import app.feature.AppExecutors;
import settings.FeatureFlags;
import appservices.StateService;
import board.module.ClipboardItemBase;
import board.render.ModuleRenderer;
import board.session.MenuListener;
import board.session.MenuSession;
import board.state.StateSession;
import keyboard.KeyboardInfo;
import menuitem.MenuItem;
import service.ServiceManager;
import service.ServiceType;
import timing.ElapsedTimer;

import com.bralerix.menu.view.MainMenuController;
import com.bralerix.menu.view.MainMenuView;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/** Keyboard main menu module. */
public final class BoardMenuModule extends ClipboardItemBase {

    public ModuleRenderer renderer;
    public MenuSession listener;
    public MainMenuController menuController;
    public StateSession sizeSession;

    @Override
    public void onCreate(Intent intent) {
        ElapsedTimer timer = ElapsedTimer.instance;
        // The start time is recorded only on the first creation; a non-zero value from earlier is
        // kept.
        if (timer.startTime == 0L) {
            timer.startTime = SystemClock.elapsedRealtime();
        }
        menuController = new MainMenuController();
        sizeSession = ((StateService) ServiceManager.getService(ServiceType.SERVICE_STATE))
                .openSession("BoardMenuModule", "KeyboardSize");
    }

    @Override
    public View createView(ViewGroup container) {
        // The fresh listener is stored on the controller before any createMenuView call, and it is
        // bound to the renderer as well.
        MenuListener menuListener = new MenuListener();
        MainMenuController controller = menuController;
        controller.menuListener = menuListener;
        Context context = ExtraRouter.getContext();
        Reference<MainMenuView> viewRef = controller.viewRef;
        MainMenuView view;
        if (viewRef != null && viewRef.get() != null) {
            view = controller.viewRef.get();
            ArrayList<MenuItem> items = controller.itemProvider.getMenuItems(context);
            List currentItems = view.items;
            // The cached view is reused only while its items still carry the same titles.
            boolean sameItems = false;
            // Example: cached titles [A, B] against provider titles [A, B, C] fail the size test,
            // and [A, B] against [A, X] fail at index 1; either way a new view is created. When
            // the view is reused, it keeps its own item objects, and the provider's list serves
            // only for this comparison.
            if (currentItems.size() == items.size()) {
                sameItems = true;
                for (int i = 0; i < currentItems.size(); i++) {
                    if (!((MenuItem) currentItems.get(i)).getTitle().equals(items.get(i).getTitle())) {
                        sameItems = false;
                        break;
                    }
                }
            }
            if (!sameItems) {
                view = controller.createMenuView(context, container);
            }
        } else {
            view = controller.createMenuView(context, container);
        }
        // A new MenuSession is made for each view, and both it and the menu listener are bound at
        // index 0 before the first render.
        listener = new MenuSession();
        ModuleRenderer moduleRenderer = new ModuleRenderer(view);
        renderer = moduleRenderer;
        moduleRenderer.bind(0, menuListener);
        moduleRenderer.bind(0, listener);
        moduleRenderer.render(null);
        return view;
    }

    @Override
    public void onDestroyView() {
        // renderer is used without a check, so createView must have run before this.
        renderer.unbind();
        // The session is closed and dropped only when it exists and has a non-empty key; otherwise
        // it is left as it is.
        if (sizeSession != null && !TextUtils.isEmpty(sizeSession.key)) {
            sizeSession.close();
            sizeSession = null;
        }
    }

    @Override
    public boolean isShowing() {
        // Reports true only when the controller, its reference and the referenced view all exist
        // and the view is attached to a parent.
        MainMenuController controller = menuController;
        if (controller == null) {
            return false;
        }
        Reference<MainMenuView> viewRef = controller.viewRef;
        if (viewRef == null) {
            return false;
        }
        MainMenuView view = viewRef.get();
        return view != null && view.getParent() != null;
    }

    @Override
    public void onShow() {
        // viewRef is read here without a null check, so it must already be set when the menu is
        // shown.
        MainMenuView menuView = menuController.viewRef.get();
        if (menuView != null) {
            // NavClickListener reads this flag and does not open the menu while it is true; onHide
            // clears it.
            KeyboardInfo.menuShowing = true;
            boolean withId = "1".equals(
                    AppExecutors.Holder.INSTANCE.microVal("menu_login_test", "0"));
            RecyclerView recyclerView = menuView.recyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                boolean largeScreen = FeatureFlags.isLargeScreen();
                MainMenuView.MenuAdapter adapter = menuView.adapter;
                adapter.alignBottom = largeScreen;
                // The adapter is set again because onHide detached it, and alignBottom follows the
                // large-screen flag on each show.
                menuView.recyclerView.setAdapter(adapter);
            }
            View manageThemesButton = menuView.manageThemeButton;
            if (manageThemesButton != null) {
                manageThemesButton.setVisibility(View.GONE);
            }
        }
        // The size pipeline is reset only when the session has one, but endSession runs on every
        // show.
        if (sizeSession.getPipeline() != null) {
            listener.beginSession();
            sizeSession.send("reset_size_pipeline", null);
        }
        listener.endSession();
    }

    @Override
    public void onHide() {
        // Each item's onDismiss runs before the adapter is detached and the view released; nothing
        // happens when the reference or the view is gone.
        Reference<MainMenuView> viewRef = menuController.viewRef;
        if (viewRef != null) {
            MainMenuView view = viewRef.get();
            if (view != null) {
                KeyboardInfo.menuShowing = false;
                if (view.items != null) {
                    for (int i = 0; i < view.items.size(); i++) {
                        ((MenuItem) view.items.get(i)).onDismiss();
                    }
                }
                view.recyclerView.setAdapter(null);
                view.release();
            }
        }
    }

    @Override
    public int getOrder() {
        return 0;
    }
}
