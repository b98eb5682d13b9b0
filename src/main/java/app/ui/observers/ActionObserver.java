/*
 * Routes each LiveData value to one of ten screens. The constructor fixes a case number and a
 * target object. onChanged casts both to the types that case expects, then navigates or updates
 * views. Cases 0, 2 and 5 open a tryout screen on true, show the "apply" ad if one is registered,
 * and finish the screen. Other cases push text, colours, a bitmap, lists or a theme download state
 * into the target's bindings and adapters. Any case number outside 0 to 8 falls to the
 * theme-detail branch, so the case and target given to the constructor must match or the casts
 * throw ClassCastException.
 */
package app.ui.observers;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import analytics.Analytics;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import app.ui.binding.CropBinding;
import app.ui.binding.EmoticonBinding;
import app.ui.binding.ThemeItemBinding;

import app.charge.manager.WelroLixAdapter;
import app.charge.manager.WelroLixFragment;

import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.detail.charge.ChargeDetailActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import java.util.List;

import preview.PreviewHolder;

import app.regex.StringUtils;

import app.themedetail.ThemeDownloadState;

import app.util.AppUtils;

/**
 * Shared LiveData observer; {@code caseId} selects which screen {@code target} is and how it reacts.
 */
public final class ActionObserver implements Observer {
    /**
     * Selects the switch branch in onChanged: 0 to 8 pick named screens, and every other value
     * picks the theme-detail branch.
     */
    public final int caseId;
    /**
     * The screen instance that the chosen case casts to; it must be of the type that case expects.
     */
    public final Object target;

