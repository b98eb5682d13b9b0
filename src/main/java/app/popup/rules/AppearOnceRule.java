/*
 * Show rule backed by a preference counter; the popup may show only while the stored count is 0.
 */
package app.popup.rules;

import android.content.Context;

import showrule.ShowRule;

import util.PrefUtil;

public final class AppearOnceRule extends ShowRule {
    public String prefKey;

    public AppearOnceRule(Context context) {
        super(1);
        this.prefKey = "appear_once other_time";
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
        // increment toggles between 0 and 1, so from 0 the next check is blocked and from 1 it is
        // allowed again, which permits every other showing. clear removes the key, which then
        // reads back as 0.
        if (count < 1) {
            count++;
        } else {
            count = 0;
        }
        PrefUtil.putInt(this.prefKey, count);
    }
}
