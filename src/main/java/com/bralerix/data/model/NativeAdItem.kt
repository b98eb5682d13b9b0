/*
 * Lets an InlineAd sit among other Item entries in a list.
 */
package com.bralerix.data.model

import ads.InlineAd

data class NativeAdItem(val ad: InlineAd): Item
