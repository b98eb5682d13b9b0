package com.bralerix.data.model

import ads.AdView2

/**
 * Lets an ad sit in the same Item lists as content rows.
 */
data class NativeAdItem(val ad: AdView2): Item
