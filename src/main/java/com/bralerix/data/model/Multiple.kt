package com.bralerix.data.model

/** A row of a list with several row kinds; viewType picks the kind. */
interface Multiple : Item {
    val viewType: Int
}
