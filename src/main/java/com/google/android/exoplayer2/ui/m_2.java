package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bralerix.ui.main.MainActivity;

import java.util.Map;

/**
 * The app's click listener under this short name (not part of ExoPlayer); kind picks the action.
 */
public final class m_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public m_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                // MainActivity tab icon: shows the tab whose icon was clicked.
                MainActivity activity = (MainActivity) this.target;
                for (Map.Entry<Integer, AppCompatImageView> entry : activity.tabViews.entrySet()) {
                    if (entry.getValue() == view) {
                        activity.selectTab(entry.getKey(), false);
                    }
                }
                return;
            }
            default:
                // ThemeDetailActivity close icon: the same as its back key.
                ((Activity) this.target).onBackPressed();
        }
    }
}
