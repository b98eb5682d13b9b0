package sticker.upload;

import android.app.Activity;
import android.view.View;

/**
 * Merged click listener; caseId selects the action. Case 1: the back button of the charge pack
 * detail closes the screen.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final Object target;
    public final int caseId;

    public StoreClickListener(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 1:
                ((Activity) target).finish();
                return;
            default:
        }
    }
}
