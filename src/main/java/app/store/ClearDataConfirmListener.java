/*
 * Handles the positive button of the clear-typing-data dialog: it shows the clear-data success
 * toast, then has the owning fragment dismiss the dialog and drop its reference.
 */
package app.store;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.emoji.ui.ExtraRouter;
import dialog.CustomDialog;
import dialog.DialogAction;

public final class ClearDataConfirmListener implements CustomDialog.OnButtonClickListener {
    public final AdvancedSettingsFragment owner;

    public ClearDataConfirmListener(AdvancedSettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(@NonNull CustomDialog dialog, @NonNull DialogAction which) {
        ExtraRouter.showToast(R.string.clear_data_success);
        owner.dismissClearDialog();
    }
}
