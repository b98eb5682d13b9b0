/*
 * Builds the theme toolbar panel. createView inflates it into a RelativeLayout and tints the
 * buttons, the divider and the title from the current theme colors. It then binds a MenuSession
 * through a ModuleRenderer and schedules PopShowTask to show the theme popup 100 ms later.
 * onCreate and onNewIntent copy the intent's layout extra into the ThemeFeature. onShow and onHide
 * set the visible flag that PopShowTask checks, and onDestroyView unbinds the renderer and closes
 * the KeyboardSize session opened in onCreate.
 */
package board.menu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.emoji.ui.ExtraRouter;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.menu.view.pop.PopViewGroup;

import appservices.StateService;
import board.module.ModuleBase;
import board.render.ModuleRenderer;
import board.session.MenuSession;
import board.state.StateSession;
import layoutconfig.LayoutSettings;
import service.ServiceManager;
import service.ServiceType;
import theme.AppSettings;
import appstate.SoundPlayer;
import theme.feature.ThemeFeature;

/** Theme menu module. */
public final class ThemeMenuModule extends ModuleBase {

    public ModuleRenderer renderer;
    public MenuSession listener;
    /**
     * ThemeFeature is created with the module, so applyLayout can write to it before createView
     * runs.
     */
    public ThemeFeature themeFeature = new ThemeFeature();
    public boolean visible;
    public View menuView;
    public PopViewGroup popContainer;
    public StateSession sizeSession;
    public AppCompatTextView titleView;
    public String layoutName;

    @Override
    public View createView(ViewGroup container) {
        final Context context = ExtraRouter.getContext();
        // The app theme is applied to the context before inflation so the inflated views resolve
        // its attributes.
        context.setTheme(R.style.KBAppTheme);

        RelativeLayout layout = new RelativeLayout(context);
        // With a root given, inflate attaches the layout to it and returns that root, so menuView
        // is the same RelativeLayout that createView returns.
        menuView = LayoutInflater.from(context).inflate(R.layout.board_theme_module, layout);
        View menuRoot = menuView.findViewById(R.id.main_menu);

        AppSettings appSettings = AppSettings.Holder.INSTANCE;
        SoundPlayer theme = appSettings.currentTheme;
        String themeName = theme != null ? theme.name : null;
        // The three themes named here get a fixed background color; any other theme takes
        // colorMenuBgMask with a fallback value.
        boolean lightTheme = "Concise".equals(themeName)
                || "Dolomite".equals(themeName)
                || "Wind".equals(themeName);
        menuRoot.setBackgroundColor(lightTheme
                ? 872415231 : appSettings.getColor("colorMenuBgMask", 855638016));
        int primaryColor = appSettings.getColor("colorSuggested", 0);

        popContainer = menuView.findViewById(R.id.pop_container);

        // Back button
        AppCompatImageView backButton = menuView.findViewById(R.id.back_btn);
        backButton.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
        // Kind 0 of NavClickListener closes the BOARD_THEME panel.
        backButton.setOnClickListener(new NavClickListener(this, 0));

        AppCompatImageView themeButton = menuView.findViewById(R.id.theme_btn);
        themeButton.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
        themeButton.setOnClickListener(new com.google.android.exoplayer2.ui.j_2(this, 1));

        View divider = menuView.findViewById(R.id.divider);
        // Only the low 24 bits (RGB) of primaryColor are kept, and they are ORed with the
        // constant.
        int dividerColor = 855638016 | (primaryColor & 0xFFFFFF);
        divider.setBackgroundColor(dividerColor);

        titleView = menuView.findViewById(androidx.media.R.id.title);
        titleView.setTextColor(primaryColor);
        listener = new MenuSession();
        renderer = new ModuleRenderer(layout);
        renderer.bind(0, listener);
        renderer.render(null);
        Resources resources = context.getResources();
        String theme_bar_title = resources.getString(R.string.edit_tool_bar_theme);
        titleView.setText(theme_bar_title);
        // PopShowTask checks visible when it runs, so the popup appears only if onShow has run by
        // then and onHide has not followed.
        menuView.postDelayed(new PopShowTask(this, context, theme_bar_title),
                100L);
        return layout;
    }

    @Override
    public void onDestroyView() {
        if (renderer != null) {
            renderer.unbind();
        }
        // The session is closed only when it exists and has a non-empty key, and is then dropped.
        if (sizeSession != null && !TextUtils.isEmpty(sizeSession.key)) {
            sizeSession.close();
            sizeSession = null;
        }
    }

    public void applyLayout(Intent intent) {
        // A null intent keeps the previous layout name; an intent without the "layout" extra sets
        // it to null.
        if (intent != null) {
            layoutName = intent.getStringExtra("layout");
            themeFeature.layoutConfigName = layoutName;
            LayoutSettings layoutSettings = themeFeature.layoutSettings;
            if (layoutSettings != null) {
                layoutSettings.name = layoutName;
            }
        }
    }

    @Override
    public boolean isShowing() {
        return visible;
    }

    @Override
    public void onCreate(Intent intent) {
        applyLayout(intent);
        sizeSession = ((StateService) ServiceManager.getService(ServiceType.SERVICE_STATE))
                .openSession("BoardThemeModule", "KeyboardSize");
    }

    @Override
    public void onNewIntent(Intent intent) {
        applyLayout(intent);
    }

    @Override
    public void onHide() {
        if (themeFeature != null && popContainer != null) {
            themeFeature.dismissPopup(popContainer);
        }
        visible = false;
    }

    @Override
    public void onShow() {
        // visible is set before the size reset, and endSession runs even when the session has no
        // pipeline.
        super.onShow();
        visible = true;
        if (sizeSession.getPipeline() != null) {
            listener.beginSession();
            sizeSession.send("reset_size_pipeline", null);
        }
        listener.endSession();
    }
}
