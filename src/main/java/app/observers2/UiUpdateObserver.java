/*
 * Observer whose type picks which screen to update and how to read each new value: download
 * progress on emoticon and sticker pages, a custom-theme preview background, a list fragment's
 * empty panel, a rounded theme preview image, or a download-failure toast. The target is cast to
 * the class that branch expects, so target and type must be paired at construction, or the first
 * change throws ClassCastException. Each call runs one branch and returns, and nothing is stored
 * between calls.
 */
package app.observers2;

import utils.DensityUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.emoticon.ui.activity.EmoticonContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;

import app.ui.binding.EmoticonBinding;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.Sticker2ContentBinding;
import app.ui.binding.ThemeContentBinding;

import app.themedetail.DownloadProgressDialog;
import app.regex.StringUtils;

import transform.RoundedCornersTransform;

import java.util.Objects;

import preview.PreviewHolder;

import com.bumptech.glide.request.RequestOptions;

import ui.ItemListFragment;

public final class UiUpdateObserver implements Observer {
        /**
         * Values 0 to 4 have their own cases; any other value shows the download-failure toast.
         */
        public final int type;
        /**
         * The screen the chosen branch casts to; it must match type.
         */
        public final Object target;

        public UiUpdateObserver(Object target, int type) {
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
                    Integer progress = (Integer) value;
                    // Unboxing here throws on a null value. Values outside 0 to 100, such as -5 or
                    // 150, skip the update and leave the last progress showing; 42 sets the bar to
                    // 42 and the label to "42%".
                    int progressValue = progress;
                    // only progress values from 0 to 100 are shown
                    if (progressValue >= 0 && progressValue < 101) {
                        ((EmoticonBinding) emoticonContentActivity.getBinding()).setProgress(progress);
                        ((EmoticonBinding) emoticonContentActivity.getBinding()).setText(progress + "%");
                    }
                    // Only exactly 100 reveals the preview icon, and nothing here hides it again,
                    // so later lower values leave it visible.
                    if (progress.intValue() == 100) {

                        ((EmoticonBinding) emoticonContentActivity.getBinding()).previewIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                case 1:
                    DiyThemeSaveActivity diyThemeSaveActivity = (DiyThemeSaveActivity) receiver;
                    Drawable drawable = (Drawable) value;
                    // A null drawable leaves the current preview background as it is.
                    if (drawable != null) {
                        PreviewHolder previewHolder = diyThemeSaveActivity.mPreviewHolder;
                        previewHolder.backgroundView.setBackground(drawable);
                        return;
                    }
                    return;
                case 2:
                    Sticker2ContentActivity sticker2ContentActivity = (Sticker2ContentActivity) receiver;
                    Integer stickerProgress = (Integer) value;
                    // Same range rule as case 0: 0 to 100 updates the bar and label, and anything
                    // else is ignored.
                    int stickerProgressValue = stickerProgress;
                    // only progress values from 0 to 100 are shown
                    if (stickerProgressValue >= 0 && stickerProgressValue < 101) {
                        ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).setProgress(stickerProgress);
                        ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).setText(stickerProgress + "%");
                    }
                    // Reaching exactly 100 reveals the sticker preview icon.
                    if (stickerProgress.intValue() == 100) {

                        ((Sticker2ContentBinding) sticker2ContentActivity.getBinding()).previewIcon.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                case 3:
                    ItemListFragment itemListFragment = (ItemListFragment) receiver;
                    Boolean isEmpty = (Boolean) value;
                    ViewBinding fragmentBinding = itemListFragment.binding;
                    // Throws before the cast if the fragment's binding is not set.
                    Objects.requireNonNull(fragmentBinding);

                    View view = ((RecyclerPanelBinding) fragmentBinding).llEmpty;
                    // True shows the empty panel with 0 (View.VISIBLE); false hides it with 8
                    // (View.GONE), so it takes no layout space.
                    view.setVisibility(!isEmpty.booleanValue() ? 8 : 0);
                    return;
                case 4:
                    ThemeContentActivity themeContentActivity = (ThemeContentActivity) receiver;
                    String previewUrl = (String) value;
                    boolean hasPreview = true;
                    // A null URL, or one that StringUtils.isBlank rejects, skips the load and
                    // leaves ivPreview unchanged.
                    if (previewUrl == null || StringUtils.isBlank(previewUrl)) {
                        hasPreview = false;
                    }
                    if (hasPreview) {
                        // The same rounded placeholder shows during loading and on error.
                        RequestBuilder requestBuilder = Glide.with(themeContentActivity).load(previewUrl).placeholder(R.drawable.img_placeholder_corners_12dp).error(R.drawable.img_placeholder_corners_12dp);
                        RequestOptions options = new RequestOptions().centerCrop();
                        // The 12dp corner radius is converted to pixels for this activity's
                        // density before the transform is built.
                        requestBuilder.apply(options.transform(new RoundedCornersTransform(DensityUtils.dp2px(themeContentActivity, 12.0f)))).into(((ThemeContentBinding) themeContentActivity.getBinding()).ivPreview);
                        return;
                    }
                    return;
                default:
                    // The value is ignored: any change shows a long toast (1 is
                    // Toast.LENGTH_LONG), and requireActivity throws if the dialog is not
                    // attached.
                    DownloadProgressDialog downloadProgressDialog = (DownloadProgressDialog) receiver;
                    Toast.makeText(downloadProgressDialog.requireActivity(), R.string.download_failed, 1).show();
                    return;
            }
        }
    }
