/*
 * Opens the theme detail screen for a tapped "for you" thumbnail, then logs the tap. The
 * thumbnail's fields are copied into a Theme object and sent as an intent extra, with the
 * localized category title, the list position and two flags set to true. The event then records
 * the name, the position and a matching "ad_on" value as strings.
 */
package foryou;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.store.foryou.model.ForyouThumb;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

public final class ForyouThumbClickListener implements View.OnClickListener {

    public final ForyouThumb thumb;
    public final int position;
    public final ForyouAdapter adapter;

    public ForyouThumbClickListener(ForyouAdapter adapter, ForyouThumb thumb, int position) {
        this.adapter = adapter;
        this.thumb = thumb;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ForyouAdapter foryouAdapter = adapter;
        ForyouThumb thumbItem = thumb;
        int pos = position;
        // Only the download URL, preview, key, name and package are filled; every other Theme
        // field keeps its default.
        Theme oldTheme = new Theme();
        oldTheme.download_url = thumbItem.getDownloadUrl();
        oldTheme.preview = thumbItem.getCover();
        oldTheme.key = thumbItem.getKey();
        oldTheme.name = thumbItem.getName();
        oldTheme.pkg_name = thumbItem.getPackageName();
        String foryouTitle = foryouAdapter.context.getString(R.string.title_category_foryou);
        ThemeDetailActivity.Launcher launcher = ThemeDetailActivity.intentBuilder;
        Context context = foryouAdapter.context;
        String category = "store_foryou";
        // The same "store_foryou" string is later the first argument of logEvent.
        Intent intent = launcher.newIntent(context, category);
        // The detail screen has to read these exact key strings, spelling included, to get the
        // values.
        intent.putExtra("key_theme", oldTheme);
        intent.putExtra("key_category_name", foryouTitle);
        intent.putExtra("key_postion", pos);
        intent.putExtra("key_show_ad", true);
        intent.putExtra("key_for_vip", true);
        // Starts the activity from the adapter's context before logging, so the event is recorded
        // only after startActivity returns normally.
        context.startActivity(intent);
        // log the click on this foryou theme
        AppEventLogger.EventParams extras = new AppEventLogger.EventParams();
        String thumbName = thumbItem.getName();
        extras.bundle.putString("n", thumbName);
        // "ad_on" is always "true" here, matching the key_show_ad extra sent above.
        String e = String.valueOf(true);
        extras.bundle.putString("ad_on", e);
        extras.bundle.putString("s", "theme_key");
        extras.bundle.putString("tag", "theme_foryou");
        String p = String.valueOf(pos);
        extras.bundle.putString("p", p);
        AppEventLogger.logEvent("store_foryou", "card", "item", extras);
    }
}
