/*
 * Turns observed values into screen state: a ButtonState into which emoticon label shows, an exit
 * flag into applying a custom theme and closing, avatar URLs into circular Glide loads, a loading
 * flag into swapping the unlock row and a spinner, lists into adapters, and any signal into the
 * download dialog's finished layout. Nothing is stored between calls, and each change runs exactly
 * one branch. Several branches read a binding field through requireNonNull, so they must fire only
 * while that binding is set.
 */
package app.observers2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.result.WelroLixResultActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.ui.binding.EmoticonBinding;
import app.ui.binding.ProgressTryoutBinding;
import app.ui.binding.Sticker2ContentBinding;
import app.ui.binding.ThemeContentBinding;
import app.ui.binding.UnlockConfirmDialogBinding;

import app.detail.WallpaperDetailSheet;
import app.themedetail.DownloadProgressDialog;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import app.util.AppUtils;
import app.regex.StringUtils;
import app.theme.ThemeApplier;
import customtheme.CustomTheme;

import emoticon.ButtonState;

import imageload.CircleTransformation;

import java.util.List;
import java.util.Objects;

import com.bumptech.glide.request.RequestOptions;

import ui.ItemListAdapter;
import ui.ItemListFragment;

/**
 * One observer class serves several screens. The type picks the branch, and target must be the
 * object that branch casts to, or a ClassCastException is thrown: 0 EmoticonContentActivity, 1
 * DiyThemeSaveActivity, 2 Sticker2ContentActivity, 3 WallpaperDetailSheet, 4 ItemListFragment, 5
 * WelroLixResultActivity, 6 ThemeContentActivity, and any other value DownloadProgressDialog.
 */
public final class ViewStateObserver implements Observer {
        public final int type;
        public final Object target;

        public ViewStateObserver(Object target, int type) {
            this.type = type;
            this.target = target;
        }

