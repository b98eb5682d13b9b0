/*
 * Keyboard panel that shows one sticker group in a grid of 4 columns, or 5 on large screens.
 * setSticker2Group shows the group's stickers directly, shows the empty view when the key is
 * blank, or fetches the group by key through setSticker2GroupKey, whose network reply goes to a
 * ContentCallback. While a preview popup is open, dispatchTouchEvent takes over the touches.
 * Dragging onto another sticker long-clicks that cell, and lifting the finger dismisses the popup.
 * The popup is also dismissed when the view detaches or stops being visible.
 */
package com.bralerix.inputmethod.keyboard;

import actions.ClickHandler;
import stickerui.TrackCallback;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import settings.FeatureFlags;

import utils.StickerUtils;

import java.lang.ref.WeakReference;

import keyboard.KeyboardInfo;

import localization.AppLocale;

import sticker.StickerManager;

import tracking.EventTracker;

public class Sticker2ContentView extends BaseItemView {
    public static final int defaultValue;
    public final Drawable defaultIcon;
    public GridLayoutManager gridLayoutManager;
    /**
     * While true, dispatchTouchEvent handles touches itself instead of passing them to the
     * children; dismissPopup sets it back to false.
     */
    public boolean popupShowing;
    public PopupWindow popupWindow;
    public retrofit2.Call<ResultData<Sticker2.Stickers>> stickerRequest;
    public Sticker2.StickerGroup stickerGroup;
    /**
     * Holds the bounds of the cell last found under the finger, so further moves inside it are
     * consumed without another long click; it starts as an empty rectangle at the origin.
     */
    public final Rect touchBounds;
    public String lastKey = null;
    /**
     * Held weakly so this view does not keep the tracker alive; once the tracker is collected,
     * reportClick does nothing.
     */
    public WeakReference<TrackCallback> trackCallback;

    /**
     * Sticker grid adapter that turns isEnglish off and uses the item layout without titles.
     */
    public static final class ContentAdapter extends StickerAdapter {

        public ContentAdapter(@ColorInt int i, Sticker2.StickerGroup group, ClickListener clickListener, EventTracker eventTracker) {
            super(i, group, clickListener, eventTracker);
            this.isEnglish = false;
            this.layoutRes = R.layout.item_view_sticker2_content_no_title;
        }
    }

    /**
     * Saves a group through StickerManager on a background thread and returns whether the save
     * succeeded.
     */
    public static final class StickerGroupTask extends AsyncTask<Void, Void, Boolean> {
        public WeakReference<Context> contextRef;
        public Sticker2.StickerGroup group;

        public StickerGroupTask(@NonNull Context context, @NonNull Sticker2.StickerGroup obj) {
            this.group = obj;
            this.contextRef = new WeakReference<>(context);
        }

        @Override // android.os.AsyncTask
        public final Boolean doInBackground(Void... voidArr) {
            Context context;
            WeakReference<Context> weakReference = this.contextRef;
            // The context is held weakly; if it has been collected, the task returns false without
            // saving.
            if (weakReference == null || (context = weakReference.get()) == null) {
                return Boolean.FALSE;
            }
            return Boolean.valueOf(StickerManager.getInstance().saveGroup(context, this.group));
        }
    }

    static {
        defaultValue = 0;
    }

