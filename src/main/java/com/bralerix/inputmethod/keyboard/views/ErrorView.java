package com.bralerix.inputmethod.keyboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * The state view of a keyboard panel's list: a message and one action button, shown either as
 * "nothing here" (the button does what setOnActionClickListener says) or as a load error (the
 * button retries).
 */
public class ErrorView extends LinearLayout {
    public final TextView messageView;
    public final Button actionButton;
    private OnActionClickListener actionClickListener;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        addView(messageView);
        actionButton = new Button(context);
        addView(actionButton);
    }

    public void setColor(int color) {
        messageView.setTextColor(color);
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
        actionButton.setOnClickListener(v -> {
            if (actionClickListener != null) {
                actionClickListener.onActionClick(this);
            }
        });
    }

    /** Nothing to show: the button runs the action listener, if any. */
    public void showEmpty() {
        messageView.setText(R.string.keyboard_panel_empty);
        actionButton.setText(R.string.keyboard_panel_add);
        actionButton.setVisibility(actionClickListener != null ? VISIBLE : GONE);
        setOnActionClickListener(actionClickListener);
    }

    /** Loading failed: the button asks listener to retry. */
    public void showRetry(RetryListener listener) {
        messageView.setText(R.string.keyboard_panel_error);
        actionButton.setText(R.string.keyboard_panel_retry);
        actionButton.setVisibility(VISIBLE);
        actionButton.setOnClickListener(v -> listener.onRetry(this));
    }

    public interface OnActionClickListener {
        void onActionClick(ErrorView view);
    }

    public interface RetryListener {
        void onRetry(ErrorView view);
    }
}
