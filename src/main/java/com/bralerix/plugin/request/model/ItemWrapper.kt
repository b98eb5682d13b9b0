/*
 * Wraps a single value of any type T in one field, item.
 */
package com.bralerix.plugin.request.model

import androidx.annotation.Keep

@Keep
data class ItemWrapper<T>(val item: T)