    public Sticker2ContentView(Context context) {
        super(context);
        this.popupShowing = false;
        // The secondary text colour tints the default sticker icon once, at construction.
        int color = ContextCompat.getColor(context, R.color.text_color_secondary);
        this.defaultIcon = StickerUtils.getTintedDrawable(context, R.drawable.keyboard_sticker_default, color);
        this.touchBounds = new Rect(0, 0, 0, 0);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        View view = null;
        boolean z10;
        // Without an open popup, or before setSticker2Group has created the grid, touches go
        // through the normal path.
        if (!this.popupShowing) {
            return super.dispatchTouchEvent(motionEvent);
        }
        if (this.gridLayoutManager == null) {
            return super.dispatchTouchEvent(motionEvent);
        }
        // Action 2 is ACTION_MOVE and action 1 is ACTION_UP; any other action is consumed and
        // ignored while the popup is open.
        if (motionEvent.getAction() == 2) {
            int x10 = (int) motionEvent.getX();
            int y10 = (int) motionEvent.getY();
            Rect rect = this.touchBounds;
            // A move that stays inside the last hit cell is consumed, so the same cell is not
            // long-clicked again on every move event.
            if (y10 >= rect.top && y10 <= rect.bottom && x10 >= rect.left && x10 <= rect.right) {
                return true;
            }
            // Scans the visible positions and maps each one to a child index by subtracting the
            // first visible position; for example, with first visible 8, position 10 maps to child
            // 2.
            int findFirstVisibleItemPosition = this.gridLayoutManager.findFirstVisibleItemPosition();
            int findLastVisibleItemPosition = this.gridLayoutManager.findLastVisibleItemPosition();
            int i = findFirstVisibleItemPosition;
            while (true) {
                if (i > findLastVisibleItemPosition) {
                    break;
                }
                View childAt = this.gridLayoutManager.getChildAt(i - findFirstVisibleItemPosition);
                int x11 = (int) motionEvent.getX();
                int y11 = (int) motionEvent.getY();
                if (childAt != null) {
                    int left = childAt.getLeft();
                    int top = childAt.getTop();
                    int measuredWidth = childAt.getMeasuredWidth() + left;
                    int measuredHeight = childAt.getMeasuredHeight() + top;
                    // Edges count as inside, and the right and bottom edges are the measured size
                    // added to left and top. On a hit, the cell's bounds are saved in touchBounds
                    // for the check above.
                    if (y11 < top || y11 > measuredHeight || x11 < left || x11 > measuredWidth) {
                        z10 = false;
                    } else {
                        this.touchBounds.left = left;
                        this.touchBounds.right = measuredWidth;
                        this.touchBounds.top = top;
                        this.touchBounds.bottom = measuredHeight;
                        z10 = true;
                    }
                } else {
                    z10 = false;
                }
                if (z10) {
                    view = childAt;
                    break;
                }
                i++;
            }
            // A hit cell gets a long click; a move over no cell is still consumed and leaves
            // touchBounds unchanged.
            if (view != null) {
                view.performLongClick();
                return true;
            }
        } else if (motionEvent.getAction() == 1) {
            // Lifting the finger closes the popup, and the event is still consumed, so no click
            // reaches the cell.
            dismissPopup();
        }
        return true;
    }

