/*
 * Bar list entry whose itemType is its viewType, with drawable resource ids and a
 * background-colour flag set after construction. Because those fields sit in the class body,
 * equals and hashCode ignore them, so toString prints them explicitly.
 */
package com.bralerix.zallerio.model

import androidx.annotation.DrawableRes

import t1.MultiTypeItem

data class ZalleRioBarActionItem(
    val viewType: Int
) : MultiTypeItem {
    @DrawableRes
    var bgResId: Int = 0
    @DrawableRes
    var iconResId: Int = 0
    var isBgColor: Boolean = false

    override val itemType: Int
        get() = viewType

    override fun toString(): String =
        "ZalleRioBarActionItem(viewType=$viewType, bgResId=$bgResId, iconResId=$iconResId, isBgColor=$isBgColor)"
}
