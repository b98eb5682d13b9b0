/*
 * A RecyclerView adapter over a mixed list of items. getItemViewType maps each item class to a
 * layout id, and onCreateViewHolder switches on that id to build the matching holder.
 * onBindViewHolder binds only when both the holder type and the item type match a case. Taps on
 * theme thumbnails and on the customize row go through inner handlers to the optional
 * itemClickListener. The items list is public and this class never notifies on it, so whoever
 * changes it must call the notify methods.
 */
package app.themelist;

import app.detail.ClickDispatcher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.common.widgets.HorizontalRecyclerView;
import com.common.widgets.RatioImageView;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.LoadingItem;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.keyboard.CustomizeList;
import com.bralerix.data.model.keyboard.PreviewItem;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;

import imageload.RoundedCornerTransformation;

import app.themelist.holder.CustomizeListViewHolder;
import app.themelist.holder.PreviewKeyboardViewHolder;
import app.themelist.holder.ThemeItemViewHolder;

import app.ui.actions.ActionClickListener;

import app.ui.binding.HorizontalListsBinding;
import app.ui.binding.KeyboardPreviewBinding;
import app.ui.binding.RatioImagePairBinding;

import app.ui.listener.ItemClickListener;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.ui.holder.NativeAdViewHolder;
import app.ui.holder.TitleViewHolder;
import app.ui.holder.LoadingViewHolder;
import app.ui.holder.AdPlaceholderViewHolder;

