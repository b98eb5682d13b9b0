/*
 * Bar list entry that reports its viewType as itemType and may hold a ZalleRioResouce; toString
 * also prints itemType.
 */
package com.bralerix.zallerio.model

import t1.MultiTypeItem

data class ZalleRioBarItem(
    val viewType: Int,
    val zalleRioRes: ZalleRioResouce? = null
) : MultiTypeItem {
    override val itemType: Int
        get() = viewType

    override fun toString(): String =
        "ZalleRioBarItem(viewType=$viewType, zalleRioRes=$zalleRioRes, itemType=$itemType)"
}
