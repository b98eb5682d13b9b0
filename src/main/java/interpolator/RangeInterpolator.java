package interpolator;

import android.animation.TimeInterpolator;

/**
 * Eases out over an animation from "from" to "to" (fractions of the whole): the wider the span,
 * the more it slows towards the end.
 */
public final class RangeInterpolator implements TimeInterpolator {
    public final float from;
    public final float to;

    public RangeInterpolator(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    public float getInterpolation(float input) {
        double factor = 1.0 + Math.max(0f, this.to - this.from) * 2.0;
        return (float) (1.0 - Math.pow(1.0 - input, factor));
    }
}
