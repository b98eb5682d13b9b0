package com.bralerix.zallerio.model

import t1.a_2

/**
 * Both viewType and itemType report the same value.
 */
data class ZalleRioBarItem(
    val viewType: Int,
    val zalleRioRes: ZalleRioResouce? = null
) : a_2 {
    override val itemType: Int
        get() = viewType

    /**
     * itemType duplicates viewType in the output.
     */
    override fun toString(): String =
        "ZalleRioBarItem(viewType=$viewType, zalleRioRes=$zalleRioRes, itemType=$itemType)"
}
