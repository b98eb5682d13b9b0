/*
 * Shows the keyboard's main menu: a themed header with back, dismiss and theme-manage buttons, a
 * grid of item cards, and a container for pop views. The constructor inflates the layout and
 * colours each part from the current theme. MainMenuController supplies the MenuAdapter and layout
 * manager afterwards. MenuAdapter wraps each item's own view in a card and gives it a
 * CardClickListener, and these listeners share the static lastClickTime. Back and release close
 * the pop views tagged with a MenuTagAction.
 */
package com.bralerix.menu.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.menu.view.pop.PopViewGroup;
import com.bralerix.ui.MyDownloadsActivity;
import com.bralerix.ui.entry.EntryActivity;
import com.common.widgets.RatioFrameLayout;
import board.panel.ClipboardKeys;
import app.emoji.ui.ExtraRouter;
import menuitem.MenuItem;
import menupop.MenuTagAction;
import theme.Theme;
import thememanager.ThemeManager;
import timing.ElapsedTimer;

import java.util.ArrayList;

public class MainMenuView extends RelativeLayout implements View.OnClickListener, PopViewGroup.PopListener {
    public LayoutInflater inflater;
    public RecyclerView recyclerView;
    public AppCompatImageView manageThemeButton;
    public PopViewGroup popContainer;
    public ArrayList<MenuItem> items = new ArrayList<>();
    public MenuAdapter adapter;
    public AppCompatImageView backButton;
    public AppCompatImageView dismissButton;
    public AppCompatTextView titleView;
    public ViewGroup parentView;
    /**
     * Time of the last accepted card tap, from System.currentTimeMillis; it is static, so one
     * debounce window covers every card in every menu view.
     */
    public static long lastClickTime;

    /**
     * Only the dismiss button checks it, and only for null; setMenuListener sets it and release
     * clears it.
     */
    public MainMenuController.MenuListener menuListener;

    public MainMenuView(Context context, ViewGroup vg) {
        super(context);
        inflater = LayoutInflater.from(context);
        // Set before inflating so the layout resolves its theme attributes against KBAppTheme.
        context.setTheme(R.style.KBAppTheme);

        inflater.inflate(R.layout.layout_menu_main, this);
        View mainMenuView=findViewById(R.id.main_menu);
        // The colours and drawables below all come from this shared instance's current theme.
        ThemeManager mService = ThemeManager.Holder.INSTANCE;
        Theme currentTheme = mService.currentTheme;
        String suggestedTheme = currentTheme != null ? currentTheme.name : null;
        // These three themes get a fixed translucent white mask; all other themes use
        // colorMenuBgMask, or translucent black if the theme has no such colour.
        if ("Concise".equals(suggestedTheme) || "Dolomite".equals(suggestedTheme) || "Wind".equals(suggestedTheme)) {
            mainMenuView.setBackgroundColor(0x33FFFFFF);
        } else {
            mainMenuView.setBackgroundColor(mService.getThemeColor("colorMenuBgMask",0x33000000));
        }
        recyclerView=findViewById(R.id.recycler_view);
        popContainer=findViewById(R.id.pop_container);
        popContainer.setPopListener(this);
        int padTop = getResources().getDimensionPixelSize(R.dimen.menu_recyclerview_padding_top_login_new);
        int padBottom = getResources().getDimensionPixelSize(R.dimen.menu_recyclerview_padding_bottom_login_new);
        recyclerView.setPadding(0,padTop,0,padBottom);
        int themeColorSuggested = mService.getThemeColor("colorSuggested",Color.TRANSPARENT);
        // Keeps the RGB of the suggestion colour and forces alpha to 0x33: 0xFF3366CC becomes
        // 0x333366CC, and the transparent default of 0 gives 0x33000000.
        int toColor=themeColorSuggested & 0x00ffffff | 0x33000000 ;
        View divider = findViewById(R.id.divider);
        divider.setBackgroundColor(toColor);
        dismissButton=findViewById(R.id.dismiss_btn);
        // A theme drawable replaces the icon outright; without one, the default icon is tinted
        // with the suggestion colour by MULTIPLY.
        Drawable customDrawable = mService.getThemeDrawable("suggestionMainMenuBack");
        if (customDrawable != null) {
            dismissButton.setImageDrawable(customDrawable);
        } else {
            dismissButton.setColorFilter(themeColorSuggested, PorterDuff.Mode.MULTIPLY);
        }
        dismissButton.setOnClickListener(this);
        backButton =findViewById(R.id.back_btn);
        backButton.setColorFilter(themeColorSuggested, PorterDuff.Mode.MULTIPLY);
        backButton.setOnClickListener(this);
        titleView=findViewById(androidx.media.R.id.title);
        manageThemeButton =findViewById(R.id.manage_theme_iv);
        titleView.setTextColor(themeColorSuggested);
        manageThemeButton.setColorFilter(themeColorSuggested, PorterDuff.Mode.MULTIPLY);
        manageThemeButton.setOnClickListener(this);
        this.parentView=vg;
    }

