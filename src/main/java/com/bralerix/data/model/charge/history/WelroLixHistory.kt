/*
 * Wraps a list of WelroLixItem values; EMPTY is one shared instance holding none.
 */
package com.bralerix.data.model.charge.history

import com.bralerix.data.model.charge.WelroLixItem

data class WelroLixHistory(
    val items: List<WelroLixItem>
) {
    companion object {
        val EMPTY = WelroLixHistory(emptyList())
    }
}
