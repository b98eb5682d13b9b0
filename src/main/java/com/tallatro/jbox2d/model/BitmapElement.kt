package com.tallatro.jbox2d.model

import android.graphics.Bitmap

/**
 * A decoded element image with the density and circle flag its physics body is made from. Each
 * instance is its own body, so equality stays identity.
 */
class BitmapElement(val bitmap: Bitmap, val density: Float, val circle: Boolean)
