/*
 * Shows the stickers of one recommended group fetched from the server, with an action cell at the
 * end that saves that whole group locally. loadRecommend sends the request with a comma-separated
 * exclude list and hides the grid behind progress. RecommendCallback then fills the adapter or
 * shows the error or empty view. After a successful save, the group's key joins exclude and a new
 * recommendation is requested, so later requests exclude it too.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Response;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.bralerix.model.Sticker2;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.ui.Sticker2StoreActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Set;

import keyboard.KeyboardInfo;
import sticker.StickerManager;
import stickerui.RecommendHost;
import stickerui.TrackCallback;

/**
 * Represents sticker group recommend view.
 */
public class Sticker2RecommendView extends BaseItemView implements RecommendHost, StickerManager.StickerSaveCallback {
    private static final String TAG = "Sticker2";

    /**
     * The latest recommendation call, kept so release can cancel it.
     */
    public retrofit2.Call<ResultData<Sticker2.Stickers>> request;
    /**
     * Held weakly, so this view does not keep the tracker alive; onSuccess reports only while the
     * referent still exists.
     */
    public WeakReference<TrackCallback> trackCallback;
    public StickerManager.SaveGroupTask saveTask;
    /**
     * Outer listener that onSaveFailed and onSaveSucceed forward to, set through
     * setSaveGroupCallback; it may be null.
     */
    public StickerManager.StickerSaveCallback saveCallback;

    /**
     * Adds one action cell after the base adapter's stickers; the action saves the same group
     * whose stickers are shown.
     */
    public static final class RecommendAdapter extends StickerAdapter {

        public RecommendHost callback;

        public RecommendAdapter(@ColorInt int color, ClickListener listener, RecommendHost callback) {
            super(color, listener);
            this.callback = callback;
        }

        /**
         * An empty list gets no action cell, so an empty group shows nothing. Otherwise one
         * position is added: 8 stickers give 9 items, with the action at index 8.
         */
        @Override
        public final int getItemCount() {
            int count = super.getItemCount();
            if (count == 0) return 0;
            return count + 1;
        }

