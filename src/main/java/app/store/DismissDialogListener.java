/*
 * Handles the negative button of the clear-typing-data dialog; the owning fragment dismisses the
 * dialog and drops its reference, with no other effect.
 */
package app.store;

import androidx.annotation.NonNull;

import dialog.CustomDialog;
import dialog.DialogAction;

public final class DismissDialogListener implements CustomDialog.OnButtonClickListener {
    public final AdvancedSettingsFragment owner;

    public DismissDialogListener(AdvancedSettingsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(@NonNull CustomDialog dialog, @NonNull DialogAction which) {
        owner.dismissClearDialog();
    }
}
