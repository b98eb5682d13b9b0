/*
 * Shows the app settings list and turns a tapped item into the matching screen or action. The
 * constructor sets up a lazily created SettingsViewModel, the list adapter and an activity-result
 * launcher. createBinding inflates the layout, initViews attaches the adapter and toolbar, and
 * initData installs the click handler. Before the dictionary, language and settings items open,
 * launchSetupKeyboard checks whether keyboard setup is still needed and, if so, starts setup
 * instead.
 */
package com.bralerix.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.settings.SettingsAdapter;
import app.settings.SettingsItem;
import app.settings.SettingsResultCallback;
import app.settings.SettingsViewModel;

import settings.AppSettingsHolder;
import appstate.SoundPlayer;

import base.BindingActivity;

import binding.ActivityAppSettingsBinding;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.WebViewActivity;

import common.LanguageRegistry;


import extras.SetupExtras;

import app.setup.FeatureCheck;

import launchers.LauncherUtils;

import board.menu.NavClickListener;

import loader.SettingsLoader;

import app.ui.observers.ViewStateObserver;

import textutils.StringBuilders;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppSettingsActivity extends BindingActivity {
    public static final Companion Companion = new Companion();
    public final SettingsAdapter adapter;
    /**
     * Registered in the constructor, before the activity starts, which the activity result API
     * requires; launchSetupKeyboard launches setup through it.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;
    /**
     * The SettingsViewModel is created or fetched only on the first getValue, using the store and
     * factory supplied by the two getter objects.
     */
    public final ViewModelLazy viewModel;

    public static final class Companion {

        public final void start(Context context) {
            context.startActivity(new Intent(context, com.bralerix.ui.settings.AppSettingsActivity.class));
        }
    }

    public AppSettingsActivity() {
        ViewModelFactoryGetter viewModelFactoryGetter = new ViewModelFactoryGetter(this);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreGetter(this), viewModelFactoryGetter);
        this.adapter = new SettingsAdapter();
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), SettingsResultCallback.instance);
        this.setupLauncher = launcher;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = this.getLayoutInflater().inflate(R.layout.activity_app_settings, null, false);
        // id holds the view currently being looked up, so the exception names the first one
        // missing. A layout without recycler_list1 reports that id, and one with the list but
        // without tool_bar reports tool_bar.
        int id = R.id.recycler_list1;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_list1);
        if (recyclerView != null) {
            id = R.id.tool_bar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.tool_bar);
            if (toolbar != null) {
                return new ActivityAppSettingsBinding((LinearLayout) view, recyclerView, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override 
    public final void initData() {
        ((SettingsViewModel)this.viewModel.getValue()).itemClickEvent.observe(this, new ViewStateObserver(this, 7));
        // Maps SettingsItem.type to an action: 1 dictionary, 3 language, 5 settings, 6 feedback
        // mail, 7 FAQ page, 9 about, 11 share. Any other type does nothing and still returns Unit.
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                SettingsItem item = (SettingsItem) obj;
                AppSettingsActivity activity = AppSettingsActivity.this;
                int type = item.type;
                if (type == 1) {
                    // When setup is launched instead, the system dictionary screen is not started
                    // and its event is not logged.
                    if (!activity.launchSetupKeyboard()) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.USER_DICTIONARY_SETTINGS");
                        intent.addFlags(0x10000000);
                        activity.startActivity(intent);
                        AppEventLogger.report(activity, "app_menu", "personal_dictionary", "item");
                    }
                } else if (type == 3) {
                    // The language screen also needs LanguageRegistry's language list to be
                    // non-null; otherwise the tap does nothing.
                    if (!activity.launchSetupKeyboard() && LanguageRegistry.instance.languages != null) {
                        Intent intent = new Intent();
                        intent.setClass(activity, LanguageChooserActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        activity.startActivity(intent);
                        AppEventLogger.report(activity, "app_menu", "language", "item");
                    }
                } else if (type == 9) {
                    activity.startActivity(new Intent(activity, AboutActivity.class));
                    AppEventLogger.report(activity, "app_menu", "about", "item");
                } else if (type == 11) {
                    try {
                        // The share text is the about_share_content string filled with the app
                        // name, with the store link appended directly after it.
                        String content = activity.getString(R.string.about_share_content, activity.getString(com.kika.modulesystem.R.string.app_name)) + "https://play.google.com/store/apps/details?id=YOUR_PACKAGE_NAME";
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.TEXT", content);
                        intent.setFlags(0x10000000);
                        activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.title_about)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The share event is logged even when building or starting the chooser failed.
                    AppEventLogger.report(activity, "app_menu", "share", "item");
                } else if (type == 5) {
                    if (!activity.launchSetupKeyboard()) {
                        // If SettingsLoader has not finished loading, a toast is shown instead,
                        // and the settings event is logged either way.
                        if (SettingsLoader.isLoaded()) {
                            activity.startActivity(new Intent(activity, SettingsActivity.class));
                        } else {
                            activity.showToast(R.string.setting_load_failed);
                        }
                        AppEventLogger.report(activity, "app_menu", "settings", "item");
                    }
                } else if (type == 6) {
                    String email = activity.getString(R.string.email);
                    String subject = activity.getString(R.string.title_feedback);
                    try {
                        Uri uri = Uri.parse("mailto:" + email);
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.addFlags(0x10000000);
                        intent.setData(uri);
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        intent.putExtra("android.intent.extra.TEXT", "");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        // No mail app available.
                    }
                    // Feedback is logged whether or not starting the mail intent succeeded.
                    AppEventLogger.report(activity, "app_menu", "feedback", "item");
                } else if (type == 7) {
                    Locale locale = activity.getResources().getConfiguration().locale;
                    // Builds the FAQ query from the API base URL, with the resource locale's
                    // language after lang= and then the country= key.
                    StringBuilder builder = androidx.activity.result.a_2.b(app.retrofit.ApiClient.baseUrl() + "assets/getAssets?packageName=", "YOUR_ASSETS_PACKAGE_NAME", "&lang=").append(locale.getLanguage()).append("&country=");
                    // "US" is kept only when reading the default locale's country throws.
                    String country = "US";
                    try {
                        country = Locale.getDefault().getCountry();
                    } catch (Exception e) {
                        // Keep the default country.
                    }
                    // For language en and country GB the builder ends in
                    // lang=en&country=GB&version=0&phone=. The device manufacturer and &type=faq
                    // are then passed to appendAndBuild to finish the URL.
                    String url = StringBuilders.appendAndBuild(builder.append(country).append("&version=0&phone="), Build.MANUFACTURER, "&type=faq");
                    String title = activity.getString(R.string.title_faq);
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title", title);
                    intent.putExtra("url", url);
                    // WebViewActivity receives the page title and URL as the "title" and "url"
                    // extras.
                    activity.startActivity(intent);
                    AppEventLogger.report(activity, "app_menu", "help", "item");
                }
                return Unit.INSTANCE;
            }
        }
        // The adapter calls this handler with the clicked SettingsItem as its single argument.
        this.adapter.onItemClickListener = new ItemClickHandler();
    }

    public final boolean launchSetupKeyboard() {
        // Returns true only when setup was launched, so callers skip their own screen; false lets
        // them continue.
        if(FeatureCheck.needsSetup(this)) {
            SoundPlayer soundPlayer = AppSettingsHolder.SettingsHolder.instance.soundPlayer;
            String path = null;
            // A missing sound player gives an empty name and an empty path in the bundle rather
            // than nulls.
            String name = soundPlayer != null ? soundPlayer.name : null;
            if(name == null) {
                name = "";
            }

            if(soundPlayer != null) {
                path = soundPlayer.path;
            }

            Bundle bundle = SetupExtras.build("settings", name, path != null ? path : "");
            Intent intent = new Intent(this, SetupKeyboardActivity.class);
            intent.putExtra("extra_bundle", bundle);
            // The result comes back through SettingsResultCallback, which was registered with
            // setupLauncher.
            LauncherUtils.safeLaunch(this.setupLauncher, intent);
            return true;
        }
        return false;
    }

    public final void showToast(int resId) {
        // Shows a short toast; it is used for setting_load_failed when settings have not loaded.
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the adapter to the recycler view, so the list shows what SettingsAdapter holds, and
     * sets the toolbar's navigation listener.
     */
    @Override
    public final void initViews() {
        ((ActivityAppSettingsBinding)this.getBinding()).recyclerView.setAdapter(this.adapter);
        ((ActivityAppSettingsBinding)this.getBinding()).toolbar.setNavigationOnClickListener(new NavClickListener(this, 5));
    }
}
