/*
 * Opens the tryout screen of ThemeDetailActivity with the source "download" when the download
 * dialog posts its fragment result. The request key and result bundle are not read.
 */
package themedetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.bralerix.ui.themes.detail.ThemeDetailActivity;

/**
 * The download dialog's action: the downloaded theme opens in the tryout.
 */
public final class DownloadResultListener implements FragmentResultListener {
    public final ThemeDetailActivity activity;

    public DownloadResultListener(ThemeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        activity.openTryoutWithSource("download");
    }
}
