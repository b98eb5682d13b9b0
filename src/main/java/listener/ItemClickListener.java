package listener;

import android.view.View;

import app.settings.SettingsAdapter;
import app.settings.SettingsItem;

/**
 * Merged click listener of settings rows; case 3 hands the row's item (null included) to the
 * adapter's item click handler, when one is set.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int caseId;

    public ItemClickListener(Object target, Object item, int caseId) {
        this.target = target;
        this.item = item;
        this.caseId = caseId;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            default:
                SettingsAdapter adapter = (SettingsAdapter) target;
                if (adapter.onItemClickListener != null) {
                    adapter.onItemClickListener.invoke((SettingsItem) item);
                }
        }
    }
}
