package com.google.gson.internal;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputConnection;

import java.util.Locale;


import app.ads.load.AdConfigRegistry;

import com.android.inputmethod.latin.LatinIME;
import com.tallatro.charge.data.model.BgContent;
import com.tallatro.widget.wallpaper.ImageBackgroundView;
import com.tallatro.widget.wallpaper.ParallaxBackgroundView;
import com.tallatro.widget.wallpaper.VideoBackgroundView;

import tracking.TrackEvent;

/**
 * The app's shared static helpers that its callers reach under this short name (not part of Gson).
 */
public final class b {

    /** The parameters every analytics event carries: app version and language. */
    public static TrackEvent.Extra eventExtras(Context context) {
        TrackEvent.Extra params = new TrackEvent.Extra();
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        params.put("version", version);
        params.put("lang", Locale.getDefault().getLanguage());
        return params;
    }

    /** The character of a hex code point ("1f60a"); a hex that is none gives fallback's, or "" if it is negative. */
    public static String codePointText(String hex, int fallback) {
        int codePoint;
        try {
            codePoint = Integer.parseInt(hex, 16);
            if (!Character.isValidCodePoint(codePoint)) {
                codePoint = fallback;
            }
        } catch (NumberFormatException e) {
            codePoint = fallback;
        }
        return codePoint < 0 ? "" : new String(Character.toChars(codePoint));
    }

    /** Preview pages cycle WhatsApp, Telegram, all: position of a WhatsApp page. */
    public static boolean isWhatsAppPage(int position) {
        return position % 3 == 0;
    }

    /** Position of a Telegram page. */
    public static boolean isTelegramPage(int position) {
        return position % 3 == 1;
    }

    /** A PendingIntent that starts the activity of intent. */
    public static PendingIntent activityPendingIntent(Context context, Intent intent) {
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Requests the shared rewarded ad along with the main screen's other placements. */
    public static void loadRewardedAd(Activity activity) {
        AdConfigRegistry.instance.load(activity, "general_rewarded", null);
    }

    /**
     * The view showing a background's image, video, gravity or parallax source, in that order;
     * current is reused when it is already of that kind. Null when the background has none of them.
     */
    public static View backgroundView(BgContent bgContent, Context context, View current, float viewScale) {
        if (bgContent.getImageUri() != null) {
            ImageBackgroundView view = current instanceof ImageBackgroundView ? (ImageBackgroundView) current : new ImageBackgroundView(context, null);
            view.setData(bgContent.getImageUri());
            return view;
        }
        if (bgContent.getVideoUri() != null) {
            VideoBackgroundView view = current instanceof VideoBackgroundView ? (VideoBackgroundView) current : new VideoBackgroundView(context, null);
            view.setData(bgContent.getVideoUri());
            return view;
        }
        if (bgContent.getBoxElements() != null) {
            com.tallatro.widget.wallpaper.GravityBackgroundView view = current instanceof com.tallatro.widget.wallpaper.GravityBackgroundView
                    ? (com.tallatro.widget.wallpaper.GravityBackgroundView) current : new com.tallatro.widget.wallpaper.GravityBackgroundView(context, null);
            view.setViewScale(viewScale);
            view.setData(bgContent.getBoxElements());
            return view;
        }
        if (bgContent.getParallax() != null) {
            ParallaxBackgroundView view = current instanceof ParallaxBackgroundView ? (ParallaxBackgroundView) current : new ParallaxBackgroundView(context, null);
            view.setData(bgContent.getParallax());
            return view;
        }
        return null;
    }

    /** Before the keyboard's menu opens: the word being composed is kept as typed. */
    public static void finishComposingText() {
        LatinIME ime = LatinIME.instance;
        InputConnection connection = ime != null ? ime.getCurrentInputConnection() : null;
        if (connection != null) {
            connection.finishComposingText();
        }
    }
}
