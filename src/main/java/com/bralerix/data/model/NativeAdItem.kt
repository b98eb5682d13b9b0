package com.bralerix.data.model

import za.e

/**
 * Lets an ad sit in the same Item lists as content rows.
 */
data class NativeAdItem(val ad: e): Item
