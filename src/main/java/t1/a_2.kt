package t1

/** A row of a list with several kinds: itemType picks the row's view type. */
interface a_2 {
    val itemType: Int
}
