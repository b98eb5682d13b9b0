/*
 * Stand-in for the outside 3D parallax renderer's model (com.kk.parallax3d): a background colour and
 * layered image elements, each shifted by (tx, ty) as the phone tilts. Parcelable and Gson-readable,
 * as the app stores it in intents and preferences.
 */
package com.kk.parallax3d.model

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Parallax(val bgColor: String, val elements: List<Element>) : Parcelable

@Parcelize
data class Element(val url: String, val tx: Float, val ty: Float) : Parcelable

/** An element whose image is decoded. */
data class BitmapElement(val bitmap: Bitmap, val tx: Float, val ty: Float)
