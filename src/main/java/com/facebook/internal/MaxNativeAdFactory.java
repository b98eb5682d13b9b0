package com.facebook.internal;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.util.Map;

import adtemplate.NativeTemplate;
import adtemplate.NativeTemplateProvider;
import kotlin.jvm.functions.Function2;

/**
 * The MAX native ad-view factory: lays a loaded native ad out in the template of its placement
 * (by oid) and passes the ads' revenue (oid, MaxAd) to the reporter.
 */
public final class MaxNativeAdFactory {
    public final Map templates;
    public final Function2 revenueReporter;

    public MaxNativeAdFactory(Map templates, Function2 revenueReporter) {
        this.templates = templates;
        this.revenueReporter = revenueReporter;
    }

    public void reportRevenue(String oid, MaxAd ad) {
        if (revenueReporter != null) {
            revenueReporter.invoke(oid, ad);
        }
    }

    /** The ad's view: its placement's template with the ad in the media view, or the bare ad without a template. */
    public View createView(ViewGroup container, String oid, MaxNativeAdLoader loader, MaxAd ad) {
        Object provider = templates != null ? templates.get(oid) : null;
        if (!(provider instanceof NativeTemplateProvider)) {
            FrameLayout frame = new FrameLayout(container.getContext());
            loader.render(frame, ad);
            return frame;
        }
        NativeTemplate template = ((NativeTemplateProvider) provider).createTemplate();
        View view = LayoutInflater.from(container.getContext()).inflate(template.getLayoutResId(), container, false);
        View media = view.findViewById(template.getMediaViewId());
        loader.render(media instanceof ViewGroup ? (ViewGroup) media : (ViewGroup) view, ad);
        template.onStart();
        return view;
    }
}
