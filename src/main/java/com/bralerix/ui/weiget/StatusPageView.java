/*
 * Builds its children in code: a centred ProgressBar and a centred column holding an error message
 * and a retry text. Both start hidden and the container itself is GONE. setLoadingVisible and
 * setErrorVisible each toggle one child and then recompute the container's visibility, so it is
 * visible exactly while at least one child is. Retry clicks go to retryListener, which can be
 * replaced at any time.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loading and error state of a list page: a progress bar while loading, an error line with a
 * retry button after a failure. It is shown only while one of the two is on.
 */
public final class StatusPageView extends FrameLayout {
    /**
     * May stay null; retry clicks are then ignored.
     */
    public Function0<Unit> retryListener;
    public final ProgressBar loadingView;
    public final LinearLayout errorView;
    public final TextView retryView;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(context);
        message.setText(R.string.connection_error_network);
        errorView.addView(message);
        retryView = new TextView(context);
        retryView.setId(R.id.statusPageRetry);
        retryView.setText(R.string.retry);
        // Padding is in raw pixels, not dp, so the touch area changes with screen density.
        retryView.setPadding(24, 24, 24, 24);
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryListener != null) {
                    retryListener.invoke();
                }
            }
        });
        errorView.addView(retryView);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Everything starts hidden, which is the same result updateVisibility would compute with
        // both children gone.
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        setVisibility(GONE);
    }

    public final void setRetryListener(Function0<Unit> listener) {
        this.retryListener = listener;
    }

    public final void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    public final void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
        updateVisibility();
    }

    private void updateVisibility() {
        // Loading and error can both be on at once; neither setter hides the other child, so both
        // would then show stacked at the centre.
        boolean shown = loadingView.getVisibility() == VISIBLE || errorView.getVisibility() == VISIBLE;
        setVisibility(shown ? VISIBLE : GONE);
    }
}
