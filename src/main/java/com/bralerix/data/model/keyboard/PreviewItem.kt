/*
 * An Item whose only data is a package name string.
 */
package com.bralerix.data.model.keyboard

import com.bralerix.data.model.Item

data class PreviewItem(val packageName: String): Item