public final class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Read by getItemViewType, onBindViewHolder and getItemCount; the index given by RecyclerView
   * must be valid here.
   */
  public final ArrayList<Item> items = new ArrayList<>();
  /**
   * May be left null; the click handlers then drop the click.
   */
  public Function1<? super ThemeItem, Unit> itemClickListener;

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
    Intrinsics.checkNotNullParameter(viewGroup, "parent");
    // Despite its name, the parameter is the view type returned by getItemViewType, so each case
    // label must match a value that method returns.
    switch (position) {
      case R.layout.more_apps_item_no_title: {
        ThemeItemViewHolder.Companion companion = ThemeItemViewHolder.Companion;
        MoreAppsClickHandler clickHandler = new MoreAppsClickHandler();
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.more_apps_item_no_title, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        // The inflated root is itself the image view, so it is passed as both the root and the
        // image of the binding.
        RatioImageView imageView = (RatioImageView) view;
        RatioImagePairBinding binding = new RatioImagePairBinding(imageView, imageView);
        return new ThemeItemViewHolder(binding, clickHandler);
      }
      case R.layout.preview_keyboard_item: {
        PreviewKeyboardViewHolder.Companion companion = PreviewKeyboardViewHolder.Companion;
        View view = android.support.v4.media.InflateHelper.inflate(viewGroup, R.layout.preview_keyboard_item,
            viewGroup, false);
        // Tracks the id of the view that is checked next, for the error message
        int missingId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer =
            (KeyboardPreviewView) ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
        // Each found child moves missingId to the next id to be checked. The first lookup that
        // returns null leaves its own id for the error message. For example, a missing applyV
        // gives a message naming applyV. keyPopupTV, keyboardBackgroundIV, keyboardView,
        // moreOptionIV and stickerIV are only checked for presence and are not kept in the
        // binding.
        if (keyboardContainer != null) {
          missingId = R.id.applyV;
          RippleTextView applyV = (RippleTextView) ViewBindings.findChildViewById(view, R.id.applyV);
          if (applyV != null) {
            missingId = R.id.keyPopupTV;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
              missingId = R.id.keyboardBackgroundIV;
              if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                missingId = R.id.keyboardView;
                if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                  missingId = R.id.moreOptionIV;
                  if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                    // The root is cast only after the earlier children are found and is used as
                    // the binding's root.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                      FrameLayout stripeView =
                          (FrameLayout) ViewBindings.findChildViewById(view, R.id.stripeView);
                      if (stripeView != null) {
                        KeyboardPreviewBinding binding =
                            new KeyboardPreviewBinding(layout, keyboardContainer, applyV, stripeView);
                        return new PreviewKeyboardViewHolder(binding);
                      }
                      missingId = R.id.stripeView;
                    } else {
                      missingId = R.id.stickerIV;
                    }
                  }
                }
              }
            }
          }
        }
        // getResourceName returns the full package:type/entry name of the id.
        String message = "Missing required view with ID: "
            .concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
      }
      case R.layout.theme_customize_item: {
        CustomizeListViewHolder.Companion companion = CustomizeListViewHolder.Companion;
        CustomizeThemeClickHandler clickHandler = new CustomizeThemeClickHandler();
        View view = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.theme_customize_item, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        // As with the theme item, the root view is itself the horizontal list and fills both slots
        // of the binding.
        HorizontalRecyclerView recyclerView = (HorizontalRecyclerView) view;
        HorizontalListsBinding binding = new HorizontalListsBinding(recyclerView, recyclerView);
        return new CustomizeListViewHolder(binding, clickHandler);
      }
      case R.layout.title_item:
        return TitleViewHolder.Companion.create(viewGroup);
      case R.layout.loading_item:
        return LoadingViewHolder.Companion.create(viewGroup);
      case R.layout.native_ad_item:
        return NativeAdViewHolder.factory.create(viewGroup);
      // Any other view type, including the ad placeholder layout that getItemViewType returns for
      // unmatched items, gets a placeholder holder.
      default:
        return AdPlaceholderViewHolder.factory.create(viewGroup);
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    Item item = items.get(position);
    // Each branch needs both the holder and the item to be of the paired types; any other pairing
    // binds nothing and leaves the holder showing its previous content.
    if ((viewHolder instanceof PreviewKeyboardViewHolder) && (item instanceof PreviewItem)) {
      PreviewKeyboardViewHolder previewHolder = (PreviewKeyboardViewHolder) viewHolder;
      PreviewItem previewItem = (PreviewItem) item;
      PreviewClickHandler clickHandler = new PreviewClickHandler();
      if (previewItem != null) {
        // The package name is set before the listeners, and refresh runs last so it uses the new
        // name.
        previewHolder.binding.keyboardContainer.set(previewItem.getPackageName());
        // The keyboard container and the apply button both route to the same PreviewClickHandler,
        // each through its own listener type.
        previewHolder.binding.keyboardContainer.setOnClickListener(
            new ActionClickListener(clickHandler, 7));
        previewHolder.binding.applyV.setOnClickListener(new ClickDispatcher(clickHandler, 5));
        previewHolder.binding.keyboardContainer.refresh();
      }
    } else if ((viewHolder instanceof CustomizeListViewHolder) && (item instanceof CustomizeList)) {
      CustomizeListViewHolder customizeHolder = (CustomizeListViewHolder) viewHolder;
      CustomizeList customizeList = (CustomizeList) item;
      if (customizeList != null) {
        List<ThemeItem> list = customizeList.getList();
        Objects.requireNonNull(customizeHolder.adapter);
        Intrinsics.checkNotNullParameter(list, "items");
        // The nested adapter's contents are replaced outright and the whole inner list is redrawn.
        // For example, a row of 5 themes bound where 8 were shown ends with exactly 5.
        customizeHolder.adapter.items.clear();
        customizeHolder.adapter.items.addAll(list);
        customizeHolder.adapter.notifyDataSetChanged();
      }
    } else if ((viewHolder instanceof TitleViewHolder) && (item instanceof TitleItem)) {
      ((TitleViewHolder) viewHolder).bind((TitleItem) item);
    } else if ((viewHolder instanceof ThemeItemViewHolder) && (item instanceof ThemeItem)) {
      ThemeItemViewHolder themeHolder = (ThemeItemViewHolder) viewHolder;
      ThemeItem themeItem = (ThemeItem) item;
      Intrinsics.checkNotNullParameter(themeItem, "data");
      Theme theme = themeItem.getTheme();
      // The corner radius comes from a dimension resource in pixels. Glide shows the placeholder
      // while the thumbnail URL loads, then rounds the image's corners.
      int cornerRadius = themeHolder.itemView.getResources()
          .getDimensionPixelSize(R.dimen.more_apps_item_corner);
      ((RequestBuilder) ((RequestBuilder) Glide.with(themeHolder.itemView.getContext())
          .load(theme.getThumbUrl())
          .placeholder(R.drawable.promotion_theme_placeholder))
          .transform(new RoundedCornerTransformation(cornerRadius))).into(themeHolder.binding.imageView);
      // The listener holds both the holder and the item, so each rebind replaces the previous
      // item's click target.
      themeHolder.binding.imageView.setOnClickListener(
          new ItemClickListener(themeHolder, themeItem, 3));
    } else if ((viewHolder instanceof NativeAdViewHolder) && (item instanceof NativeAdItem)) {
      // Only the ad carried by the item is handed to the holder.
      NativeAdItem nativeAdItem = (NativeAdItem) item;
      ((NativeAdViewHolder) viewHolder).bindAd(nativeAdItem.getAd());
    }
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final int getItemViewType(int position) {
    Item item = items.get(position);
    // The checks run in order and the first match wins. An item that matches none of the listed
    // classes falls through to the ad placeholder layout. Each layout returned here needs a
    // matching case in onCreateViewHolder.
    return item instanceof PreviewItem ?
        R.layout.preview_keyboard_item
        : item instanceof CustomizeList ?
            R.layout.theme_customize_item
            : item instanceof TitleItem ?
                R.layout.title_item
                : item instanceof LoadingItem ?
                    R.layout.loading_item
                    : item instanceof NativeAdItem ?
                        R.layout.native_ad_item
                        : item instanceof ThemeItem ?
                            R.layout.more_apps_item_no_title
                            : R.layout.ad_placeholder_item;
  }

  /**
   * Expects its argument to be the tapped ThemeItem and forwards it to itemClickListener when one
   * is set. It returns Unit either way.
   */
  final class MoreAppsClickHandler extends Lambda implements Function1 {
    MoreAppsClickHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object clickValue) {
      ThemeItem themeItem = (ThemeItem) clickValue;
      Intrinsics.checkNotNullParameter(themeItem, "it");
      Function1<? super ThemeItem, Unit> clickAction =
          ThemeListAdapter.this.itemClickListener;
      if (clickAction != null) {
        clickAction.invoke(themeItem);
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Expects a Boolean argument; anything else fails the cast or the unboxing. It does nothing
   * further with the value and returns Unit.
   */
  final class PreviewClickHandler extends Lambda implements Function1 {
    PreviewClickHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object __unused) {
      ((Boolean) __unused).booleanValue();
      ThemeListAdapter themeListAdapter = ThemeListAdapter.this;
      Objects.requireNonNull(themeListAdapter);
      return Unit.INSTANCE;
    }
  }

  /**
   * Same forwarding as MoreAppsClickHandler, but for themes tapped inside the horizontal customize
   * row.
   */
  final class CustomizeThemeClickHandler extends Lambda implements Function1 {
    CustomizeThemeClickHandler() {
      super(1);
    }

    @Override
    public final Object invoke(Object clickValue) {
      ThemeItem themeItem = (ThemeItem) clickValue;
      Intrinsics.checkNotNullParameter(themeItem, "it");
      Function1<? super ThemeItem, Unit> clickAction =
          ThemeListAdapter.this.itemClickListener;
      if (clickAction != null) {
        clickAction.invoke(themeItem);
      }
      return Unit.INSTANCE;
    }
  }
}