    @Override
    public final void onScroll() {
    }

    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context) {
        // Called from the base constructor while stickerGroup is still null, so the adapter starts
        // without a group until setSticker2Group assigns one. The click context uses the
        // application context, and the last argument wraps this view.
        return new ContentAdapter(this.color, this.stickerGroup, new StickerAdapter.ClickContext(context.getApplicationContext(), KeyboardInfo.getGroupPath(), getKAELayout()), new ClickHandler(this));
    }

    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager createLayoutManager() {
        // Five columns on large screens, otherwise four, with vertical orientation (1) and no
        // reversal.
        if (FeatureFlags.isLargeScreen()) {
            return new GridLayoutManager(getContext(), 5, 1, false);
        }
        return new GridLayoutManager(getContext(), 4, 1, false);
    }

    /**
     * Content arrives through setSticker2Group instead, so reload here hides the error and shows
     * progress without fetching anything.
     */
    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final void loadContent() {
    }

    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public ContentAdapter getAdapter() {
        // The cast holds because createAdapter always builds a ContentAdapter, both in the
        // constructor and in attachAdapter.
        return (ContentAdapter) super.getAdapter();
    }

    @Override
    public String getKAELayout() {
        return "kb_sticker_content";
    }

    /**
     * Only cancels a pending group request; unlike the base version, it keeps the adapter attached
     * along with its items.
     */
    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final void clearAdapter() {
        if (this.stickerRequest != null) {
            this.stickerRequest.cancel();
        }
    }

    /**
     * Empties the adapter under its lock instead of hiding child views; the visibility of the
     * recycler, progress and error views stays as it was.
     */
    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public final void hideAll() {
        ContentAdapter adapter = getAdapter();
        Object lock = adapter.lock;
        synchronized (lock) {
            adapter.items.clear();
            adapter.group = null;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDetachedFromWindow() {
        dismissPopup();
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onVisibilityChanged(@NonNull View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Visibility 0 is VISIBLE, so any other visibility closes the popup.
        if (visibility != 0) {
            dismissPopup();
        }
    }

    public final void show() {
        // Skipped while the error view is visible, so a failed load keeps showing retry. Progress
        // appears only for an empty adapter; a group that is already loaded shows its stickers at
        // once.
        if (this.errorView.getVisibility() != 0) {
            attachAdapter();
            if (this.adapter.getItemCount() == 0) {
                showProgress();
            }
            View view = this.recyclerView;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing when no popup is open. Otherwise the parent may intercept touches again, and
     * the window is dismissed and dropped, with any exception from dismiss swallowed.
     */
    public final void dismissPopup() {
        if (!this.popupShowing) {
            return;
        }
        this.popupShowing = false;
        getParent().requestDisallowInterceptTouchEvent(false);
        try {
            if (this.popupWindow != null) {
                this.popupWindow.dismiss();
                this.popupWindow = null;
            }
        } catch (Exception unused) {
        }
    }

    public final void reportClick() {
        if (this.trackCallback != null) {
            TrackCallback trackCallback = this.trackCallback.get();
            if (trackCallback != null) {
                // Reports a click event for the current group under this panel's layout name.
                trackCallback.onTrack(this, this.stickerGroup, getKAELayout(), "click");
            }
        }
    }

    @Override // com.bralerix.inputmethod.keyboard.BaseItemView
    public void setColor(int i) {
        super.setColor(i);
        // The adapter's background colour follows the panel tint.
        getAdapter().backgroundColor = i;
    }

    public void setOnTrackCallback(TrackCallback trackCallback) {
        this.trackCallback = new WeakReference<>(trackCallback);
    }

    /**
     * Each call replaces the grid manager with one span per item and 5 or 4 columns. A blank key
     * shows the empty view; a group that has stickers is shown directly and scrolled to the top; a
     * group with a null or empty sticker list is fetched by key.
     */
    public void setSticker2Group(@NonNull Sticker2.StickerGroup group) {
        hideProgress();
        int integer = FeatureFlags.isLargeScreen() ? 5 : 4;
        this.gridLayoutManager = new GridLayoutManager(getContext(), integer);
        this.gridLayoutManager.setSpanSizeLookup(new SingleSpanSizeLookup());
        getRecyclerView().setLayoutManager(this.gridLayoutManager);
        if (TextUtils.isEmpty(group.key)) {
            showEmptyView();
        } else if (group.stickers != null && group.stickers.size() != 0) {
            // stickerGroup is stored only in this branch; the fetch path leaves the previous group
            // in place.
            this.stickerGroup = group;
            getAdapter().group = group;
            getAdapter().setItems(group.stickers);
            getRecyclerView().smoothScrollToPosition(0);
        } else {
            setSticker2GroupKey(group.key);
        }
    }

    public void setSticker2GroupKey(@NonNull String str) {
        showProgress();
        RequestManager requestManager = RequestManager.getInstance();
        AppLocale appLocale = AppLocale.INSTANCE;
        // The request is kept so clearAdapter can cancel it; the group key is sent with the app
        // locale's language code, and the reply arrives asynchronously.
        this.stickerRequest = requestManager.getApi().getStickerGroup(str, appLocale.getLocale().getLanguage());
        this.stickerRequest.enqueue(new ContentCallback(this));
    }
}
