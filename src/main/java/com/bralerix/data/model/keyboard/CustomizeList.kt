/*
 * Wraps a whole list of ThemeItem values so it counts as one Item.
 */
package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem

data class CustomizeList(
    val list: List<ThemeItem>
) : Item
