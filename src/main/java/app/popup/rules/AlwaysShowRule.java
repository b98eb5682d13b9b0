/*
 * Show rule with no limit: canShow always returns true, and clear and increment keep no state.
 */
package app.popup.rules;

import android.content.Context;

import showrule.ShowRule;

public final class AlwaysShowRule extends ShowRule {
    public AlwaysShowRule(Context context) {
        super(1);
    }

    @Override
    public final boolean canShow() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void increment() {
    }
}
