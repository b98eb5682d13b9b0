/*
 * Dispatches a click to one of several actions chosen by actionType, casting target to the type
 * that action expects. Each construction must therefore pair the type code with a matching target,
 * or the click throws ClassCastException. The actions cover unlocking a step through a rewarded
 * ad, dismissing the setup sheet, opening the setup wizard or the settings, opening the detail
 * page for the current charge pager item, switching the main tab and leaving the wallpaper result
 * screen. Any other code calls a Function1 with false.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.android.inputmethod.latin.setup.SetupWizardDialogActivity;
import com.bralerix.data.model.charge.WelroLixItem;
import com.bralerix.ui.detail.charge.ChargeDetailActivity;
import com.bralerix.ui.main.MainActivity;
import com.bralerix.ui.result.WallpaperResultActivity;
import com.bralerix.ui.settings.AppSettingsActivity;

import app.ui.binding.StatusPageBinding;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

import charge.ChargeFragment;

import app.charge.list.WelroLixPagerAdapter;

import app.setup.BottomSetupFragment;

import app.themes.viewmodel.HomeFragment;

import ui.TabSwitchFragment;

import tracking.EventInfo;

import analytics.Analytics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 0 to 6 have their own cases.
     */
    public final int actionType;
    /**
     * The object the chosen branch works on: a fragment, an activity, a Context or a Function1,
     * depending on actionType.
     */
    public final Object target;

    /**
     * Arguments come target first, then the type code.
     */
    public ActionClickListener(Object first, int type) {
        this.actionType = type;
        this.target = first;
    }

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0: { // Unlock through the rewarded ad
                DiyStepFragment fragment = (DiyStepFragment) target;
                // The view model's reward LiveData decides the path: once it holds TRUE, the click
                // unlocks right away instead of requesting another ad.
                Object data = fragment.getViewModel().rewardEarnedData.getValue();
                Boolean bool = Boolean.TRUE;
                if (Objects.equals(data, bool)) {
                    DiyStepFragment.Callback callback = fragment.callback;
                    if (callback != null) callback.onUnlocked();
                    fragment.dismissAllowingStateLoss();
                } else {
                    RewardedAdViewModel viewModel = fragment.getViewModel();
                    FragmentActivity requireActivity = fragment.requireActivity();
                    AdConfigRegistry registry = AdConfigRegistry.INSTANCE;
                    AdInstance config = registry.findConfig("general_rewarded");
                    // A loaded "general_rewarded" ad is shown directly. Otherwise the loading flag
                    // is raised and showAd is asked for the ad; RewardedAdViewModel clears that
                    // flag on a load error or a dismissal.
                    if (config != null && config.isLoaded(null)) {
                        AdInstance loadedConfig = registry.findConfig("general_rewarded");
                        if (loadedConfig != null) {
                            loadedConfig.show(requireActivity);
                        }
                    } else {
                        viewModel.isLoading.setValue(bool);
                        registry.showAd(requireActivity, "general_rewarded", null);
                    }
                    DiyStepFragment.Callback callback = fragment.callback;
                    // onAdRequested fires on both paths, whether the ad was shown or only
                    // requested.
                    if (callback != null) callback.onAdRequested();
                }
                break;
            }
            case 1: { // BottomSetupFragment restart
                BottomSetupFragment fragment = (BottomSetupFragment) target;
                // Clicks at any other step are ignored.
                if (fragment.step == 1) {
                    fragment.resultCode = "result_step1";
                    fragment.dismiss();
                }
                break;
            }
            case 2: { // Show Setup Wizard dialog
                Context context = (Context) target;
                Intent intent = new Intent(context, SetupWizardDialogActivity.class);
                intent.putExtra("extra_warning_bar", true);
                // NEW_TASK lets the start succeed even when target is a Context that is not an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 3: {
                ChargeFragment fragment = (ChargeFragment) target;
                WelroLixPagerAdapter adapter = fragment.pagerAdapter;
                ViewBinding binding = fragment.binding;
                // The page index wraps by the item count, so page 9 with 4 items selects item 1.
                // An empty list is skipped so the modulo never divides by zero, and getOrNull
                // yields null instead of throwing for an index it cannot serve.
                int currentItem = ((StatusPageBinding) binding).viewPager.getCurrentItem();
                int itemCount = adapter.items.size();
                WelroLixItem item = null;
                if (itemCount != 0) {
                    item = kotlin.collections.CollectionsKt.getOrNull(adapter.items, currentItem % itemCount);
                }
                if (item != null) {
                    ChargeDetailActivity.Launcher launcher = ChargeDetailActivity.Launcher;
                    Context requireContext = fragment.requireContext();
                    launcher.start(requireContext, item, "charge_page");
                    EventInfo.Builder bundle = fragment.buildEventParams(item);
                    // The apply click is reported only when an item was found.
                    Analytics.report(fragment.getContext(), "charge_page", "apply_click", bundle);
                }
                break;
            }
            case 4: { // HomeFragment toSetting
                HomeFragment fragment = (HomeFragment) target;
                AppSettingsActivity.Companion companion2 = AppSettingsActivity.Companion;
                FragmentActivity requireActivity2 = fragment.requireActivity();
                companion2.start(requireActivity2);
                break;
            }
            case 5: { // Switch the main activity to tab 1
                TabSwitchFragment fragment = (TabSwitchFragment) target;
                FragmentActivity activity = fragment.getActivity();
                // Nothing happens when the fragment is detached or is hosted by another activity.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.selectTab(1, false);
                }
                break;
            }
            case 6: // WallpaperResultActivity.trackClick("icon")
                WallpaperResultActivity wallpaperActivity = (WallpaperResultActivity) target;
                wallpaperActivity.trackClick("icon");
                // The click is tracked before the activity finishes.
                wallpaperActivity.finish();
                break;
            default: { // Invoke the callback with false
                Function1 invoke = (Function1) target;
                invoke.invoke(Boolean.FALSE);
                break;
            }
        }
    }
}
