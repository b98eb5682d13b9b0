package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Multiple
import ads.InlineAd

/**
 * ad may be null; viewType is always 1 for this row.
 */
data class TryoutKeyboardAd(
    val ad: InlineAd?
): Multiple {
    // View type of the ad row in the tryout list
    override val viewType: Int
        get() = 1
}
