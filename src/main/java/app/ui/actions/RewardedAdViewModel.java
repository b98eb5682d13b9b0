/*
 * Exposes a rewarded ad's outcome as LiveData. A listener is added to the "general_rewarded" ad in
 * the constructor and removed in onCleared. It sets rewardEarned on a reward, clears isLoading on
 * a load error and, on a dismissal, emits a close event only while isLoading is TRUE.
 */
package app.ui.actions;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import ads.RewardAdListener;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import app.display.EventValue;

import java.util.Objects;

import kotlin.Unit;

public final class RewardedAdViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> rewardEarned = new MutableLiveData<>();
    /**
     * The *Data fields are untyped aliases of the same LiveData objects, so observers of either
     * name see the same values.
     */
    public final MutableLiveData rewardEarnedData = rewardEarned;
    public final MutableLiveData<EventValue<Unit>> closeEvent = new MutableLiveData<>();
    public final MutableLiveData closeEventData = closeEvent;
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData isLoadingData = isLoading;
    public final AdListener adListener = new AdListener();

    public RewardedAdViewModel(Application application) {
        super(application);
        AdInstance config = AdConfigRegistry.INSTANCE.findConfig("general_rewarded");
        // If no config exists at this point, the ad callbacks never reach this view model.
        if (config != null) {
            config.addListener(adListener);
        }
    }

    @Override
    public void onCleared() {
        AdListener listener = adListener;
        AdInstance config = AdConfigRegistry.INSTANCE.findConfig("general_rewarded");
        if (config != null) {
            config.removeListener(listener);
        }
        super.onCleared();
    }

    private final class AdListener extends RewardAdListener {
        @Override
        public void onAdLoadError(String oid, String errorMsg) {
            isLoading.setValue(Boolean.FALSE);
        }

        @Override
        public void onRewardEarned(String oid) {
            super.onRewardEarned(oid);
            RewardedAdViewModel.this.rewardEarned.setValue(Boolean.TRUE);
        }

        @Override
        public void onAdDismissed(String oid) {
            // A dismissal while the flag is FALSE emits nothing; the flag is raised by the click
            // handler when it requests an ad.
            if (Objects.equals(isLoading.getValue(), Boolean.TRUE)) {
                closeEvent.setValue(new EventValue<>(Unit.INSTANCE));
                isLoading.setValue(Boolean.FALSE);
            }
        }
    }
}
