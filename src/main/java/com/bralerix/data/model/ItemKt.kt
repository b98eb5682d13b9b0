/*
 * Extension functions that turn wallpaper and theme lists into display items and join paged item
 * lists. append compares section titles to decide whether the next page continues the last
 * section. If it does, append drops the repeated title, and when both sides meet at a
 * WelroLixSection it hands off to mergeChargePacks, which fuses the two sections into one.
 */
@file:JvmName("ItemKt")

package com.bralerix.data.model

import android.content.pm.PackageManager

import com.bralerix.data.model.charge.WelroLixSection
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App

/**
 * A null or empty list gives a fresh empty list; otherwise each wallpaper becomes one
 * WallpaperItem, in the same order.
 */
internal fun List<Wallpaper>?.toItems(): List<Item> {
    if (this.isNullOrEmpty()) return emptyList()
    return map {
        WallpaperItem(it)
    }
}

internal fun List<Theme>.toThemeItems(): List<ThemeItem> {
    val items = ArrayList<ThemeItem>(size)
    val payItems = ArrayList<ThemeItem>()
    val context = App.getContext()
    forEach {
        val packageName = it.packageName
        // getPackageInfo throws when the package is absent, so any exception counts as not
        // installed.
        val installed = try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: Exception) {
            false
        }
        // Only themes whose package is not installed yet are listed
        if (!installed) {
            items.add(ThemeItem(it))
        }
    }
    items.addAll(payItems)
    return items
}

/**
 * Returns the receiver after mutating it, except when the receiver is empty: then the given list
 * itself is returned and nothing is added to the receiver, so callers must use the return value.
 */
fun MutableList<Item>.append(items: List<Item>): List<Item> {
    if (items.isEmpty()) return this
    if (isEmpty()) return items

    val lastTitle = lastOrNull { it is TitleItem }
    if (lastTitle == null) {
        addAll(items)
        return this
    }

    val firstItem = items.getOrNull(0)
    if (firstItem !is TitleItem) {
        addAll(items)
        return this
    }
    // TitleItem is a data class, so this compares both title and dark; a differing dark flag
    // starts a new section.
    if (lastTitle != firstItem) {
        addAll(items)
        return this
    }

    // Same section title continues: skip the repeated title and merge adjacent charge packs
    val lastItem = last()
    val secondItem = items.getOrNull(1)
    if (lastItem is WelroLixSection && secondItem is WelroLixSection) {
        return mergeChargePacks(lastItem, secondItem, items)
    }
    addAll(items.subList(1, items.size))
    return this
}

private fun MutableList<Item>.mergeChargePacks(
    welroLixSectionA: WelroLixSection,
    welroLixSectionB: WelroLixSection,
    other: List<Item>
) : List<Item> {
    val itemsA = welroLixSectionA.items
    val itemsB = welroLixSectionB.items
    val welroLixSection = welroLixSectionA.copy(items = itemsA.plus(itemsB))

    // Builds a new list rather than mutating the receiver: receiver [T, A(x)] and other [T, B(y),
    // C] give [T, A(x+y), C], dropping the receiver's last element and the first two of other.
    val result: MutableList<Item> = ArrayList<Item>()
    result.addAll(this.take(size - 1))
    result.add(welroLixSection)
    val remaining = other.size - 2
    if (remaining > 0) {
        other.takeLast(remaining).let { list ->
            result.addAll(list)
        }
    }
    return result
}
