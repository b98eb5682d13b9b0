/*
 * Handles the OK tap on the wallpaper result screen. It reports the action to the activity, closes
 * the screen with RESULT_OK, and logs an "ok_click" analytics event for the
 * "wallpaper_result_page" page.
 */
package app.charge2;

import android.app.Activity;
import android.content.Context;

import com.bralerix.ui.result.WallpaperResultActivity;

import analytics.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WallpaperOkClickAction extends Lambda implements Function0 {
    public final WallpaperResultActivity activity;

    public WallpaperOkClickAction(WallpaperResultActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        WallpaperResultActivity activity = this.activity;
        activity.reportAction("ok");
        // The result has to be set before finish() so that the caller receives RESULT_OK.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();

        // The activity is still usable as a context here, because finish() only schedules
        // teardown. The extras passed to reportEvent come from a helper that is given the
        // application context.
        WallpaperResultActivity context = this.activity;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        Analytics.reportEvent(context, "wallpaper_result_page", "ok_click", com.google.gson.internal.b.eventExtras(applicationContext));
        return Unit.INSTANCE;
    }
}
