package app.detail;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ads.callback.AdListener;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import ads.AdBase;
import ads.InlineAd;

import com.bralerix.data.model.AdPlaceholderItem;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.wallpaper.Wallpaper;

import kotlin.jvm.internal.Intrinsics;

import adconfig.AdConfig;

import utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ItemListViewModel extends ViewModel {
    public boolean adLoaded;

    public boolean isLoadingMore;

    public boolean isRequestPending;

    public final MutableLiveData<List<Item>> itemsLiveData = new MutableLiveData<>();

    /**
     * items and itemsLiveData are the same object, as are dataErrorLive and dataError, so updating
     * one updates both.
     */
    public final MutableLiveData<List<Item>> items = itemsLiveData;

    public final MutableLiveData<Boolean> dataError = new MutableLiveData<>();

    public final MutableLiveData<Boolean> dataErrorLive = dataError;

    public boolean autoLoad = true;

    public int pageIndex;

    public Wallpaper wallpaper;

    @Override
    public void onCleared() {
        AdListener listener = this.adListener;
        Intrinsics.checkNotNullParameter(listener, "listener");
        AdInstance config = AdConfigRegistry.INSTANCE.findConfig("native2");
        if (config != null) {
            // This detaches the listener so later native2 loads no longer touch this cleared
            // model. adLoaded is reset along with it.
            config.removeListener(listener);
        }
        adLoaded = false;
        super.onCleared();
    }

    public final AdListener adListener = new AdListener() {

        @Override
        public void onAdLoaded(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
            List<Item> list = itemsLiveData.getValue();
            // Nothing is inserted until the item list has a value.
            if (list == null) return;

            // Count how many native ad items are already added
            int adCount = 0;
            if (!list.isEmpty()) {
                Iterator<Item> iterator = list.iterator();
                while (iterator.hasNext()) {
                    // This counts NativeAdItems and aborts if the count overflows int. Any
                    // existing ad item stops the insert, so this listener adds at most one ad.
                    if (iterator.next() instanceof NativeAdItem && ++adCount < 0) {
                        DensityUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }

            if (adCount > 0) return;

            // A copy is edited and posted, so the current list value is never changed in place.
            List<Item> newList = new ArrayList(list);
            InlineAd ad = null;
            AdInstance config = AdConfigRegistry.INSTANCE.findConfig("native2");
            if (config != null) {
                AdBase ad0 = config.getLoadedAd();
                if (ad0 != null) {
                    // Only InlineAd ads are placed in the list. Other ad types are skipped, with a
                    // warning when ad logging is on.
                    if (ad0 instanceof InlineAd) {
                        ad = (InlineAd) ad0;
                    } else if (AdConfig.debug) {
                        Log.w(AdConfig.tag, "ads from native2 should be shown with show()");
                    }
                }
            }

            if (ad != null) {
                // Only the first placeholder is replaced, and the copy is posted even when no
                // placeholder exists.
                final int index = newList.indexOf(AdPlaceholderItem.INSTANCE);
                if (index != -1) {
                    newList.set(index, new NativeAdItem(ad));
                }
                // setValue must be called on the main thread, so this callback has to arrive
                // there.
                itemsLiveData.setValue(newList);
            }
        }

        @Override
        public void onAdEvent(String tag, String message) {
            AdListener.DefaultImpls.onAdEvent(tag, message);
        }

        @Override
        public void onAdClicked(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public void onAdClosed(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public void onAdImpression(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public void onAdShown(String oid) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }

        @Override
        public void onAdShowFailed(String oid, String error) {
            Intrinsics.checkNotNullParameter(oid, "oid");
        }
    };
}
