/*
 * Routes LiveData updates from several screens through one Observer class. Each instance stores an
 * owner object and an integer type, and onChanged casts both the owner and the emitted value to
 * the classes that type expects before it updates the owner's views. Each branch casts without
 * checking, so a type that does not match the owner's class or the value's class throws
 * ClassCastException on the first emission. Type 0 can open the keyboard tryout and finish the
 * screen, and types 1 to 5 change views only. Any other type falls through to the download
 * progress branch.
 */
package app.observers2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import core.AppContextHolder;
import app.ui.binding.FloatingDownloadBinding;
import app.ui.binding.ProgressTryoutBinding;
import app.ui.binding.SoundContentBinding;
import app.ui.binding.Sticker2ContentBinding;
import app.ui.binding.ThemeContentBinding;
import app.ui.binding.UnlockConfirmDialogBinding;
import app.detail.WallpaperDetailSheet;
import utils.DensityUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import status.ApplyStatus;
import app.themedetail.DownloadProgressDialog;
import app.util.AppUtils;

/**
 * Shared LiveData observer; {@code type} selects which screen's handler runs for {@code owner}.
 */
public final class ActivityActionObserver implements Observer {
    /**
     * Selects the branch in onChanged. Values 0 to 5 have their own cases, and every other value,
     * negatives included, reaches the default download-progress branch.
     */
    public final int type;
    /**
     * Screen instance that the chosen branch casts to. Its class must agree with type, and it must
     * not be null, because every branch checks it with checkNotNullParameter.
     */
    public final Object owner;

