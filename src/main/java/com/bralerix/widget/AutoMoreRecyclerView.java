package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView that asks its listener for more items when scrolled to the end. */
public class AutoMoreRecyclerView extends RecyclerView {
    public OnLoadMoreListener onLoadMoreListener;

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
        if (dy > 0 && this.onLoadMoreListener != null && !canScrollVertically(1)) {
            this.onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
