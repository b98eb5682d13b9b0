/*
 * Handles the theme list response for the redeem dialog. It turns the returned themes into list
 * items and, when there are more than two themes and an inline ad is available, puts that ad at
 * index 2 and gives that row the full grid width. It then sets an AppsAdapter with a
 * ThemeClickHandler on the dialog's RecyclerView and swaps the progress bar for the list. If the
 * response, its data or its theme list is null, no view is touched.
 */
package exitdialog;

import android.view.View;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import retrofit2.Response;

import com.bralerix.data.model.ItemKt;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.data.model.ThemeList;
import com.bralerix.model.app.ResultData;

import app.ui.binding.RecyclerStatusBinding;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import adconfig.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import ads.AdBase;
import ads.InlineAd;

import com.bralerix.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

public final class RedeemAppsCallback extends RequestManager.Callback {
    public final RedeemDialogFragment fragment;

    public RedeemAppsCallback(RedeemDialogFragment redeemDialogFragment) {
        this.fragment = redeemDialogFragment;
    }

    @Override
    public final void onResult(Response httpResponse, Object obj) {
        ResultData resultData = (ResultData) obj;
        if (resultData != null) {
            ThemeList data = (ThemeList) resultData.getData();
            if (data != null) {
                List<Theme> themes = data.getThemes();
                if (themes != null) {
                    List<ThemeItem> themeItems = ItemKt.toThemeItems(themes);
                    if (themeItems != null) {
                        // Copied into a new list so the ad can be inserted without changing the
                        // list returned by toThemeItems.
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll(themeItems);
                        // A native ad is placed at position 2 when the list is long enough
                        if (themeItems.size() > 2) {
                            // This is only reached with at least three themes, so index 2 exists.
                            // With five themes the final list is theme, theme, ad, theme, theme,
                            // theme.
                            AdInstance adInstance = AdConfigRegistry.instance.findConfig("native");
                            InlineAd adView2 = null;
                            AdBase adBase;
                            if (adInstance != null) {
                                adBase = adInstance.getAd();
                            } else {
                                adBase = null;
                            }
                            if (adBase != null) {
                                // Only InlineAd ads can go into the list. Other ad types are
                                // skipped, with a warning only in debug builds.
                                if (adBase instanceof InlineAd) {
                                    adView2 = (InlineAd) adBase;
                                } else if (AdConfig.debug) {
                                    Log.w(AdConfig.tag, "ads from native should be shown with show()");
                                }
                            }
                            // If no ad is found, or it is not an InlineAd, the list stays themes
                            // only and the span lookup is left unchanged.
                            if (adView2 != null) {
                                arrayList.add(2, new NativeAdItem(adView2));
                                RedeemDialogFragment redeemDialogFragment = this.fragment;
                                int value = RedeemDialogFragment.defaultValue;
                                // The response can arrive after the fragment has left its host, so
                                // view work is skipped unless it is still added.
                                if (redeemDialogFragment.isAdded()) {
                                    ViewBinding viewBinding = redeemDialogFragment.binding;
                                    Intrinsics.checkNotNull(viewBinding);
                                    RecyclerView.LayoutManager layoutManager = ((RecyclerStatusBinding) viewBinding).recyclerView.getLayoutManager();
                                    // Only a GridLayoutManager gets the lookup, keyed to its
                                    // current span count. With a span count of 3, the ad at index
                                    // 2 spans 3 columns and each theme spans 1.
                                    if (layoutManager instanceof GridLayoutManager) {
                                        GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                                        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(gridLayoutManager.getSpanCount()));
                                    }
                                }
                            }
                        }
                        RedeemDialogFragment redeemDialogFragment2 = this.fragment;
                        int value = RedeemDialogFragment.defaultValue;
                        // Checked again because this part also runs when no ad was inserted. If
                        // the fragment is gone, the built list is dropped.
                        if (redeemDialogFragment2.isAdded()) {
                            ThemeClickHandler themeClickHandler = new ThemeClickHandler(redeemDialogFragment2);
                            AppsAdapter appsAdapter = new AppsAdapter(arrayList, themeClickHandler);
                            ViewBinding viewBinding = redeemDialogFragment2.binding;
                            Intrinsics.checkNotNull(viewBinding);
                            ((RecyclerStatusBinding) viewBinding).recyclerView.setAdapter(appsAdapter);
                            ViewBinding viewBinding2 = redeemDialogFragment2.binding;
                            Intrinsics.checkNotNull(viewBinding2);
                            ((RecyclerStatusBinding) viewBinding2).recyclerView.setVisibility(View.VISIBLE);
                            ViewBinding viewBinding3 = redeemDialogFragment2.binding;
                            Intrinsics.checkNotNull(viewBinding3);
                            ((RecyclerStatusBinding) viewBinding3).progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
