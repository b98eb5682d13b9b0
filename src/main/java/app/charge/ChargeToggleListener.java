/*
 * Takes a boolean result, stores it as isMember on the host fragment's view model, then redraws
 * the fragment's step views. The redraw comes after the assignment so the views read the new
 * value.
 */
package app.charge;

import callback.BooleanCallback;

public final class ChargeToggleListener implements BooleanCallback {
    public final WelroLixSetAsFragment host;

    public ChargeToggleListener(WelroLixSetAsFragment host) {
        this.host = host;
    }

    @Override
    public final void onResult(boolean isByVip) {
        WelroLixSetAsFragment fragment = host;
        WelroLixSetAsFragment.Companion companion = WelroLixSetAsFragment.companion;
        ChargeDetailViewModel2 viewModel = fragment.getViewModel();
        viewModel.isMember = isByVip;
        host.refreshStepViews();
    }
}
