package com.bralerix.plugin.gravity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import gravity.GravityController;

/**
 * Container whose child views GravityController turns into physics bodies and GravitySensor pushes
 * with the accelerometer.
 */
public class GravityView extends FrameLayout {
    public final GravityController controller = new GravityController(this);

    public GravityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
