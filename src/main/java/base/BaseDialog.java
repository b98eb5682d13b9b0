package base;

import dialog.BaseDialogFragment;

/** The app's dialogs that exit and redeem flows swap in for one another. */
public abstract class BaseDialog extends BaseDialogFragment {
}
