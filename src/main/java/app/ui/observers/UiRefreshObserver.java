/*
 * A single lifecycle Observer that sends each emitted value to one of nine screen updates, picked
 * by the kind fixed at construction. The target must be the screen class that kind expects, and
 * the value's type also depends on kind. Kind 0 sets a title, 1 shows sound progress, 2 recolors a
 * keyboard preview and 3 fills the sticker list. Kinds 4 and 6 submit lists to adapters, and 6
 * also shows a native ad. Kind 5 completes a DIY step, 7 switches theme download views and any
 * other kind toggles a loading bar. Calls share no state except the target's binding, adapters and
 * preview holder.
 */
package app.ui.observers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import app.ads.load.AdConfigRegistry;
import charge.ChargeFragment;
import app.ui.binding.ZalleRioBinding;
import app.ui.binding.SoundContentBinding;
import app.ui.binding.Sticker2ContentBinding;
import app.ui.binding.ThemeContentBinding;
import app.ui.binding.ThemeItemBinding;
import app.ui.binding.UnlockConfirmDialogBinding;
import app.ui.actions.DiyStepFragment;
import preview.PreviewHolder;
import com.bralerix.inputmethod.keyboard.StickerAdapter;
import app.themedetail.ThemeDownloadState;
import app.util.AppUtils;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UiRefreshObserver implements Observer {
  // Selects which screen update onChanged performs.
  public final int kind;
  /**
   * The screen that onChanged casts and updates; its class must match kind, for example a
   * WallpaperDetailActivity for kind 4.
   */
  public final Object target;

  /**
   * Nothing here ties target to kind; a mismatch shows up as a ClassCastException only when the
   * first value arrives.
   */
  public UiRefreshObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @SuppressWarnings({"unchecked", "CheckResult"})
  @Override
  public final void onChanged(Object value) {
    int kind = this.kind;
    switch (kind) {
      case 0:
        ZalleRioContentActivity zalleRioActivity = (ZalleRioContentActivity)this.target;
        String title = (String)value;

        // Intrinsics checks throw on null, so a null title fails here; a blank title such as "  "
        // skips the update and keeps the previous text.
        Intrinsics.checkNotNullParameter(zalleRioActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(title, "title");
        if (!StringsKt.isBlank(title)) {
          ((ZalleRioBinding)zalleRioActivity.getBinding()).titleText.setText(title);
        }
        break;
      case 1:
        SoundContentActivity soundActivity = (SoundContentActivity)this.target;
        Integer progress = (Integer)value;
        Intrinsics.checkNotNullParameter(soundActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        int progressValue = progress;
        // Only 0 to 100 update the bar and label; 42 sets progress 42 and text "42%", while 150
        // changes nothing.
        if (0 <= progressValue && progressValue < 101) {
          ((SoundContentBinding)soundActivity.getBinding()).setProgress(progress);
          ((SoundContentBinding)soundActivity.getBinding()).setProgressText(progress + "%");
        }

        // Checked for every value, so 100 both fills the bar above and reveals the completion
        // view; the return ends the call just as break would.
        if (progress == 100) {
          ((SoundContentBinding)soundActivity.getBinding()).completeView.setVisibility(View.VISIBLE);
          return;
        }
        break;
      case 2:
        DiyThemeSaveActivity saveActivity = (DiyThemeSaveActivity)this.target;
        Integer color = (Integer)value;
        Intrinsics.checkNotNullParameter(saveActivity, "this$0");
        // Only exactly 0 skips recoloring; a null color enters the block and fails the not-null
        // check in the first loop that has an element.
        if (color == null || color != 0) {
          PreviewHolder previewHolder = saveActivity.mPreviewHolder;
          // mPreviewHolder is a late-initialized field; reading it before the activity assigns it
          // throws rather than continuing.
          if (previewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
            throw (RuntimeException)null;
          }

          // One color is applied to three groups in turn: key text, function-key text and
          // function-key icons, with the holder read again before each group.
          TextView[] textViews = previewHolder.textViews;
          Intrinsics.checkNotNullExpressionValue(textViews, "mPreviewHolder.textViews");
          TextView[] textViewArray = textViews;
          int textViewCount = textViews.length;

          for(int index = 0; index < textViewCount; ++index) {
            TextView textView = textViewArray[index];
            Intrinsics.checkNotNullExpressionValue(color, "color");
            textView.setTextColor(color);
          }

          previewHolder = saveActivity.mPreviewHolder;
          if (previewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
            throw (RuntimeException)null;
          }

          TextView[] textFunctionKeys = previewHolder.textFunctionKeys;
          Intrinsics.checkNotNullExpressionValue(textFunctionKeys, "mPreviewHolder.textFunctionKeys");
          TextView[] functionKeyArray = textFunctionKeys;
          int functionKeyCount = textFunctionKeys.length;

          // The loop reuses textViewCount as its index because the count of the first group is no
          // longer needed.
          for(textViewCount = 0; textViewCount < functionKeyCount; ++textViewCount) {
            TextView functionKey = functionKeyArray[textViewCount];
            Intrinsics.checkNotNullExpressionValue(color, "color");
            functionKey.setTextColor(color);
          }

          previewHolder = saveActivity.mPreviewHolder;
          if (previewHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
            throw (RuntimeException)null;
          }

          ImageView[] iconFunctionKeys = previewHolder.iconFunctionKeys;
          Intrinsics.checkNotNullExpressionValue(iconFunctionKeys, "mPreviewHolder.iconFunctionKeys");
          ImageView[] iconArray = iconFunctionKeys;
          int iconCount = iconFunctionKeys.length;

          for(int iconIndex = 0; iconIndex < iconCount; ++iconIndex) {
            ImageView icon = iconArray[iconIndex];
            Intrinsics.checkNotNullExpressionValue(color, "color");
            // setColorFilter tints the icon drawable, while the two text groups get a text color.
            icon.setColorFilter(color);
          }
        }
        break;
      case 3:
        Sticker2ContentActivity stickerActivity = (Sticker2ContentActivity)this.target;
        Collection stickers = (List)value;

        Intrinsics.checkNotNullParameter(stickerActivity, "this$0");
        ((Sticker2ContentBinding)stickerActivity.getBinding()).contentLayout.setBackgroundResource(R.drawable.bg_white_corners_12dp);
        // A null or empty emission keeps the adapter's previous items instead of clearing them.
        if (stickers != null && !stickers.isEmpty()) {
          StickerAdapter stickerAdapter = stickerActivity.stickerAdapter;
          Intrinsics.checkNotNullExpressionValue(stickers, "stickers");
          // Clearing and then adding replaces the items wholesale, so notifyDataSetChanged redraws
          // every row because no per-item change is reported.
          stickerAdapter.items.clear();
          if (!stickers.isEmpty()) {
            stickerAdapter.items.addAll(stickers);
          }
          stickerAdapter.notifyDataSetChanged();
          ((Sticker2ContentBinding)stickerActivity.getBinding()).stickerList.getScrollBarSize();
        }
        break;
      case 4:
        WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity)this.target;
        List wallpapers = (List)value;

        Intrinsics.checkNotNullParameter(wallpaperDetailActivity, "this$0");
        // submitList gives the list to the list adapter, which works out the row changes itself.
        wallpaperDetailActivity.listAdapter.submitList(wallpapers);
        break;
      case 5:
        DiyStepFragment stepFragment = (DiyStepFragment)this.target;
        // Any emission hides the step-one finish icon, relabels the button with the apply string
        // and notifies the listener, whatever the Boolean holds.
        Boolean finished = (Boolean)value;
        Intrinsics.checkNotNullParameter(stepFragment, "this$0");
        AppCompatImageView finishIcon = ((UnlockConfirmDialogBinding)stepFragment.binding).ivStep1Finish;
        Intrinsics.checkNotNullExpressionValue(finishIcon, "binding.ivStep1Finish");
        AppUtils.hideView((View)finishIcon);
        ((UnlockConfirmDialogBinding)stepFragment.binding).applyButton.setText((CharSequence)stepFragment.getString(R.string.apply));
        DiyStepFragment.Listener stepListener = stepFragment.listener;
        // The listener is optional; with none set, only the views change.
        if (stepListener != null) {
          stepListener.onStepFinished();
        }
        break;
      case 6:
        ChargeFragment chargeFragment = (ChargeFragment)this.target;
        List items = (List)value;

        ChargeFragment.Companion charge = ChargeFragment.companion;
        Intrinsics.checkNotNullParameter(chargeFragment, "this$0");
        chargeFragment.adapter.submitList(items);
        // requireActivity throws if the fragment is detached, so the native ad is requested only
        // while it is attached and after the list is submitted.
        FragmentActivity activity = chargeFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AdConfigRegistry.instance.showAd(activity, "native", null);
        break;
      case 7:
        ThemeContentActivity themeContentActivity = (ThemeContentActivity)this.target;
        ThemeDownloadState state = (ThemeDownloadState)value;

        Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
        View hiddenView;
        // A null state maps to -1 and reaches default, which returns without touching views;
        // otherwise the state's ordinal becomes case 1 to 6 through the activity's mapping table.
        switch (state == null ? -1 : ThemeContentActivity.WhenMappings.$EnumSwitchMapping$0[state.ordinal()]) {
          // Cases 1 to 3 each show one of the download, progress and action views, hide a second
          // one directly and store the third in hiddenView to hide after the switch; case 2, for
          // example, shows progress, hides download and leaves actionView to be hidden at the
          // tail.
          case 1:
            ((ThemeContentBinding)themeContentActivity.getBinding()).downloadView.setVisibility(View.VISIBLE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).progressView.setVisibility(View.GONE);
            hiddenView = ((ThemeContentBinding)themeContentActivity.getBinding()).actionView;
            break;
          case 2:
            ((ThemeContentBinding)themeContentActivity.getBinding()).progressView.setVisibility(View.VISIBLE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).downloadView.setVisibility(View.GONE);
            hiddenView = ((ThemeContentBinding)themeContentActivity.getBinding()).actionView;
            break;
          case 3:
            ((ThemeContentBinding)themeContentActivity.getBinding()).actionView.setVisibility(View.VISIBLE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).downloadView.setVisibility(View.GONE);
            hiddenView = ((ThemeContentBinding)themeContentActivity.getBinding()).progressView;
            break;
          // Marks the theme downloaded and collapses header, info, footer and button background;
          // the return skips the shared tail, which would reset downloaded to false.
          case 4:
            ((ThemeContentBinding)themeContentActivity.getBinding()).setDownloaded(true);
            ((ThemeContentBinding)themeContentActivity.getBinding()).downloadView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).progressView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).actionView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).setPending(false);
            ((ThemeContentBinding)themeContentActivity.getBinding()).headerView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).infoView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).footerView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).buttonLayout.setBackground(null);
            return;
          // Cases 5 and 6 set both flags themselves and return; case 5 shows the action view with
          // pending false, and case 6 hides all three views with pending true.
          case 5:
            ((ThemeContentBinding)themeContentActivity.getBinding()).setPending(false);
            ((ThemeContentBinding)themeContentActivity.getBinding()).downloadView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).progressView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).actionView.setVisibility(View.VISIBLE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).setDownloaded(false);
            return;
          case 6:
            ((ThemeContentBinding)themeContentActivity.getBinding()).setPending(true);
            ((ThemeContentBinding)themeContentActivity.getBinding()).downloadView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).progressView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).actionView.setVisibility(View.GONE);
            ((ThemeContentBinding)themeContentActivity.getBinding()).setDownloaded(false);
            return;
          default:
            return;
        }
        // Shared tail for cases 1 to 3 only: hide the leftover view and clear both flags.
        hiddenView.setVisibility(View.GONE);
        ((ThemeContentBinding)themeContentActivity.getBinding()).setDownloaded(false);
        ((ThemeContentBinding)themeContentActivity.getBinding()).setPending(false);
        break;
      // Every kind outside 0 to 7 lands here, so such observers need a ThemeDetailActivity target
      // and Boolean values.
      default:
        ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity)this.target;
        Boolean loading = (Boolean)value;
        View progress1 = ((ThemeItemBinding)themeDetailActivity.getBinding()).progress1;
        Intrinsics.checkNotNullExpressionValue(progress1, "binding.loadingBar");
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        // 0 and 8 are View.VISIBLE and View.GONE, so true shows the loading bar and false removes
        // it from layout; a null Boolean throws at the check above.
        progress1.setVisibility(loading ? 0 : 8);
    }
  }
}