    /**
     * Arguments come target first and case second, the reverse of the field order.
     */
    public ActionObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * LiveData calls this with each new value, and its type depends on the case, for example
     * Boolean for case 0, String for case 1 and Integer for case 3.
     */
    @Override
    public final void onChanged(Object obj) {
        // i serves as the blank-string flag in case 1 and as the loop index in case 3.
        int i = 0;
        // z is only read in case 6, where it is always reassigned before use.
        boolean z = true;
        switch (this.caseId) {
            case 0:
                ZalleRioContentActivity zalleRioContentActivity = (ZalleRioContentActivity) this.target;
                Boolean bool = (Boolean) obj;
                // A false value does nothing; only true leads to navigation.
                if (bool.booleanValue()) {
                    TryoutKeyboardActivity.IntentBuilder intentBuilder = TryoutKeyboardActivity.intentBuilder;
                    // The steps run in this order: start the tryout screen, show the "apply" ad if
                    // the registry returns one, then finish this screen. A missing config only
                    // skips the show.
                    zalleRioContentActivity.startActivity(intentBuilder.buildIntent(zalleRioContentActivity, "", null));
                    AdInstance findConfig = AdConfigRegistry.instance.findConfig("apply");
                    if (findConfig != null) {
                        findConfig.show(zalleRioContentActivity);
                    }
                    zalleRioContentActivity.finish();
                    return;
                }
                return;
            case 1:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.target;
                String str = (String) obj;
                ((EmoticonBinding) emoticonContentActivity.getBinding()).namePlaceholder.setVisibility(View.GONE);
                // Null or blank sets i to 1 and skips the text update, so a value of "  " keeps
                // the previous stateText.
                if (str == null || StringUtils.isBlank(str)) {
                    i = 1;
                }
                if (i == 0) {
                    ((EmoticonBinding) emoticonContentActivity.getBinding()).stateText.setText(str);
                    return;
                }
                return;
            case 2:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.target;
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    // Same flow as case 0, except that the tryout screen is
                    // KeyboardSoundTryActivity, started with a plain explicit Intent.
                    soundContentActivity.startActivity(new Intent(soundContentActivity, KeyboardSoundTryActivity.class));
                    AdInstance findConfig2 = AdConfigRegistry.instance.findConfig("apply");
                    if (findConfig2 != null) {
                        findConfig2.show(soundContentActivity);
                    }
                    soundContentActivity.finish();
                    return;
                }
                return;
            case 3:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.target;
                Integer num = (Integer) obj;
                // Paints every key view of the preview with the emitted colour int; an empty keys
                // array changes nothing.
                PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                View[] viewArr = previewHolder.keys;
                int length = viewArr.length;
                while (i < length) {
                    View view = viewArr[i];
                    view.setBackgroundColor(num.intValue());
                    i++;
                }
                return;
            case 4:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                Bitmap bitmap = (Bitmap) obj;
                ((CropBinding) imageCropActivity.getBinding()).cropBorder.setImageBitmap(bitmap);
                return;
            case 5:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.target;
                Boolean bool3 = (Boolean) obj;
                // Same start, show ad, finish flow as case 0, for the sticker screen.
                if (bool3.booleanValue()) {
                    TryoutKeyboardActivity.IntentBuilder intentBuilder2 = TryoutKeyboardActivity.intentBuilder;
                    sticker2ContentActivity.startActivity(intentBuilder2.buildIntent(sticker2ContentActivity, "", null));
                    AdInstance findConfig3 = AdConfigRegistry.instance.findConfig("apply");
                    if (findConfig3 != null) {
                        findConfig3.show(sticker2ContentActivity);
                    }
                    sticker2ContentActivity.finish();
                    return;
                }
                return;
            case 6:
                WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity) this.target;
                // The Boolean value is never read; any emission counts as a reward click.
                Boolean bool4 = (Boolean) obj;
                AdConfigRegistry adConfigRegistry = AdConfigRegistry.instance;
                // z ends true only when the "general_rewarded" config exists and isReady reports
                // true.
                AdInstance findConfig4 = adConfigRegistry.findConfig("general_rewarded");
                if (findConfig4 != null) {
                    z = findConfig4.isReady(null);
                } else {
                    z = false;
                }
                // show the rewarded ad when it is ready, otherwise request it and show the loading state
                if (z) {
                    // The config is looked up again instead of reusing findConfig4, and it is
                    // null-checked again.
                    AdInstance findConfig5 = adConfigRegistry.findConfig("general_rewarded");
                    if (findConfig5 != null) {
                        findConfig5.show(wallpaperDetailActivity);
                    }
                } else {
                    // The ad view model's isLoading is set before showAd is called, and the
                    // loading overlay is raised after the request.
                    wallpaperDetailActivity.getAdViewModel().isLoading.setValue(Boolean.TRUE);
                    adConfigRegistry.showAd(wallpaperDetailActivity, "general_rewarded", null);
                    wallpaperDetailActivity.getLoadingViewModel().showLoading.setValue(Boolean.TRUE);
                }
                // The click is reported in both branches, using the screen's own report params.
                Analytics.reportEvent(wallpaperDetailActivity.getApplicationContext(), "wallpaper_detail_page", "reward_click", wallpaperDetailActivity.getReportParams());
                return;
            case 7:
                ChargeDetailActivity chargeDetailActivity = (ChargeDetailActivity) this.target;
                List list = (List) obj;
                // The emitted list is handed to the adapter's submitList exactly as received.
                chargeDetailActivity.listAdapter.submitList(list);
                return;
            case 8:
                WelroLixFragment welroLixFragment = (WelroLixFragment) this.target;
                List list2 = (List) obj;
                WelroLixAdapter welroLixAdapter = welroLixFragment.adapter;
                // Clear followed by addAll replaces the adapter's items in full, and
                // notifyDataSetChanged then rebinds every row.
                welroLixAdapter.items.clear();
                welroLixAdapter.items.addAll(list2);
                welroLixAdapter.notifyDataSetChanged();
                return;
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                ThemeDownloadState themeDownloadState = (ThemeDownloadState) obj;
                // A null state maps to -1. Otherwise the state's ordinal is translated through
                // ThemeDetailActivity's switch map, and the result is handled below as 1 to 5.
                int ordinal = themeDownloadState == null ? -1 : ThemeDetailActivity.WhenMappings.$EnumSwitchMapping$0[themeDownloadState.ordinal()];
                // The nested checks read inside out: 1 or 2 reaches the last block, 3 or 4 the
                // middle block, and 5 the innermost one. A value of -1 or any other index returns
                // with no change.
                if (ordinal != 1 && ordinal != 2) {
                    if (ordinal != 3 && ordinal != 4) {
                        // Mapped index 5 shows the progress bar and percent text, and hides the
                        // action text and the download icon.
                        if (ordinal == 5) {
                            View view2 = ((ThemeItemBinding) themeDetailActivity.getBinding()).pbDownloadPercent;
                            view2.setVisibility(View.VISIBLE);
                            View view3 = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvDownloadPercent;
                            view3.setVisibility(View.VISIBLE);
                            androidx.appcompat.widget.AppCompatTextView appCompatTextView = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvAction;
                            AppUtils.hideView(appCompatTextView);
                            AppCompatImageView appCompatImageView = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvDownload;
                            AppUtils.hideView(appCompatImageView);
                            return;
                        }
                        return;
                    }
                    // Mapped index 3 or 4 hides the description, shows the action text and the
                    // completion icon, then lets updateActionState refresh the action.
                    androidx.appcompat.widget.AppCompatTextView appCompatTextView2 = ((ThemeItemBinding) themeDetailActivity.getBinding()).descTV;
                    AppUtils.hideView(appCompatTextView2);
                    View view4 = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvAction;
                    view4.setVisibility(View.VISIBLE);
                    View view5 = ((ThemeItemBinding) themeDetailActivity.getBinding()).ivDownloadComplete;
                    view5.setVisibility(View.VISIBLE);
                    themeDetailActivity.updateActionState();
                    return;
                }
                // Mapped index 1 or 2 hides the action text, shows the download icon, and
                // refreshes via updateActionState.
                androidx.appcompat.widget.AppCompatTextView appCompatTextView3 = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvAction;
                AppUtils.hideView(appCompatTextView3);
                AppCompatImageView appCompatImageView2 = ((ThemeItemBinding) themeDetailActivity.getBinding()).tvDownload;
                appCompatImageView2.setVisibility(View.VISIBLE);
                themeDetailActivity.updateActionState();
                return;
        }
    }
}
