/*
 * Base frame for keyboard panels that show a RecyclerView, a progress wheel and an error view, all
 * inflated from one layout in the constructor. Subclasses supply the adapter, the layout manager,
 * the content loading and a layout name, while this class switches which of the three children is
 * visible. reload hides the error, shows progress and calls loadContent, and onRetry routes the
 * error view's retry tap back to reload. Scroll state changes go to ScrollHelper when the list
 * turns idle, and to an optional ScrollCallback on every change.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.inputmethod.keyboard.views.ErrorView;
import com.bralerix.widget.ProgressWheel;

import actions.KeyboardActionListener;
import scroll.ScrollCallback;
import util.ScrollHelper;

public abstract class BaseItemView extends FrameLayout implements ScrollCallback, ErrorView.RetryListener {
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Starts at -1, so the adapter built in the constructor always gets -1; setColor cannot have
     * run that early.
     */
    public int color = -1;
    public ErrorView errorView;
    public ProgressWheel progressBar;
    public RecyclerView recyclerView;
    public ScrollCallback scrollListener;

    public interface Clearable {
        void clear();
    }

    public BaseItemView(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(context);
        int i = R.layout.keyboard_search_base_view;
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this frame.
        View inflate = from.inflate(i, this, false);
        addView(inflate);
        this.progressBar = inflate.findViewById(R.id.progress_bar);
        this.recyclerView = inflate.findViewById(R.id.recycler_view);
        this.errorView = inflate.findViewById(R.id.error);
        // createAdapter runs inside this constructor, before a subclass's own field initializers
        // and constructor body run, so any subclass field it reads still holds its default. The
        // adapter is only created here; attachAdapter attaches it.
        this.adapter = createAdapter(context);
        RecyclerView.LayoutManager createLayoutManager = createLayoutManager();
        this.recyclerView.setLayoutManager(createLayoutManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                // State 0 is SCROLL_STATE_IDLE; the listener below is told about the dragging and
                // settling states too.
                if (i == 0) {
                    ScrollHelper.onScrollIdle();
                }
                ScrollCallback scrollCallback = BaseItemView.this.scrollListener;
                if (scrollCallback != null) {
                    scrollCallback.onScroll();
                }
            }
        });
    }

    /**
     * A Clearable adapter drops its data first, then the adapter is detached; the adapter field is
     * kept, so attachAdapter can attach the same instance again.
     */
    public void clearAdapter() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = this.adapter;
        if (adapter instanceof Clearable) {
            ((Clearable) adapter).clear();
        }
        this.recyclerView.setAdapter(null);
    }

    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context);

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void loadContent();

    public final void hideError() {
        ErrorView errorView = this.errorView;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        return this.adapter;
    }

    public abstract String getKAELayout();

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final void hideProgress() {
        ProgressWheel progressWheel = this.progressBar;
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
    }

    public void reload() {
        hideError();
        showProgress();
        loadContent();
    }

    /**
     * Acts only when nothing is attached, so repeated calls do not rebind the list; if the adapter
     * field is null, it is rebuilt first.
     */
    public final void attachAdapter() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null && recyclerView.getAdapter() == null) {
            if (this.adapter == null) {
                this.adapter = createAdapter(getContext());
            }
            this.recyclerView.setAdapter(this.adapter);
        }
    }

    @Override
    public final void onRetry(ErrorView errorView) {
        // Only a retry from a view equal to this panel's own error view triggers reload.
        if (errorView.equals(this.errorView)) {
            reload();
        }
    }

    public void setColor(int i) {
        this.color = i;
        ErrorView errorView = this.errorView;
        if (errorView != null) {
            errorView.setColor(i);
        }
        // The ProgressWheel is handled through its ProgressBar type, and SRC_ATOP tints the
        // spinner's indeterminate drawable with the given color.
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(i, PorterDuff.Mode.SRC_ATOP);
        }
    }

    public void setKeyboardActionListener(KeyboardActionListener listener) {
    }

    @Override
    public void onScroll() {
    }

    public void setOnScrollListener(ScrollCallback scrollCallback) {
        this.scrollListener = scrollCallback;
    }

    public void setScrollToLast(boolean z10) {
    }

    /**
     * Unlike showError, the empty state offers no retry listener.
     */
    public void showEmptyView() {
        hideProgress();
        getRecyclerView().setVisibility(View.GONE);
        this.errorView.showEmpty();
        this.errorView.setVisibility(View.VISIBLE);
    }

    public final void showError() {
        hideProgress();
        getRecyclerView().setVisibility(View.GONE);
        // Passes this panel as the retry listener, so a tap comes back through onRetry.
        this.errorView.showRetry(this);
        this.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Showing progress also hides the error view but leaves the recycler's visibility as it is.
     */
    public final void showProgress() {
        ProgressWheel progressWheel = this.progressBar;
        if (progressWheel != null) {
            progressWheel.setVisibility(View.VISIBLE);
        }
        hideError();
    }

    /**
     * Hides all three children; a later show has to make the recycler visible again.
     */
    public void hideAll() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
        ProgressWheel progressWheel = this.progressBar;
        if (progressWheel != null) {
            progressWheel.setVisibility(View.GONE);
        }
        ErrorView errorView = this.errorView;
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }
}
