/*
 * Flattens WelroLixSection objects into one list of Items. A section whose layout
 * Layout.isHorizontalLayout accepts becomes a single entry. Other sections expand into an optional
 * TitleItem followed by their WelroLixItems, and the list overload joins sections in order.
 */
package com.bralerix.data.model.charge

import com.bralerix.data.model.Item
import com.bralerix.data.model.Layout
import com.bralerix.data.model.SectionItem
import com.bralerix.data.model.TitleItem

fun WelroLixSection.toItems(showTitle: Boolean = false): List<Item> {
    return mutableListOf<Item>().apply {
        val isHorizontalLayout = Layout.isHorizontalLayout(layout)
        if (!isHorizontalLayout && !title.isNullOrEmpty()) {
            this.add(toTitleItem(showTitle))
        }
        if (isHorizontalLayout) {
            add(this@toItems)
        } else {
            // For example, a titled non-horizontal section with three items yields four entries,
            // and an untitled one yields three.
            addAll(items)
        }
    }
}

fun WelroLixSection.toTitleItem(showTitle: Boolean = false): TitleItem {
    return TitleItem(title ?: "", showTitle)
}

fun WelroLixSection.toSectionItem(): SectionItem {
    return SectionItem(key, title, layout, grid)
}

fun List<WelroLixSection>.toItems(showTitle: Boolean = false): List<Item> {
    return flatMap { it.toItems(showTitle) }
}
