/*
 * One callback object serves camera analysis, camera-provider mapping, list results, analytics
 * registration, player events, rewarded ads and ad revenue. Each method casts the stored target b
 * to the type it needs, then either hands off to a static method or runs a short body. Only done
 * reads the type code a. The other methods depend on the instance being built with a matching
 * target, and a mismatch throws ClassCastException at the cast. The analyzer methods other than
 * analyze pass the instance itself to p_2.
 */
package androidx.camera.core;

import android.view.View;
import android.content.Context;
import android.graphics.Matrix;
import android.util.Log;
import android.util.Pair;
import android.util.Size;

import androidx.arch.core.util.Function;
import androidx.camera.lifecycle.ProcessCameraProvider;

import ads.callback.AdCallback;

import c8.a_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.kika.modulesystem.workman.WorkMan;
import com.bralerix.inputmethod.keyboard.Sticker2RecentView;
import com.bralerix.inputmethod.keyboard.StickerAdapter;
import com.bralerix.inputmethod.keyboard.ui.model.fun.EmoticonModel;
import com.bralerix.inputmethod.keyboard.ui.model.fun.FunContentModel;
import com.bralerix.model.Sticker2;

import app.util2.AppHelper;

import j7.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import y3.q0_2;

import ads.AdBase;

public final class n_2 implements ImageAnalysis.Analyzer, Function, com.google.android.exoplayer2.util.ListenerSet.Event, com.google.android.exoplayer2.source.rtsp.f_2.b, a_2.a_3, OnUserEarnedRewardListener, MaxAdRevenueListener, WorkMan.WorkSubmitCallback {
    // Selects which callback body this instance runs.
    public final int a;
    /**
     * The runtime type must suit the method called: an ImageAnalysis.Analyzer for analyze, a
     * Context for apply, a Sticker2RecentView or item-fetched listener for done, an h7.a_2 for e,
     * a q0_2 for invoke, an AdCallback for onUserEarnedReward and an ib.a_2 for onAdRevenuePaid.
     */
    public final Object b;

    public n_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ImageAnalysis.a((ImageAnalysis.Analyzer) this.b, imageProxy);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return ProcessCameraProvider.d((Context) this.b, (CameraX) obj);
    }

    @Override
    public final void done(Object obj) {
        // Only type 7 fills the recent-sticker view. Any other type code passes the result to
        // EmoticonModel.a as a Pair.
        switch (this.a) {
            case 7:
                Sticker2RecentView sticker2RecentView = (Sticker2RecentView) this.b;
                List list = (List) obj;
                int defaultValue = Sticker2RecentView.defaultValue;
                Objects.requireNonNull(sticker2RecentView);
                // A null or empty list shows the empty view. Otherwise the list is wrapped in a
                // group keyed "-1" and set on the adapter as both group and items, and the
                // progress and error views are hidden before the list is made visible.
                if (list != null && !list.isEmpty()) {
                    Sticker2.StickerGroup stickerGroup = new Sticker2.StickerGroup();
                    stickerGroup.key = "-1";
                    stickerGroup.stickers = list;
                    StickerAdapter adapter = sticker2RecentView.getAdapter();
                    adapter.group = stickerGroup;
                    adapter.setItems(stickerGroup.stickers);
                    sticker2RecentView.hideProgress();
                    sticker2RecentView.hideError();
                    sticker2RecentView.getRecyclerView().setVisibility(View.VISIBLE);
                    return;
                }
                sticker2RecentView.showEmptyView();
                return;
            default:
                EmoticonModel.a((FunContentModel.OnItemFetchedListener) this.b, (Pair) obj);
                return;
        }
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final int getTargetCoordinateSystem() {
        return p_2.a(this);
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final Size getTargetResolutionOverride() {
        return p_2.b(this);
    }

    @Override
    public final void e(c8.b provider) {
        h7.a_2 deps = (h7.a_2) this.b;
        Objects.requireNonNull(deps);
        AppHelper appHelper = AppHelper.instance;
        appHelper.logDebug("AnalyticsConnector now available.");
        // The provider's instance is wrapped as the event logger. A new listener is registered
        // under origin "clx", and "crash" is tried when that first registration returns null.
        e7.a_2 connector = (e7.a_2) provider.get();
        j7.e eventLogger = new j7.e(connector);
        h7.b listener = new h7.b();
        e7.a_2.a_3 handle = connector.h("clx", listener);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this line is written only when the tag allows debug output.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = connector.h("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        // If both registrations return null, only the warning at the end is logged, and deps keeps
        // its earlier handler and logger.
        if (handle != null) {
            appHelper.logDebug("Registered Firebase Analytics listener.");
            d_2 itemHandler = new d_2();
            j7.c_2 wrappedLogger = new j7.c_2(eventLogger);
            // Holding the lock on deps makes the replay and the four assignments one step for any
            // other code that locks deps. Every item in deps.c goes through the new handler before
            // deps.b is pointed at it.
            synchronized (deps) {
                // Replay the items collected before the listener was registered.
                for (k7.a_2 item : (ArrayList<k7.a_2>) deps.c) {
                    itemHandler.a(item);
                }
                listener.b = itemHandler;
                listener.a = wrappedLogger;
                deps.b = itemHandler;
                deps.a = wrappedLogger;
            }
            return;
        }
        appHelper.logWarning("Could not register Firebase Analytics listener; a listener is already registered.", null);
    }

    /**
     * Hands the given listener the n value from the q0_2 target as the new playback parameters.
     */
    @Override
    public final void invoke(Object obj) {
        ((com.google.android.exoplayer2.Player.Listener) obj).onPlaybackParametersChanged(((q0_2) this.b).n);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AdCallback adCallback = (AdCallback) this.b;
        Intrinsics.checkNotNullParameter(adCallback, "$callback");
        // Earning a reward is reported through onRewardEarned. The RewardItem is not read.
        adCallback.onRewardEarned();
    }

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void updateTransform(Matrix matrix) {
        p_2.c(this, matrix);
    }

    @Override // com.applovin.mediation.MaxAdRevenueListener
    public final void onAdRevenuePaid(MaxAd maxAd) {
        AdBase adBase = (ib.a_2) this.b;
        Intrinsics.checkNotNullParameter(adBase, "this$0");
        String adId = adBase.oid;
        Intrinsics.checkNotNullExpressionValue(maxAd, "maxAd");
        Intrinsics.checkNotNullParameter(adId, "oid");
        // The ad's oid and the ad go to the static d4.m_2.b_3 callback, and nothing is reported
        // while it is null.
        kotlin.jvm.functions.Function2 revenueCallback = d4.m_2.b_3;
        if (revenueCallback != null) {
            revenueCallback.invoke(adId, maxAd);
        }
    }
}