    @Override
    public final void onChanged(Object obj) {
        // Set true only in type 5, when the designer string has non-blank text.
        boolean hasName = false;
        int type = this.type;
        // Starts true and is shared by two branches. Type 3 clears it for non-blank text, and the
        // default branch clears it for progress outside 0..100.
        boolean condition = true;
        switch (type) {
            case 0:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.owner;
                Boolean exit = (Boolean) obj;
                Intrinsics.checkNotNullParameter(emoticonContentActivity, "this$0");
                // A null Boolean fails here with NullPointerException before the unboxing below.
                Intrinsics.checkNotNullExpressionValue(exit, "exit");
                if (exit.booleanValue()) {
                    // The apply ad is shown only if the registry holds a config for it. When there
                    // is no config the ad is skipped, but the tryout still opens.
                    AdInstance findConfig = AdConfigRegistry.instance.findConfig("apply");
                    if (findConfig != null) {
                        findConfig.show(emoticonContentActivity);
                    }
                    TryoutKeyboardActivity.IntentBuilder intentBuilder = TryoutKeyboardActivity.intentBuilder;
                    // The tryout intent is built for the theme case, with an empty string and null
                    // as its arguments.
                    emoticonContentActivity.startActivity(intentBuilder.createIntentForTheme(emoticonContentActivity, "", null));
                    // Finishing right after startActivity takes this screen off the back stack, so
                    // going back from the tryout does not return here.
                    emoticonContentActivity.finish();
                    return;
                }
                return;
            case 1:
                SoundContentActivity soundContentActivity = (SoundContentActivity) this.owner;
                Drawable drawable = (Drawable) obj;
                Intrinsics.checkNotNullParameter(soundContentActivity, "this$0");
                ((SoundContentBinding) soundContentActivity.getBinding()).icon.setImageDrawable(drawable);
                return;
            case 2:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.owner;
                ApplyStatus applyStatus = (ApplyStatus) obj;
                Intrinsics.checkNotNullParameter(diyThemeSaveActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(applyStatus, "status");
                // Only APPLY shows the apply text. Every other status takes the lower path, which
                // shows the ad-unlock controls instead.
                if (applyStatus == ApplyStatus.APPLY) {
                    // APPLY state: the apply label becomes visible, and the ad background, unlock
                    // label and spinner are hidden.
                    AppCompatTextView tvDiyThemeSaveApply = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).tvDiyThemeSaveApply;
                    Intrinsics.checkNotNullExpressionValue(tvDiyThemeSaveApply, "binding.tvDiyThemeSaveApply");
                    tvDiyThemeSaveApply.setVisibility(View.VISIBLE);
                    View bgAdView = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).bgAdView;
                    Intrinsics.checkNotNullExpressionValue(bgAdView, "binding.bgAdView");
                    AppUtils.hideView(bgAdView);
                    AppCompatTextView tvAdUnlock = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).tvAdUnlock;
                    Intrinsics.checkNotNullExpressionValue(tvAdUnlock, "binding.tvAdUnlock");
                    AppUtils.hideView(tvAdUnlock);
                    ProgressBar loadingIV = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).loadingIV;
                    Intrinsics.checkNotNullExpressionValue(loadingIV, "binding.loadingIV");
                    AppUtils.hideView(loadingIV);
                    return;
                }
                // Non-APPLY state is the mirror image: the apply label and spinner are hidden, and
                // the ad background and unlock label are shown.
                AppCompatTextView tvDiyThemeSaveApply = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).tvDiyThemeSaveApply;
                Intrinsics.checkNotNullExpressionValue(tvDiyThemeSaveApply, "binding.tvDiyThemeSaveApply");
                AppUtils.hideView(tvDiyThemeSaveApply);
                ProgressBar loadingIV = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).loadingIV;
                Intrinsics.checkNotNullExpressionValue(loadingIV, "binding.loadingIV");
                AppUtils.hideView(loadingIV);
                View bgAdView = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).bgAdView;
                Intrinsics.checkNotNullExpressionValue(bgAdView, "binding.bgAdView");
                bgAdView.setVisibility(View.VISIBLE);
                View tvAdUnlock = ((FloatingDownloadBinding) diyThemeSaveActivity.getBinding()).tvAdUnlock;
                Intrinsics.checkNotNullExpressionValue(tvAdUnlock, "binding.tvAdUnlock");
                tvAdUnlock.setVisibility(View.VISIBLE);
                return;
            case 3:
                Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) this.owner;
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(sticker2ContentActivity, "this$0");
                ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).hintView.setVisibility(View.GONE);
                // Null, empty or whitespace-only text leaves condition true, so the label keeps
                // its old text. For example, "  " counts as blank and is skipped.
                if (str != null && !StringsKt.isBlank(str)) {
                    condition = false;
                }
                // For non-blank text the label gets the text, a start drawable, and drawable
                // padding of 5 dp converted to pixels through the application context.
                if (!condition) {
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).stickerText.setText(str);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).stickerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gifsticker, 0, 0, 0);
                    ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).stickerText.setCompoundDrawablePadding(DensityUtils.dpToPx(AppContextHolder.get().getContext(), 5.0f));
                    return;
                }
                return;
            case 4:
                WallpaperDetailSheet wallpaperDetailSheet = (WallpaperDetailSheet) this.owner;
                Boolean success = (Boolean) obj;
                WallpaperDetailSheet.Companion companion = WallpaperDetailSheet.Companion;
                Intrinsics.checkNotNullParameter(wallpaperDetailSheet, "this$0");
                Intrinsics.checkNotNullExpressionValue(success, "success");
                // True hides the step-one finish icon and sets the step text to the apply string.
                // False shows the icon and sets the text to the ok string.
                if (success.booleanValue()) {
                    ViewBinding binding = wallpaperDetailSheet.binding;
                    // checkNotNull throws NullPointerException if the sheet's binding is null when
                    // the value arrives.
                    Intrinsics.checkNotNull(binding);
                    AppCompatImageView ivStep1Finish = ((UnlockConfirmDialogBinding) binding).ivStep1Finish;
                    Intrinsics.checkNotNullExpressionValue(ivStep1Finish, "binding.ivStep1Finish");
                    AppUtils.hideView(ivStep1Finish);
                    ViewBinding textBinding = wallpaperDetailSheet.binding;
                    Intrinsics.checkNotNull(textBinding);
                    ((UnlockConfirmDialogBinding) textBinding).step1Text.setText(wallpaperDetailSheet.getString(R.string.apply));
                } else {
                    ViewBinding binding = wallpaperDetailSheet.binding;
                    Intrinsics.checkNotNull(binding);
                    View ivStep1Finish = ((UnlockConfirmDialogBinding) binding).ivStep1Finish;
                    Intrinsics.checkNotNullExpressionValue(ivStep1Finish, "binding.ivStep1Finish");
                    ivStep1Finish.setVisibility(View.VISIBLE);
                    ViewBinding textBinding = wallpaperDetailSheet.binding;
                    Intrinsics.checkNotNull(textBinding);
                    ((UnlockConfirmDialogBinding) textBinding).step1Text.setText(wallpaperDetailSheet.getString(R.string.ok));
                }
                return;
            case 5:
                ThemeContentActivity themeContentActivity = (ThemeContentActivity) this.owner;
                String designer = (String) obj;
                Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
                ((ThemeContentBinding) themeContentActivity.getBinding()).designerView.setVisibility(View.GONE);
                // hasName becomes true only for non-null, non-blank text. That text is then
                // formatted into the theme_designer_name string resource.
                if (!(designer == null || StringsKt.isBlank(designer))) {
                    hasName = true;
                }
                if (hasName) {
                    ((ThemeContentBinding) themeContentActivity.getBinding()).designerName.setText(themeContentActivity.getString(R.string.theme_designer_name, designer));
                    return;
                }
                return;
            default:
                DownloadProgressDialog downloadProgressDialog = (DownloadProgressDialog) this.owner;
                Integer progress = (Integer) obj;
                Intrinsics.checkNotNullParameter(downloadProgressDialog, "this$0");
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                int intValue = progress.intValue();
                // Accepts 0 through 100 inclusive. For example, 100 shows 100%, while -1 or 101
                // clears condition and leaves the bar and text unchanged.
                if (intValue < 0 || intValue >= 101) {
                    condition = false;
                }
                if (condition) {
                    ViewBinding binding = downloadProgressDialog.binding;
                    Intrinsics.checkNotNull(binding);
                    ((ProgressTryoutBinding) binding).progressBar.setProgress(progress.intValue());
                    ViewBinding textBinding = downloadProgressDialog.binding;
                    Intrinsics.checkNotNull(textBinding);
                    ((ProgressTryoutBinding) textBinding).progressText.setText(progress + "%");
                    return;
                }
                return;
        }
    }

    /**
     * Arguments come as owner then type, the reverse of the field order.
     */
    public ActivityActionObserver(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
