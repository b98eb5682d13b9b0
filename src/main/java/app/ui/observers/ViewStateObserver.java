/*
 * Dispatches LiveData values by case number, like ActionObserver. onChanged casts the target and
 * the emitted value according to caseId and updates that screen. The cases cover a content, error,
 * empty or loading layout switch, a rounded icon loaded through Glide, and key backgrounds on a
 * preview. They also close the crop screen, unlock a wallpaper, refresh the preview and settings
 * adapters, and toggle list loading visibility. Any case outside 0 to 7 falls to the theme
 * download progress branch. The case and target passed to the constructor must agree, or the casts
 * throw ClassCastException.
 */
package app.ui.observers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ZalleRioBinding;
import app.ui.binding.EmoticonBinding;
import app.ui.binding.RecyclerPanelBinding2;
import app.ui.binding.StatusListBinding;
import app.ui.binding.ThemeItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.tortaren.crop.ImageCropActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.detail.charge.ChargeDetailActivity;
import com.bralerix.ui.detail.charge.adapter.WelroLixPreviewAdapter;
import com.bralerix.ui.settings.AppSettingsActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.tallatro.charge.data.model.ChargeResource;

import zallerio.ZalleRioState;

import kotlin.Unit;

import utils.DensityUtils;

import image.ImageRequestOptions;

import java.util.List;

import app.themes.viewmodel.PageFragment;

import preview.PreviewHolder;

import app.settings.SettingsAdapter;

import app.regex.StringUtils;

import transform.RoundedCornersTransform;

import app.util.AppUtils;

/**
 * Shared LiveData observer; {@code caseId} selects which screen {@code target} is and how it reacts.
 */
