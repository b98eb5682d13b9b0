package util;

import com.bumptech.glide.Glide;

import core.AppContextHolder;

/** Image loading pauses while a keyboard list flings; an idle list lets it go on. */
public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void onScrollIdle() {
        Glide.with(AppContextHolder.getInstance().getContext()).resumeRequests();
    }
}
