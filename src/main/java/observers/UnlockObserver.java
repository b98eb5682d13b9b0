package observers;

import androidx.lifecycle.Observer;

import com.bralerix.ui.detail.charge.ChargeDetailActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * Merged observer of unlock events; caseId selects the screen. Case 5: the charge pack on the
 * detail screen is unlocked, so its action button now applies the pack.
 */
public final class UnlockObserver implements Observer {
    public final Object target;
    public final int caseId;

    public UnlockObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void onChanged(Object value) {
        switch (caseId) {
            default:
                ChargeDetailActivity activity = (ChargeDetailActivity) target;
                activity.getBinding().tvAction.setText(R.string.apply);
        }
    }
}
