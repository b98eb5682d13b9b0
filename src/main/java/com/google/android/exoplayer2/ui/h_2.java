package com.google.android.exoplayer2.ui;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.BaseBindingFragment;

import com.bralerix.data.model.ApplySucceedItem;
import com.bralerix.ui.main.MainActivity;

/**
 * The app's click listener under this short name (not part of ExoPlayer); kind picks the action.
 */
public final class h_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public h_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4:
                // Apply-succeeded row: runs the row's own action.
                ((ApplySucceedItem) this.target).getOnClick().invoke();
                return;
            case 7:
                // HomeFragment refresh: sets the preview and its clicks up again.
                ((BaseBindingFragment) this.target).setupPreviewClicks();
                return;
            case 8: {
                // Empty charge-pack list, "find more": shows the charge tab of the main screen.
                FragmentActivity activity = ((Fragment) this.target).getActivity();
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectTab(2, false);
                }
                return;
            }
            default:
                // AboutActivity toolbar navigation.
                ((Activity) this.target).finish();
        }
    }
}
