/*
 * Stand-in for the keyboard host program's setup wizard dialog
 * (com.android.inputmethod.latin.setup.SetupWizardDialogActivity): the same two-step setup as
 * SetupKeyboardActivity.
 */
package com.android.inputmethod.latin.setup;

public class SetupWizardDialogActivity extends SetupKeyboardActivity {
}
