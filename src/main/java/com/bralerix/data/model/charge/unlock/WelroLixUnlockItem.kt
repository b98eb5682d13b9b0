/*
 * Carries only a string key; @Keep stops code shrinkers from removing or renaming it.
 */
package com.bralerix.data.model.charge.unlock

import androidx.annotation.Keep

@Keep
data class WelroLixUnlockItem(
    val key: String,
)
