/*
 * A lifecycle Observer that uses the same kind and target dispatch as its companion, handling
 * other values for many of the same screens. Kinds 0 to 3 cover content text, a sound-enabled
 * flag, label colors and a sticker download state. Kinds 4 to 6 cover a native ad display, the
 * charge list loading state and changed wallpaper positions. Kind 7 opens a keyboard try screen,
 * and any other kind fills theme detail fields. Each branch returns right after its work. Some
 * branches start activities, show ads or finish the current activity, so the order of those calls
 * within a branch matters.
 */
package app.ui.observers;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.sound.ui.SoundContentActivity;
import com.bralerix.tortaren.DiyThemeSaveActivity;
import com.bralerix.ui.KeyboardTryActivity;
import com.bralerix.ui.Sticker2ContentActivity;
import com.bralerix.ui.detail.WallpaperDetailActivity;
import com.bralerix.ui.theme.detail.ThemeContentActivity;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;

import ads.callback.AdListener;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import charge.ChargeFragment;
import app.ui.binding.StatusPageBinding;
import app.ui.binding.ZalleRioBinding;
import app.ui.binding.SoundContentBinding;
import app.ui.binding.Sticker2ContentBinding;
import app.ui.binding.ThemeItemBinding;
import app.detail.ItemListViewModel;
import preview.PreviewHolder;
import app.sticker2.content.DownloadState;
import app.wallpaper.WallpaperFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UiUpdateObserver implements Observer {
  // Selects which screen update onChanged performs.
  public final int kind;
  /**
   * The screen instance that onChanged casts and updates; its class must match kind or the cast
   * throws.
   */
  public final Object target;

  public UiUpdateObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @SuppressWarnings({"unchecked", "CheckResult"})
  @Override public final void onChanged(Object value) {
    // Holds the view that sticker cases 1 to 3 hide after the inner switch.
    View hiddenView;
    switch(this.kind) {
      case 0:
        ZalleRioContentActivity zalleRioActivity = (ZalleRioContentActivity)this.target;
        String content = (String)value;
        Intrinsics.checkNotNullParameter(zalleRioActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(content, "content");
        // A blank string leaves the current content text in place; a null one fails the check
        // above.
        if (!StringsKt.isBlank(content)) {
          ((ZalleRioBinding)zalleRioActivity.getBinding()).contentText.setText((CharSequence)content);
        }
        return;
      case 1:
        SoundContentActivity soundActivity = (SoundContentActivity)this.target;
        Boolean enabled = (Boolean)value;
        Intrinsics.checkNotNullParameter(soundActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(enabled, "enabled");
        // Only true changes anything; false does not hide the view, so once shown it stays
        // visible.
        if (enabled) ((SoundContentBinding)soundActivity.getBinding()).enabledView.setVisibility(View.VISIBLE);

        return;
      case 2:
        DiyThemeSaveActivity saveActivity = (DiyThemeSaveActivity)this.target;
        Integer color = (Integer)value;
        Intrinsics.checkNotNullParameter(saveActivity, "this$0");
        // Only exactly 0 means leave the colors alone; a null color continues and fails either the
        // loop's not-null check or the unboxing for extraLabel.
        if (color != null && color == 0) return;

        PreviewHolder previewHolder = saveActivity.mPreviewHolder;
        if (previewHolder == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
          throw (RuntimeException)null;
        }

        TextView[] labels = previewHolder.labels;
        Intrinsics.checkNotNullExpressionValue(labels, "mPreviewHolder.labels");
        int labelCount = labels.length;

        for (int index = 0; index < labelCount; index++) {
          TextView label = labels[index];
          Intrinsics.checkNotNullExpressionValue(color, "color");
          label.setTextColor(color);
        }

        previewHolder = saveActivity.mPreviewHolder;
        if (previewHolder == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mPreviewHolder");
          throw (RuntimeException)null;
        }

        // extraLabel is recolored last, after every entry in labels.
        previewHolder.extraLabel.setTextColor(color);
        return;
      case 3:
        Sticker2ContentActivity stickerActivity = (Sticker2ContentActivity)this.target;
        DownloadState downloadState = (DownloadState)value;
        Intrinsics.checkNotNullParameter(stickerActivity, "this$0");
        int stateIndex;
        if (downloadState != null) {
          // The ordinal indexes this table, so ordinal 0 gives case 3, 1 gives 4, 2 gives 1 and 3
          // gives 2; the trailing comment names the states in ordinal order. A null state returns
          // at once.
          stateIndex = new int[]{3, 4, 1, 2}[downloadState.ordinal()]; // APPLY, APPLIED, DOWNLOAD, DOWNLOADING
          switch (stateIndex) {
            // Cases 1 to 3 show one view, hide another directly and leave the third in hiddenView
            // for the tail.
            case 1:
              ((Sticker2ContentBinding)stickerActivity.getBinding()).downloadView.setVisibility(View.VISIBLE);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).progressView.setVisibility(View.GONE);
              hiddenView = ((Sticker2ContentBinding)stickerActivity.getBinding()).actionView;
              break;
            case 2:
              ((Sticker2ContentBinding)stickerActivity.getBinding()).progressView.setVisibility(View.VISIBLE);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).downloadView.setVisibility(View.GONE);
              hiddenView = ((Sticker2ContentBinding)stickerActivity.getBinding()).actionView;
              break;
            case 3:
              ((Sticker2ContentBinding)stickerActivity.getBinding()).actionView.setVisibility(View.VISIBLE);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).downloadView.setVisibility(View.GONE);
              hiddenView = ((Sticker2ContentBinding)stickerActivity.getBinding()).progressView;
              break;
            // Marks downloaded, hides progress, download and status views and applies the gray
            // bordered background; icon and hint become INVISIBLE, keeping their space unlike
            // GONE, and the return skips the tail.
            case 4:
              ((Sticker2ContentBinding)stickerActivity.getBinding()).setDownloaded(true);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).progressView.setVisibility(View.GONE);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).downloadView.setVisibility(View.GONE);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).statusView.setVisibility(View.GONE);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).buttonLayout.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).iconView.setVisibility(View.INVISIBLE);
              ((Sticker2ContentBinding)stickerActivity.getBinding()).hintView.setVisibility(View.INVISIBLE);
              return;
            default:
              return;
          }
        } else {
          return;
        }

        // Tail for cases 1 to 3 hides the leftover view and clears the downloaded flag.
        hiddenView.setVisibility(View.GONE);
        ((Sticker2ContentBinding)stickerActivity.getBinding()).setDownloaded(false);
        return;
      case 4:
        WallpaperDetailActivity wallpaperDetailActivity = (WallpaperDetailActivity)this.target;
        // Any emission, whatever the Boolean, attaches the view model's ad listener to the
        // "native2" config before showing it, so its callbacks reach that listener.
        Boolean loaded = (Boolean)value;
        Intrinsics.checkNotNullParameter(wallpaperDetailActivity, "this$0");
        ItemListViewModel viewModel = wallpaperDetailActivity.getViewModel();
        AdListener listener = viewModel.adListener;
        // Throws if the view model's adListener is null.
        Intrinsics.checkNotNullParameter(listener, "listener");
        AdInstance nativeAd = AdConfigRegistry.instance.findConfig("native2");
        // If no "native2" config is found, no listener is set, but showAd below is still called.
        if (nativeAd != null) nativeAd.setListener(listener);
        AdConfigRegistry.instance.showAd(wallpaperDetailActivity, "native2", null);
        return;
      case 5:
        ChargeFragment chargeFragment = (ChargeFragment)this.target;
        Boolean loading = (Boolean)value;
        Intrinsics.checkNotNullParameter(chargeFragment, "this$0");
        View listView = ((StatusPageBinding)chargeFragment.binding).list;
        Intrinsics.checkNotNullExpressionValue(listView, "binding.listRV");
        // 8 and 0 are View.GONE and View.VISIBLE: loading true removes the list and false shows
        // it, and the status page's loading indicator follows the same flag.
        listView.setVisibility(loading ? 8 : 0);
        ((StatusPageBinding)chargeFragment.binding).statusPage.setLoadingVisible(loading);
        return;
      case 6:
        WallpaperFragment wallpaperFragment = (WallpaperFragment)this.target;
        List changed = (List)value;
        Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(changed, "changed");
        // Each element is a position; notifyItemChanged redraws only that row, and an empty list
        // does nothing.
        Iterator iterator = changed.iterator();

        while (iterator.hasNext()) {
          Object item = iterator.next();
          int position = ((Number)item).intValue();
          RecyclerView.Adapter adapter = wallpaperFragment.wallpaperAdapter;
          // wallpaperAdapter is late-initialized, so a non-empty list arriving before it is set
          // throws.
          if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wallpaperAdapter");
            throw (RuntimeException)null;
          }

          adapter.notifyItemChanged(position);
        }

        return;
      case 7:
        ThemeContentActivity themeContentActivity = (ThemeContentActivity)this.target;
        String themeName = (String)value;
        Intrinsics.checkNotNullParameter(themeContentActivity, "this$0");
        boolean blank;
        // Null and blank names both count as blank and do nothing.
        if (themeName != null) {
          CharSequence nameText = (CharSequence)themeName;
          blank = !StringsKt.isBlank(nameText) ? false : true;
        } else {
          blank = true;
        }

        if (!blank) {
          // locked is true only when the category extra equals the "for you" title string; a
          // missing extra yields null and so false.
          boolean locked = Intrinsics.areEqual(themeContentActivity.getIntent().getStringExtra("key_category_name"), themeContentActivity.getString(R.string.title_category_foryou));
          Intent intent = new Intent(themeContentActivity, KeyboardTryActivity.class);
          intent.putExtra("type", "theme");
          intent.putExtra("name", themeName);
          intent.putExtra("key_locked", locked);
          intent.putExtra("index", -1);
          // The try screen starts first, then the apply ad shows if configured, then this activity
          // finishes so back does not return to it.
          themeContentActivity.startActivity(intent);
          AdInstance applyAd = AdConfigRegistry.instance.findConfig("apply");
          if (applyAd != null) applyAd.show(themeContentActivity);

          themeContentActivity.finish();
        }

        return;
      default:
        ThemeDetailActivity themeDetailActivity = (ThemeDetailActivity)this.target;
        Theme theme = (Theme)value;
        Intrinsics.checkNotNullParameter(themeDetailActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(theme, "it");
        // Icon choice: a non-empty pushIcon wins, an empty one falls back to icon and then to
        // previewCompress if icon is null, and a null pushIcon goes straight to previewCompress;
        // for example, pushIcon "" with a null icon loads previewCompress.
        String iconUrl = theme.pushIcon;
        if (iconUrl != null) {
          if (iconUrl.length() != 0) {
            iconUrl = theme.pushIcon;
          } else {
            iconUrl = theme.icon;
          }

          if (iconUrl == null) {
            iconUrl = theme.previewCompress;
          }
        } else {
          iconUrl = theme.previewCompress;
        }

        Glide.with(themeDetailActivity).load(iconUrl).into(((ThemeItemBinding)themeDetailActivity.getBinding()).icon2);
        ((RequestBuilder)Glide.with(themeDetailActivity).load(theme.preview).placeholder(R.drawable.promotion_theme_placeholder)).into(((ThemeItemBinding)themeDetailActivity.getBinding()).icon4);
        ((ThemeItemBinding)themeDetailActivity.getBinding()).text2.setText(theme.name);
        View descView = ((ThemeItemBinding)themeDetailActivity.getBinding()).text1;
        Intrinsics.checkNotNullExpressionValue(descView, "binding.descTV");
        // The description view is made visible for every theme received.
        descView.setVisibility(View.VISIBLE);
    }
  }
}
