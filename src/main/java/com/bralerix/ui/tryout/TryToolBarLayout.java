/*
 * Builds a tool bar in code: a 48 dp back icon at the start edge and an 18 sp title placed just
 * after it. bindTheme resolves a display name for a theme package and stores it both in themeName
 * and in the title. setNavigationListener routes back-icon clicks to a Kotlin function.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import customtheme.CustomTheme;
import kotlin.jvm.functions.Function0;
import theme.AppSettingsHolder;
import theme.Theme;

/**
 * The tryout screen's tool bar: a back button and the name of the theme tried.
 */
public final class TryToolBarLayout extends FrameLayout {
    public final ImageView backView;
    public final TextView titleView;
    /**
     * Empty until bindTheme runs; after that it holds the same text as the title.
     */
    public String themeName = "";

    public TryToolBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels, used both as the back icon's square size and as the title's start
        // margin, so the title starts where the icon ends.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        backView = new ImageView(context);
        backView.setId(R.id.tryoutBack);
        backView.setScaleType(ImageView.ScaleType.CENTER);
        backView.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        addView(backView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL);
        params.setMarginStart(size);
        addView(titleView, params);
    }

    /** Shows the name of the theme of this package: the keyboard's own, a DIY theme's, a downloaded pack's, or the package's label. */
    public void bindTheme(String packageName) {
        String name = null;
        Context context = getContext();
        // A null or empty package, or this app's own package, shows the keyboard's own name
        // without any lookup.
        if (packageName == null || packageName.isEmpty() || packageName.equals(context.getPackageName())) {
            name = context.getString(R.string.ime_name);
        } else {
            // The loop does not stop at a match, so if several custom themes share the package,
            // the last one's name wins.
            for (CustomTheme theme : AppSettingsHolder.SettingsHolder.INSTANCE.getCustomThemes()) {
                if (packageName.equals(theme.packageName)) {
                    name = theme.name;
                }
            }
            // The downloaded theme's name is used only when no custom theme matched, though the
            // lookup runs either way.
            Theme downloaded = AppSettingsHolder.SettingsHolder.INSTANCE.findDownloadedTheme(packageName);
            if (name == null && downloaded != null) {
                name = downloaded.name;
            }
            if (name == null) {
                // Last resort is the installed app's label; if the package is not installed, the
                // raw package name is shown instead.
                try {
                    PackageManager pm = context.getPackageManager();
                    name = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    name = packageName;
                }
            }
        }
        themeName = name;
        titleView.setText(name);
    }

    public String getThemeName() {
        return themeName;
    }

    public void setNavigationListener(final Function0 listener) {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.invoke();
            }
        });
    }
}
