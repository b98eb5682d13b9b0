/*
 * Wraps a list of WelroLixUnlockItem values; EMPTY is one shared instance holding none.
 */
package com.bralerix.data.model.charge.unlock

import androidx.annotation.Keep

@Keep
data class WelroLixUnlock(
    val list: List<WelroLixUnlockItem>
) {
    companion object {
        val EMPTY = WelroLixUnlock(emptyList())
    }
}
