/*
 * Keyboard panel that lists recently used stickers in a grid. Each show attaches the adapter,
 * shows progress while the adapter is empty, and calls loadContent, so the list is fetched again
 * every time the panel appears. The grid has 5 columns on large screens; otherwise an integer
 * resource sets the count, with 4 when no app context or resources are available.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.camera.core.n_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import stickerui.TrackCallback;

import core.AppContextHolder;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;

import settings.FeatureFlags;

import keyboard.KeyboardInfo;

import tasks.Tasks;

public class Sticker2RecentView extends BaseItemView {
    public static final int defaultValue;
    /**
     * Holds the ClickContext given to the adapter as its click listener; it is replaced each time
     * createAdapter runs.
     */
    public StickerAdapter.ClickContext contentAdapter;

    public static final class RecentAdapter extends StickerAdapter {

        /**
         * Built without a group, unlike the content view's adapter, and with the same title-less
         * item layout.
         */
        public RecentAdapter(@ColorInt int i, ClickListener clickListener) {
            super(i, clickListener);
            this.isEnglish = false;
            this.layoutRes = R.layout.item_view_sticker2_content_no_title;
        }

        @Override
        public final int getItemCount() {
            return super.getItemCount();
        }
    }

    static {
        defaultValue = 0;
    }

    public Sticker2RecentView(Context context) {
        super(context);
    }

    @Override
    public final void onScroll() {
    }

    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context) {
        // Unlike the content view, this click context gets the context as passed rather than the
        // application context.
        this.contentAdapter = new StickerAdapter.ClickContext(context, KeyboardInfo.getGroupPath(), getKAELayout());
        return new RecentAdapter(this.color, this.contentAdapter);
    }

    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager createLayoutManager() {
        // A vertical, unreversed grid whose span count comes from getColumnCount, read once when
        // the manager is built.
        return new GridLayoutManager(getContext(), getColumnCount(), 1, false);
    }

    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final void loadContent() {
        // Runs the recent-sticker task on the IO thread and hands its result to this view on the UI thread.
        WorkMan.getInstance().obtain(Void.class).next(WorkMode.IO(), Tasks.LOAD_RECENT_STICKERS).submit(WorkMode.UI(), new n_2(this, 7));
    }

    @Override
    public RecentAdapter getAdapter() {
        return (RecentAdapter) super.getAdapter();
    }

    /**
     * For example, on a normal screen with an app context the integer resource decides the count,
     * and 4 is used only when the context or its resources are missing.
     */
    public int getColumnCount() {
        if (FeatureFlags.isLargeScreen()) {
            return 5;
        }
        if (AppContextHolder.getInstance().getContext() != null) {
            Resources resources = AppContextHolder.getInstance().getContext().getResources();
            if (resources != null) {
                return resources.getInteger(R.integer.fun_sticker_column_count);
            }
        }
        return 4;
    }

    @Override
    public String getKAELayout() {
        return "kb_sticker_recent";
    }

    public final void show() {
        attachAdapter();
        // Progress shows only for an empty adapter, while loading runs on every call either way.
        if (getAdapter().getItemCount() == 0) {
            showProgress();
        }
        loadContent();
        View view = this.recyclerView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setOnTrackCallback(TrackCallback trackCallback) {
    }
}
