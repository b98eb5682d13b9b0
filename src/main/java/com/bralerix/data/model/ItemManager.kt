/*
 * Wraps an item with a mutable hasDelete flag, false by default.
 */
package com.bralerix.data.model

data class ItemManager<T>(
    val item: T,
    var hasDelete: Boolean = false
)
