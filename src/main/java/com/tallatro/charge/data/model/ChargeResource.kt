/*
 * Pairs animation and background content with optional Lottie compositions for the number and
 * charge animations.
 */
package com.tallatro.charge.data.model

import androidx.annotation.Keep
import com.airbnb.lottie.LottieComposition

@Keep
data class ChargeResource(
    val chargeAnimContent: ChargeAnimContent,
    val bgContent: BgContent,
    val numComposition: LottieComposition? = null,
    val chargeComposition: LottieComposition? = null,
)
