/*
 * Sets a horizontal LinearLayoutManager when none came from the attributes. Its touch dispatch
 * forbids the parent from intercepting on every down, and lets the parent take over again only
 * once a move turns mostly vertical.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that lists horizontally unless given another layout manager, and keeps its
 * parent from taking the touch while the user drags it sideways inside a vertical list.
 */
public class HorizontalRecyclerView extends RecyclerView {

    private float mDownX;
    private float mDownY;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The RecyclerView constructor may already have created a manager from the layoutManager
        // attribute; that one is kept.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            mDownX = e.getX();
            mDownY = e.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null) {
            float dx = Math.abs(e.getX() - mDownX);
            float dy = Math.abs(e.getY() - mDownY);
            // The gesture is handed back only when vertical travel passes the touch slop and
            // exceeds horizontal travel: with slop 16, dx 5 and dy 30 hand it back, while dx 40
            // and dy 30 keep it.
            if (dy > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dy > dx) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.dispatchTouchEvent(e);
    }
}
