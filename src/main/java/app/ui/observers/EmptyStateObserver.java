package app.ui.observers;

import android.view.View;

import androidx.lifecycle.Observer;

import app.charge.manager.WelroLixFragment;
import app.ui.binding.PanelListBinding;

/**
 * Merged observer of "list is empty" states; caseId selects the screen. Case 7: the charge pack
 * history shows its empty panel instead of the grid.
 */
public final class EmptyStateObserver implements Observer {
    public final Object target;
    public final int caseId;

    public EmptyStateObserver(Object target, int caseId) {
        this.target = target;
        this.caseId = caseId;
    }

    @Override
    public final void onChanged(Object value) {
        switch (caseId) {
            default:
                WelroLixFragment fragment = (WelroLixFragment) target;
                boolean empty = Boolean.TRUE.equals(value);
                PanelListBinding binding = (PanelListBinding) fragment.binding;
                if (binding == null) {
                    return;
                }
                binding.leftPanel.setVisibility(empty ? View.VISIBLE : View.GONE);
                binding.list.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
