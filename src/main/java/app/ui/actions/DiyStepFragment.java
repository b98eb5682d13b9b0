package app.ui.actions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.observers.ChangeObserver;
import app.ui.binding.UnlockConfirmDialogBinding;
import app.ui.observers.UiRefreshObserver;
import base.BaseBindingFragment;

/**
 * The unlock step sheet: one step, "watch a rewarded ad", then the button turns into "apply".
 * A tap on the step requests the "general_rewarded" ad (ActionClickListener 0); once the reward is
 * earned the next tap unlocks. The host hears it through Listener (the activity, when it is one)
 * or through a Callback set on the sheet.
 */
public final class DiyStepFragment extends BaseBindingFragment<UnlockConfirmDialogBinding> {
    public static final int REQUEST_CODE = 1001;
    public Callback callback;
    public Listener listener;
    private RewardedAdViewModel viewModel;

    public interface Callback {
        void onAdRequested();

        void onUnlocked();
    }

    public interface Listener {
        void onPopupClick();

        void onRewardClick();

        void onUnlockClick();

        default void onStepFinished() {
        }
    }

    public final RewardedAdViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(RewardedAdViewModel.class);
        }
        return viewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (listener == null && context instanceof Listener) {
            listener = (Listener) context;
        }
        if (callback == null) {
            // Without a callback of its own the sheet reports to the listener: an ad request is
            // the reward click, an unlock is the unlock click followed by the apply popup.
            callback = new Callback() {
                @Override
                public void onAdRequested() {
                    if (listener != null) {
                        listener.onRewardClick();
                    }
                }

                @Override
                public void onUnlocked() {
                    if (listener != null) {
                        listener.onUnlockClick();
                        listener.onPopupClick();
                    }
                }
            };
        }
    }

    @Override
    public UnlockConfirmDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return UnlockConfirmDialogBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupViews() {
        binding.llUnlock.setOnClickListener(new ActionClickListener(this, 0));
        binding.applyButton.setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public void initObservers() {
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new ChangeObserver(this, 3));
        getViewModel().rewardEarned.observe(getViewLifecycleOwner(), new UiRefreshObserver(this, 5));
    }
}
