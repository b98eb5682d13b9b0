package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Multiple

/**
 * A Multiple that takes its view type from the caller and holds a time string.
 */
data class TryoutKeyboardTitle(
    override val viewType: Int,
    val time: String
): Multiple
