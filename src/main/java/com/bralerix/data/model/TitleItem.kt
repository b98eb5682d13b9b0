/*
 * Section header item; append compares these to detect a continued section.
 */
package com.bralerix.data.model

data class TitleItem(
    val title: String,
    val dark: Boolean = false
) : Item