        @Override
        public final int getItemViewType(int position) {
            // the last position holds the action button
            if (getItemCount() > 0 && position == getItemCount() - 1) {
                return 2;
            } else {
                return VIEW_TYPE_DEFAULT;
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ActionViewHolder) {
                ((ActionViewHolder) holder).button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            Sticker2.StickerGroup group = RecommendAdapter.this.group;
                            Sticker2RecommendView view = (Sticker2RecommendView) callback;
                            view.saveTask =
                                new StickerManager.SaveGroupTask(
                                    v.getContext().getApplicationContext(), group, view);
                            // The save runs on the shared thread pool, and the task is stored on
                            // the view so release can cancel it.
                            view.saveTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                            // report to AppEventLogger
                            AppEventLogger.EventParams params = new AppEventLogger.EventParams();
                            params.put("group_id", group.key);
                            AppEventLogger.logEvent(view.getKAELayout(), "add",
                                "item", params);
                        }
                    }
                });
            } else {
                super.onBindViewHolder(holder, position);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == 2) {
                View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_sticker2_recommend_action, parent, false);
                return new ActionViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Each failure outcome shows the error view, and a success with no groups shows the empty
     * view.
     */
    public final class RecommendCallback extends RequestManager.Callback {
        @Override
        public final void onFailure(Response response, String message) {
            showError();
        }

        @Override
        public final void onSuccess(Response response, Object data) {
            //noinspection unchecked
            ResultData<Sticker2.Stickers> result = (ResultData<Sticker2.Stickers>) data;
            if (result == null || result.data == null || result.data.stickers == null
                || result.data.stickers.size() <= 0) {
                showEmptyView();
                return;
            }

            // Only the first returned group is shown; the grid that loadRecommend hid is made
            // visible again and scrolled to the top for the new items.
            hideProgress();
            getRecyclerView().setVisibility(View.VISIBLE);
            Sticker2.StickerGroup first = result.data.stickers.get(0);
            StickerAdapter adapter = getAdapter();
            adapter.group = first;
            adapter.setItems(first.stickers);
            getRecyclerView().smoothScrollToPosition(0);

            // Tracking fires only when a callback was set, its referent is still alive and the
            // adapter holds a group.
            if (trackCallback != null) {
                TrackCallback tc = trackCallback.get();
                Sticker2.StickerGroup group = getAdapter().group;
                if (tc != null && group != null) {
                    tc.onTrack(Sticker2RecommendView.this, group, getKAELayout(), "recommend");
                }
            }
        }

        @Override
        public final void onCancel(Response response) {
            showError();
        }

        @Override
        public final void onException(Throwable throwable) {
            showError();
        }

        @Override
        public final void onNetworkError(IOException e) {
            showError();
        }

        @Override
        public final void onServerError(RequestManager.Error error, String message) {
            showError();
        }
    }

    @Override
    public final void onSaveFailed(Sticker2.StickerGroup group) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "RecommendView->Save group to local failed!\n\t" + group);
        }
        StickerManager.StickerSaveCallback cb = saveCallback;
        if (cb != null) {
            cb.onSaveFailed(group);
        }
    }

    @Override
    public final void onSaveSucceed(Sticker2.StickerGroup group) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "RecommendView->Save group to local succeed!\n\t" + group);
        }

        StickerManager.StickerSaveCallback cb = saveCallback;
        if (cb != null) {
            cb.onSaveSucceed(group);
        }

        // Reload recommend sticker group
        exclude = TextUtils.isEmpty(exclude) ? group.key : exclude + "," + group.key;
        loadRecommend(exclude);
    }

    /**
     * Builds the ClickContext and keeps it in clickContext. Sticker cells cast their listener to
     * ClickContext on a tap, so the listener passed to the adapter must be one.
     */
    @Override
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context) {
        clickContext = new StickerAdapter.ClickContext(
            context,
            KeyboardInfo.getGroupPath(),
            getKAELayout());
        return new RecommendAdapter(color, clickContext, this);
    }

    @Override
    public RecommendAdapter getAdapter() {
        return (RecommendAdapter) super.getAdapter();
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        GridLayoutManager lm = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        lm.setSpanSizeLookup(new RecommendSpanLookup(this, lm));
        return lm;
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE_ACTION = 0;
        public AppCompatTextView button;

        public ActionViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.button);
        }
    }

    public void setOnTrackCallback(TrackCallback cb) {
        trackCallback = new WeakReference<>(cb);
    }

    public void setSaveGroupCallback(StickerManager.StickerSaveCallback callback) {
        saveCallback = callback;
    }

    /**
     * Joins the keys with commas in the set's iteration order, so {a, b} gives a,b and an empty
     * set gives an empty string.
     */
    public void setExclude(Set<String> exclude) {
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (String k : exclude) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(k);
            ++i;
        }
        this.exclude = sb.toString();
    }

    @Override
    public final void loadContent() {
        String key = null;
        if (!TextUtils.isEmpty(key)) {
            loadRecommend(key);
        }
    }

    /**
     * The key is both sent as the exclusion list and stored as exclude, so reload repeats the same
     * request. The grid stays hidden and progress shows until RecommendCallback responds.
     */
    public final void loadRecommend(String key) {
        exclude = key;
        request = RequestManager.getInstance().getApi().getRecommendStickers(key);
        request.enqueue(new RecommendCallback());
        getRecyclerView().setVisibility(View.GONE);
        showProgress();
    }

    @Override
    public String getKAELayout() {
        return "kb_sticker_recommend";
    }

    @Override
    public final void reload() {
        hideError();
        showProgress();
        loadRecommend(exclude);
    }

    /**
     * After the base empty view is shown, its action button is restyled as a primary button; a
     * click logs the event and opens the sticker store. FLAG_ACTIVITY_NEW_TASK lets startActivity
     * work from a context that is not an Activity.
     */
    @Override
    public final void showEmptyView() {
        super.showEmptyView();
        Bundle kaeParams = new Bundle();
        kaeParams.putInt("group_count", 0);
        errorView.setOnActionClickListener(new ErrorView.OnActionClickListener() {
            @Override
            public void onActionClick(ErrorView view) {
                AppEventLogger.logEvent(getKAELayout(), "home", "click", null);

                Intent intent = new Intent(view.getContext(), Sticker2StoreActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        });

        Drawable buttonBackground = getResources().getDrawable(R.drawable.btn_primary_background);
        int buttonTextColor = getResources().getColor(R.color.text_color_white);
        errorView.actionButton.setBackground(buttonBackground);
        errorView.actionButton.setTextColor(buttonTextColor);
    }

    @Override
    public final void hideAll() {
        super.hideAll();
    }

    @Override
    public final void onHidden() {
    }

    /**
     * The save task and the request are cancelled first, before the adapter is emptied. Items and
     * group are cleared under the same lock setItems takes, then observers are notified, a
     * Clearable adapter is cleared, and the adapter is detached from the RecyclerView.
     */
    @Override
    public final void release() {
        AsyncTask task = saveTask;
        if (task != null) {
            task.cancel(true);
        }
        retrofit2.Call<ResultData<Sticker2.Stickers>> call = request;
        if (call != null) {
            call.cancel();
            request = null;
        }
        RecommendAdapter adapter = getAdapter();
        synchronized (adapter.lock) {
            adapter.items.clear();
            adapter.group = null;
        }
        adapter.notifyDataSetChanged();
        RecyclerView.Adapter<RecyclerView.ViewHolder> current = this.adapter;
        if (current instanceof BaseItemView.Clearable) {
            ((BaseItemView.Clearable) current).clear();
        }
        recyclerView.setAdapter(null);
    }

    /**
     * Comma-separated keys of groups to leave out of the recommendation request; it grows by one
     * key after each successful save.
     */
    public String exclude;
    public StickerAdapter.ClickContext clickContext;

    protected Sticker2RecommendView() {
        super(null);
    }

    /**
     * Also sets the adapter's backgroundColor, which onBindViewHolder uses to tint the default
     * sticker drawable when it first builds it.
     */
    @Override
    public void setColor(int color) {
        super.setColor(color);
        getAdapter().backgroundColor = color;
    }

}