    public ViewGroup getPopContainer() {
        return this.popContainer;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // record the time until the menu is first drawn
        ElapsedTimer timer = ElapsedTimer.sInstance;
        // Records only once: firstDrawTime stays zero until it is set, and a start time of zero or
        // less means no timing was started.
        if (timer.firstDrawTime == 0L && timer.startTime > 0L) {
            timer.firstDrawTime = SystemClock.elapsedRealtime() - timer.startTime;
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Back closes the open pop views but leaves the menu panel up.
        if (viewId == R.id.back_btn) {
            dismissPopups();
        } else if (viewId == R.id.dismiss_btn) {
            // Dismiss closes the menu panel only while a listener is attached, so after release
            // the button does nothing.
            if (menuListener!=null)
                ExtraRouter.closePanel(ClipboardKeys.BOARD_MENU);
        } else if (viewId == R.id.manage_theme_iv) {
            // Manage hides the keyboard window and closes the menu before the entry screen opens.
            LatinIME.sInstance.hideWindow();
            ExtraRouter.closePanel(ClipboardKeys.BOARD_MENU);

            Context context = v.getContext();
            Intent intent = new Intent(context, MyDownloadsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Context appContext = context.getApplicationContext();
            Intent launchIntent = new Intent(appContext, EntryActivity.class);
            launchIntent.putExtra("MORE_APPS", true);
            // Only the flags of the MyDownloadsActivity intent reach the launch, which goes to
            // EntryActivity with MORE_APPS set; NEW_TASK is needed when the starting context is
            // not an activity.
            launchIntent.addFlags(intent.getFlags());
            context.startActivity(launchIntent);
            AppEventLogger.reportEvent("keyboard_theme_manage", "click", "click", null);
        }
    }

    public final void dismissPopups() {
        // Each child whose tag is a MenuTagAction is asked to dismiss itself from the container;
        // children without one stay.
        for (int i = 0; i < popContainer.getChildCount(); i++) {
            View childAt = popContainer.getChildAt(i);
            Object tag = childAt.getTag();
            if (tag instanceof MenuTagAction) {
                MenuTagAction action = (MenuTagAction) tag;
                action.dismiss(popContainer);
            }
        }
    }

    public static final class MenuCardHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the adapter's footerView, which MainMenuController sets to the parent ViewGroup
         * given to the menu view.
         */
        public View contentView;

        public MenuCardHolder(View itemView, View footerLayout) {
            super(itemView);
            itemView.setVisibility(View.VISIBLE);
            this.contentView = footerLayout;
        }

    }

    public static final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<MenuItem> items = new ArrayList<>();
        public LayoutInflater inflater;
        public boolean expanded;
        /** Set on large screens, where the cards keep to the bottom of the menu. */
        public boolean alignBottom;
        public View footerView;

        public MenuAdapter(LayoutInflater inflater, View linearLayout) {
            this.inflater = inflater;
            this.footerView = linearLayout;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated from the parent's context and not attached, as RecyclerView requires of new
            // item views.
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            View root = inflater.inflate(R.layout.layout_card, viewGroup, false);
            return new MenuCardHolder(root, footerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MenuCardHolder) {
                MenuItem item = items.get(position);
                final MenuCardHolder cardHolder = (MenuCardHolder) holder;
                LayoutInflater inflater = MenuAdapter.this.inflater;
                View holderView = cardHolder.itemView;
                if (holderView instanceof RatioFrameLayout) {
                    RatioFrameLayout v = (RatioFrameLayout) holderView;
                    v.setRatio(0);
                    int pad = holder.itemView.getResources().getDimensionPixelSize(R.dimen.menu_item_spacing_new);
                    v.setPadding(0, pad, 0, pad);
                    FrameLayout.LayoutParams params =
                            new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                    FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    // A recycled card still holds the previous item's view, so that view is
                    // removed first; onShown then runs on every bind, not only the first display.
                    v.removeAllViews();
                    v.addView(item.createView(inflater), params);
                    item.onShown();
                    // A new listener on each bind ties the click to the item now at this position.
                    v.setOnClickListener(new CardClickListener(item));
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 4096;
        }

    }

    /** The menu was hidden: its pop views go and it lets go of its listener. */
    public void release() {
        dismissPopups();
        // With the listener gone the dismiss button does nothing until setMenuListener is called
        // again.
        menuListener = null;
    }

    public void setMenuListener(MainMenuController.MenuListener menuListener) {
        this.menuListener = menuListener;
    }
}
