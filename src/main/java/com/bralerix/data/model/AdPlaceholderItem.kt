package com.bralerix.data.model

/** The row that marks where a list's native ad goes until the ad has loaded. */
object AdPlaceholderItem : Item
