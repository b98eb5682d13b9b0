package tasks;

import com.tallatro.widget.ChargeAnimLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged runnable; caseId selects the task. Case 10: the charge animation has faded out, so the
 * layout's end action runs.
 */
public final class ChargeAnimRunnable implements Runnable {
    public final Object target;
    public final int caseId;

    public ChargeAnimRunnable(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void run() {
        switch (caseId) {
            default:
                Function0<Unit> endAction = ((ChargeAnimLayout) target).getEndAction();
                if (endAction != null) {
                    endAction.invoke();
                }
        }
    }
}