public final class ViewStateObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 to 7 pick named screens, and every other value picks the
     * theme-detail progress branch.
     */
    public final int caseId;
    /**
     * The screen or fragment that the chosen case casts to; it must match that case's expected
     * type.
     */
    public final Object target;

    /**
     * Arguments come target first and case second.
     */
    public ViewStateObserver(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    /**
     * LiveData calls this with each value, and what the value holds depends on caseId.
     */
    @Override
    public final void onChanged(Object o) {
        // i serves as a flag, a loop index or a View visibility value, depending on the case.
        int i = 0;
        switch (this.caseId) {
            case 0:
                ZalleRioContentActivity zalleRioContentActivity = (ZalleRioContentActivity) this.target;
                ZalleRioState zalleRioState = (ZalleRioState) o;
                // The ordinal is shifted by one so that null can map to -1. Ordinal 0 gives 1
                // (content), 1 gives 2 (error), 2 gives 3 (empty) and 3 gives 4 (loading). Null or
                // any later ordinal returns without change.
                int intValue = zalleRioState == null ? -1 : zalleRioState.ordinal() + 1;
                if (intValue != 1) {
                    if (intValue != 2) {
                        if (intValue != 3) {
                            if (intValue != 4) {
                                return;
                            }
                            ((ZalleRioBinding) zalleRioContentActivity.getBinding()).setLoading(true);
                            ((ZalleRioBinding) zalleRioContentActivity.getBinding()).errorLayout.setVisibility(View.GONE);
                            ((ZalleRioBinding) zalleRioContentActivity.getBinding()).emptyLayout.setVisibility(View.GONE);
                            ((ZalleRioBinding) zalleRioContentActivity.getBinding()).contentLayout.setVisibility(View.GONE);
                            // The loading branch returns here. Only the content, error and empty
                            // branches reach the setLoading(false) call below.
                            return;
                        }
                        ((ZalleRioBinding) zalleRioContentActivity.getBinding()).emptyLayout.setVisibility(View.VISIBLE);
                        ((ZalleRioBinding) zalleRioContentActivity.getBinding()).errorLayout.setVisibility(View.GONE);
                        ((ZalleRioBinding) zalleRioContentActivity.getBinding()).contentLayout.setVisibility(View.GONE);
                    } else {
                        ((ZalleRioBinding) zalleRioContentActivity.getBinding()).errorLayout.setVisibility(View.VISIBLE);
                        ((ZalleRioBinding) zalleRioContentActivity.getBinding()).contentLayout.setVisibility(View.GONE);
                        ((ZalleRioBinding) zalleRioContentActivity.getBinding()).emptyLayout.setVisibility(View.GONE);
                    }
                } else {
                    ((ZalleRioBinding) zalleRioContentActivity.getBinding()).contentLayout.setVisibility(View.VISIBLE);
                    ((ZalleRioBinding) zalleRioContentActivity.getBinding()).errorLayout.setVisibility(View.GONE);
                    ((ZalleRioBinding) zalleRioContentActivity.getBinding()).emptyLayout.setVisibility(View.GONE);
                }
                ((ZalleRioBinding) zalleRioContentActivity.getBinding()).setLoading(false);
                return;
            case 1:
                EmoticonContentActivity emoticonContentActivity = (EmoticonContentActivity) this.target;
                String str = (String) o;
                // Null or blank sets i to 1 and skips the load, so likeIcon keeps its previous
                // image.
                if (str == null || StringUtils.isBlank(str)) {
                    i = 1;
                }
                if (i == 0) {
                    // The request shows placeholder_icon both while loading and on error,
                    // centre-crops the image, and rounds the corners by
                    // DensityUtils.dp2px(activity, 2.0f).
                    RequestBuilder request = ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(emoticonContentActivity).load(str).placeholder(R.drawable.placeholder_icon)).error(R.drawable.placeholder_icon)).apply(((ImageRequestOptions) new ImageRequestOptions().centerCrop()).transform(new RoundedCornersTransform(DensityUtils.dp2px(emoticonContentActivity, 2.0f)))));
                    request.into(((EmoticonBinding) emoticonContentActivity.getBinding()).likeIcon);
                    return;
                }
                return;
            case 2:
                DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) this.target;
                Drawable drawable = (Drawable) o;
                // A null drawable leaves the key backgrounds unchanged. Otherwise every key view
                // of the preview gets the same Drawable instance.
                if (drawable != null) {
                    PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                    View[] viewArr = previewHolder.keys;
                    int length = viewArr.length;
                    while (i < length) {
                        viewArr[i].setBackground(drawable);
                        i++;
                    }
                    return;
                }
                return;
            case 3:
                ImageCropActivity imageCropActivity = (ImageCropActivity) this.target;
                // The Unit value carries no data; any emission closes the crop screen.
                Unit unit = (Unit) o;
                imageCropActivity.finish();
                return;
            case 4:
                WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity) this.target;
                // The Boolean is never read; every emission calls handleUnlock with "popup".
                Boolean bool = (Boolean) o;
                wallpaperDetailActivity.handleUnlock("popup");
                return;
            case 5:
                ChargeDetailActivity chargeDetailActivity = (ChargeDetailActivity) this.target;
                ChargeResource chargeResource = (ChargeResource) o;
                RecyclerView.Adapter adapter = chargeDetailActivity.getBinding().previewRV.getAdapter();
                // Only a WelroLixPreviewAdapter takes the resource; a null or different adapter
                // skips the update.
                if (adapter instanceof WelroLixPreviewAdapter) {
                    WelroLixPreviewAdapter welroLixPreviewAdapter = (WelroLixPreviewAdapter) adapter;
                    welroLixPreviewAdapter.chargeResource = chargeResource;
                    welroLixPreviewAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 6:
                PageFragment pageFragment = (PageFragment) this.target;
                Boolean bool2 = (Boolean) o;
                StatusListBinding statusListBinding = (StatusListBinding) pageFragment.binding;
                RecyclerView recyclerView = statusListBinding.recyclerList;
                // the list is hidden while loading
                if (bool2.booleanValue()) {
                    // 8 is View.GONE and the default 0 is View.VISIBLE, so true hides the list and
                    // false shows it.
                    i = 8;
                }
                recyclerView.setVisibility(i);
                StatusListBinding statusListBinding2 = (StatusListBinding) pageFragment.binding;
                // The same Boolean is also passed to the status page's setLoadingVisible.
                statusListBinding2.statusPage.setLoadingVisible(bool2);
                return;
            case 7:
                AppSettingsActivity appSettingsActivity = (AppSettingsActivity) this.target;
                List list = (List) o;
                SettingsAdapter settingsAdapter = appSettingsActivity.adapter;
                // A null list leaves the adapter's items as they were. Otherwise the items are
                // replaced in full and every row rebinds.
                if (list != null) {
                    settingsAdapter.items.clear();
                    settingsAdapter.items.addAll(list);
                    settingsAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity) this.target;
                Integer num = (Integer) o;
                int intValue2 = num.intValue();
                // Only values from 0 to 100 inclusive update the bar, the percent text and the
                // view model. For example, 45 sets progress 45 and the text "45%", while -1 or 150
                // change nothing.
                if (intValue2 >= 0 && intValue2 < 101) {
                    i = 1;
                }
                if (i != 0) {
                    ((ThemeItemBinding) themeDetailActivity.getBinding()).pbDownloadPercent.setProgress(intValue2);
                    ((ThemeItemBinding) themeDetailActivity.getBinding()).tvDownloadPercent.setText(intValue2 + "%");
                    // Copies the accepted value into the pack view model's downloadProgress.
                    themeDetailActivity.getPackViewModel().downloadProgress.setValue(Integer.valueOf(intValue2));
                }
                // 100 is also in range, so it first updates the progress, then shows the
                // completion icon, hides loadingBar and emits Unit on downloadFinished.
                if (intValue2 == 100) {
                    View view = ((ThemeItemBinding) themeDetailActivity.getBinding()).ivDownloadComplete;
                    view.setVisibility(View.VISIBLE);
                    ProgressBar loadingBar = ((ThemeItemBinding) themeDetailActivity.getBinding()).loadingBar;
                    AppUtils.hideView(loadingBar);
                    themeDetailActivity.getPackViewModel().downloadFinished.setValue(Unit.INSTANCE);
                    return;
                }
                return;
        }
    }
}
