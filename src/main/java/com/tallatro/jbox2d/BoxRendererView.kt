/*
 * Runs a physics scene built from BoxElements on a RendererView and reports loading through three
 * optional callbacks. setBoxElements stores the data. start then creates a sensor-fed
 * PhysicsRenderer, launches the bitmap loader on its own scope, and starts rendering. When
 * decoding ends, the callback gives the renderer its background and one body entry per element,
 * then clears the loading flag. On error, release tears down renderer, loader and state.
 */
package com.tallatro.jbox2d

import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.SensorManager
import android.util.AttributeSet

import app.elements.ElementBitmapLoader
import app.elements.ElementsCallback
import app.elements.PhysicsRenderer
import app.elements.SensorSource

import kotlinx.coroutines.launch

open class BoxRendererView : RendererView {

    var onLoadStart: (() -> Unit)? = null
    var onLoadEnd: (() -> Unit)? = null
    var onLoadError: (() -> Unit)? = null

    private var boxElements: BoxElements? = null
    private var loader: ElementBitmapLoader? = null
    /**
     * True from renderer creation until onDecoded runs; release resets it.
     */
    private var loading = false
    /**
     * Read only when a loader is created, so it must be set before start to take effect.
     */
    var viewScale = 1f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    //onError时调用
    open fun release() {
        renderer?.destroy()
        renderer = null
        running = false

        boxElements = null
        loader?.cancelAll()
        loader = null
        loading = false
    }

    fun loadBoxElements() {
        // Without data from setBoxElements nothing is built and renderer stays null.
        val boxElements = boxElements ?: return
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensorSource = SensorSource(sensorManager)
        val physicsRenderer = PhysicsRenderer(sensorSource)
        // Gives the new renderer the view's current size, which is 0 by 0 before layout.
        physicsRenderer.onSizeChanged(width, height)
        renderer = physicsRenderer
        loading = true
        val loader = ElementBitmapLoader(viewScale).also {
            it.callback = object : ElementsCallback {
                override fun onDecoded(
                    bgDrawable: Drawable,
                    drawableElements: List<DrawableElement>
                ) {
                    // Re-reads renderer because release may have cleared it while decoding ran;
                    // the drawables are then dropped but onLoadEnd still fires.
                    val currRenderer = renderer
                    if (currRenderer is PhysicsRenderer) {
                        currRenderer.backgroundDrawable = bgDrawable
                        bgDrawable.setBounds(
                            0,
                            0,
                            bgDrawable.intrinsicWidth,
                            bgDrawable.intrinsicHeight
                        )
                        // updateScale is skipped while either view size is 0.
                        if (currRenderer.viewWidth > 0 && currRenderer.viewHeight > 0) {
                            currRenderer.updateScale()
                        }
                        drawableElements.forEach { element ->
                            element.drawable.apply {
                                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                            }
                            // With no world yet, null is stored, so the element sits in bodies
                            // without a physics body.
                            val body = currRenderer.world?.let { world ->
                                currRenderer.createBody(world, element)
                            }
                            currRenderer.bodies[element] = body
                        }
                    }
                    loading = false
                    onLoadEnd?.invoke()
                }

                override fun onError(throwable: Throwable) {
                    onLoadError?.invoke()
                    // release drops renderer and loader, so a later start begins a fresh load and
                    // reports onLoadStart again.
                    release()
                }
            }
        }
        val context = context
        loader.scope.launch {
            loader.load(context, boxElements)
        }
        // Kept so release can cancel the loader's work.
        this.loader = loader
    }

    fun setBoxElements(boxElements: BoxElements) {
        this.boxElements = boxElements
    }

    fun start() {
        if (running) {
            return
        }
        // An existing renderer whose loading has finished means onLoadEnd is reported at once.
        if (renderer == null) {
            onLoadStart?.invoke()
        } else if (!loading) {
            onLoadEnd?.invoke()
        }
        // If boxElements is unset this leaves renderer null and the start below is skipped.
        if (renderer == null) {
            loadBoxElements()
        }
        renderer?.let { renderer ->
            if (!running) {
                running = true
                renderer.start()
                postInvalidate()
            }
        }
    }
}