        @Override
        public final void onChanged(Object value) {
            int i = type;
            Object receiver = target;
            switch (i) {
                case 0:
                    EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) receiver;
                    // Only SHOW_TAG, SHOW_ADDED, SHOW_DETAIL and EMPTY change anything; any other
                    // state, null included, falls through to the return at the EMPTY test.
                    ButtonState state = (ButtonState) value;
                    // Holds the one label a non-empty state hides in the shared tail after the if
                    // chain.
                    View view = null;
                    if (state != ButtonState.SHOW_TAG) {
                        if (state != ButtonState.SHOW_ADDED) {
                            if (state != ButtonState.SHOW_DETAIL) {
                                // EMPTY hides all three labels, the content background, the like
                                // icon and the state text, swaps the list to a bordered
                                // background, and returns before the shared tail.
                                if (state != ButtonState.EMPTY) return;
                                ((EmoticonBinding) emoticonContentActivity.getBinding()).setEmpty(true);

                                ((EmoticonBinding) emoticonContentActivity.getBinding()).detailText.setVisibility(View.GONE);

                                ((EmoticonBinding) emoticonContentActivity.getBinding()).addedText.setVisibility(View.GONE);

                                ((EmoticonBinding) emoticonContentActivity.getBinding()).tagText.setVisibility(View.GONE);

                                View view2 = ((EmoticonBinding) emoticonContentActivity.getBinding()).contentBackground;
                                view2.setVisibility(View.GONE);
                                ((EmoticonBinding) emoticonContentActivity.getBinding()).contentList.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp);

                                ((EmoticonBinding) emoticonContentActivity.getBinding()).likeIcon.setVisibility(View.INVISIBLE);

                                ((EmoticonBinding) emoticonContentActivity.getBinding()).stateText.setVisibility(View.INVISIBLE);
                                return;
                            }
                            ((EmoticonBinding) emoticonContentActivity.getBinding()).detailText.setVisibility(View.VISIBLE);

                            ((EmoticonBinding) emoticonContentActivity.getBinding()).tagText.setVisibility(View.GONE);

                            // SHOW_DETAIL: the detail label is shown, the tag label is hidden, and
                            // the added label is hidden by the tail.
                            view = ((EmoticonBinding) emoticonContentActivity.getBinding()).addedText;
                        } else {
                            ((EmoticonBinding) emoticonContentActivity.getBinding()).addedText.setVisibility(View.VISIBLE);

                            ((EmoticonBinding) emoticonContentActivity.getBinding()).detailText.setVisibility(View.GONE);

                            // SHOW_ADDED: the added label is shown, the detail label is hidden,
                            // and the tag label is hidden by the tail.
                            view = ((EmoticonBinding) emoticonContentActivity.getBinding()).tagText;
                        }
                    } else {
                        ((EmoticonBinding) emoticonContentActivity.getBinding()).tagText.setVisibility(View.VISIBLE);
                        ((EmoticonBinding) emoticonContentActivity.getBinding()).detailText.setVisibility(View.GONE);

                        // SHOW_TAG: the tag label is shown, the detail label is hidden, and the
                        // added label is hidden by the tail; contentBackground, contentList,
                        // likeIcon and stateText keep whatever an earlier EMPTY set.
                        view = ((EmoticonBinding) emoticonContentActivity.getBinding()).addedText;
                    }
                    // After this, exactly one label is visible, and setEmpty(false) clears the
                    // flag that EMPTY sets.
                    view.setVisibility(View.GONE);
                    ((EmoticonBinding) emoticonContentActivity.getBinding()).setEmpty(false);
                    return;
                case 1:
                    DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) receiver;
                    // True applies the saved custom theme before closing; false only closes.
                    Boolean exit = (Boolean) value;
                    if (exit.booleanValue()) {
                        CustomTheme theme = diyThemeSaveActivity.getViewModel().theme;
                        String themeName = "";
                        // A missing theme or theme name falls back to "", so apply never gets a
                        // null name.
                        if (theme == null || (themeName = theme.name) == null) {
                            themeName = "";
                        }
                        String timeStamp = null;
                        if (theme != null) {
                            // With no theme, timeStamp stays null, and "" is passed instead.
                            timeStamp = String.valueOf(theme.config.timeStamp);
                        }
                        // The tryout screen opens and the "apply" ad shows only when apply returns
                        // true, and the ad shows only if a config is registered under that key.
                        if (ThemeApplier.apply(diyThemeSaveActivity, "diy", themeName, timeStamp != null ? timeStamp : "")) {
                            diyThemeSaveActivity.startActivity(TryoutKeyboardActivity.Companion.getIntent(diyThemeSaveActivity, "diy", theme));
                            AdInstance findConfig = AdConfigRegistry.instance.findConfig("apply");
                            if (findConfig != null) {
                                findConfig.show(diyThemeSaveActivity);
                            }
                        }
                    }
                    // The activity finishes on every value, including after a failed apply.
                    diyThemeSaveActivity.finish();
                    return;
                case 2:
                    Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) receiver;
                    String avatarUrl = (String) value;
                    boolean hasAvatar = true;
                    // A null or blank URL leaves ivAvatar unchanged.
                    if (avatarUrl == null || StringUtils.isBlank(avatarUrl)) {
                        hasAvatar = false;
                    }
                    if (hasAvatar) {
                        // Loaded as a bitmap, with the avatar placeholder used for both loading
                        // and error, then made circular.
                        Glide.with(sticker2ContentActivity).asBitmap().load(avatarUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop().error(R.drawable.placeholder_avatar).transform(new CircleTransformation(sticker2ContentActivity))).into(((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).ivAvatar);
                    }
                    return;
                case 3:
                    WallpaperDetailSheet wallpaperDetailSheet = (WallpaperDetailSheet) receiver;
                    // The value must be a non-null Boolean, because unboxing null throws.
                    Boolean loading = (Boolean) value;
                    ViewBinding sheetBinding = wallpaperDetailSheet.binding;
                    Objects.requireNonNull(sheetBinding);
                    View llUnlock = ((UnlockConfirmDialogBinding) sheetBinding).llUnlock;
                    // The two visibilities are inverse: true gives llUnlock 8 (GONE) and
                    // loadingBar 0 (VISIBLE), false the reverse, so exactly one of the two shows.
                    llUnlock.setVisibility(!loading.booleanValue() ? 0 : 8);

                    // The binding is read and checked again here instead of reusing sheetBinding;
                    // both checks guard the same field.
                    ViewBinding sheetBinding2 = wallpaperDetailSheet.binding;
                    Objects.requireNonNull(sheetBinding2);
                    View loadingBar = ((UnlockConfirmDialogBinding) sheetBinding2).loadingBar;
                    loadingBar.setVisibility(loading.booleanValue() ? 0 : 8);
                    return;
                case 4:
                    ItemListFragment itemListFragment = (ItemListFragment) receiver;
                    // The incoming list replaces the adapter's items wholesale, and an empty list
                    // clears them; clearing first keeps old entries from staying in front.
                    List list = (List) value;
                    ItemListAdapter adapter = itemListFragment.adapter;
                    Objects.requireNonNull(adapter);
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    // The whole list redraws, since no changed range is tracked.
                    adapter.notifyDataSetChanged();
                    return;
                case 5:
                    WelroLixResultActivity welroLixResultActivity = (WelroLixResultActivity) receiver;
                    List list2 = (List) value;

                    welroLixResultActivity.adapter.submitList(list2);
                    // The ad request runs on every emission, after the list is handed to the
                    // adapter.
                    AdConfigRegistry.instance.showAd(welroLixResultActivity, "native2", null);
                    return;
                case 6:
                    ThemeContentActivity themeContentActivity = (ThemeContentActivity) receiver;
                    String authorAvatarUrl = (String) value;
                    boolean hasAuthorAvatar = true;
                    // Same rule as case 2, applied to the author avatar.
                    if (authorAvatarUrl == null || StringUtils.isBlank(authorAvatarUrl)) {
                        hasAuthorAvatar = false;
                    }
                    if (hasAuthorAvatar) {
                        Glide.with(themeContentActivity).asBitmap().load(authorAvatarUrl).apply(new RequestOptions().placeholder(R.drawable.placeholder_avatar).centerCrop().error(R.drawable.placeholder_avatar).transform(new CircleTransformation(themeContentActivity))).into(((ThemeContentBinding) themeContentActivity.getBinding()).ivAvatar);
                    }
                    return;
                default:
                    // The value is ignored: any emission shows the complete icon and the action
                    // text, and hides the loading bar, percent bar and percent text through
                    // AppUtils.hideView.
                    DownloadProgressDialog downloadProgressDialog = (DownloadProgressDialog) receiver;
                    ViewBinding progressTryoutBinding = downloadProgressDialog.binding;
                    // Each step re-reads the binding and throws if it has been cleared, which
                    // stops the remaining steps.
                    Objects.requireNonNull(progressTryoutBinding);
                    ((ProgressTryoutBinding) progressTryoutBinding).ivDownloadComplete.setVisibility(View.VISIBLE);

                    ViewBinding progressTryoutBinding2 = downloadProgressDialog.binding;
                    Objects.requireNonNull(progressTryoutBinding2);
                    AppUtils.hideView(((ProgressTryoutBinding) progressTryoutBinding2).loadingBar);

                    ViewBinding progressTryoutBinding3 = downloadProgressDialog.binding;
                    Objects.requireNonNull(progressTryoutBinding3);
                    AppUtils.hideView(((ProgressTryoutBinding) progressTryoutBinding3).pbDownloadPercent);

                    ViewBinding progressTryoutBinding4 = downloadProgressDialog.binding;
                    Objects.requireNonNull(progressTryoutBinding4);
                    AppUtils.hideView(((ProgressTryoutBinding) progressTryoutBinding4).tvDownloadPercent);

                    ViewBinding progressTryoutBinding5 = downloadProgressDialog.binding;
                    Objects.requireNonNull(progressTryoutBinding5);
                    ((ProgressTryoutBinding) progressTryoutBinding5).tvAction.setVisibility(View.VISIBLE);
                    return;
            }
        }
    }
