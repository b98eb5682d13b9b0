package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView that asks its listener for more items when scrolled to the end. */
public class AutoMoreRecyclerView extends RecyclerView {
    public OnLoadMoreListener onLoadMoreListener;
    /** Set while a page loads and after the last page: no more is asked for then. */
    public boolean loading;
    public boolean noMore;

    public AutoMoreRecyclerView(Context context) {
        this(context, null);
    }

    public AutoMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && !this.loading && !this.noMore && this.onLoadMoreListener != null && !canScrollVertically(1)) {
            this.onLoadMoreListener.onLoadMore();
        }
    }

    public void showLoading() {
        this.loading = true;
        this.noMore = false;
    }

    public void hideLoading() {
        this.loading = false;
    }

    public void showNoMore() {
        this.noMore = true;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
