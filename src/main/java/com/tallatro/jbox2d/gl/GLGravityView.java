/*
 * Builds a surface view whose renderer reads the accelerometer through a SensorSource and gets its
 * bodies from a BoxElementsLoader. The loader's callback passes each loaded background and element
 * list straight to the renderer. setBoxElements sets the clear colour first and then starts
 * loading, and the renderer is started in onResume and stopped in onPause.
 */
package com.tallatro.jbox2d.gl;

import android.content.Context;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import com.tallatro.jbox2d.BoxElements;

import app.elements.SensorSource;
import app.jbox2d.data.BoxElementsLoader;
import kotlin.Unit;
import renderer.BoxRenderer;

/**
 * GL view of the gravity wallpaper: loads the box elements' images and hands them to its
 * BoxRenderer, which moves them with the accelerometer while the view is resumed.
 */
public class GLGravityView extends GL2SurfaceView {
    public final BoxRenderer renderer;
    public final BoxElementsLoader loader;

    public GLGravityView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        renderer = new BoxRenderer(new SensorSource((SensorManager) context.getSystemService(Context.SENSOR_SERVICE)));
        loader = new BoxElementsLoader(context, (background, elements) -> {
            renderer.setElements(background, elements);
            return Unit.INSTANCE;
        });
        setRenderer(renderer);
    }

    public final void setBoxElements(BoxElements boxElements) {
        try {
            // If Color.parseColor rejects the colour string, the previous bgColor stays, and
            // loading still goes ahead.
            renderer.bgColor = Color.parseColor(boxElements.getBgColor());
        } catch (IllegalArgumentException ignored) {
        }
        loader.load(boxElements);
    }

    @Override
    public void onResume() {
        super.onResume();
        renderer.start();
    }

    @Override
    public void onPause() {
        // The renderer is stopped before the GL thread pauses, the reverse of the order in
        // onResume.
        renderer.stop();
        super.onPause();
    }
}
