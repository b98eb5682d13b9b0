/*
 * Show rule backed by a stored counter that allows one showing per three increments; canShow needs
 * the count to be 0.
 */
package app.popup.rules;

import android.content.Context;

import showrule.ShowRule;

import util.PrefUtil;

public final class AppearTwiceRule extends ShowRule {
    public String prefKey;

    public AppearTwiceRule(Context context) {
        super(1);
        this.prefKey = "appear_once two_times";
    }

    @Override
    public final boolean canShow() {
        return PrefUtil.getInt(this.prefKey, 0) == 0;
    }

    @Override
    public final void clear() {
        PrefUtil.remove(this.prefKey);
    }

    @Override
    public final void increment() {
        int count = PrefUtil.getInt(this.prefKey, 0);
        // Counts 0, 1, 2, then wraps to 0, and a stored -1 also resets to 0. For example: shown at
        // 0, hidden after the first and second increments at 1 and 2, shown again after the third.
        if (count != -1 && count != 2) {
            count++;
        } else {
            count = 0;
        }
        PrefUtil.putInt(this.prefKey, count);
    }
}
