package com.bralerix.data.model

/** A row of the app's mixed lists (themes, wallpapers, charge packs, titles, ads, loading). */
interface Item
