package t1

/** A row of a list with several kinds: itemType picks the row's view type. */
interface MultiTypeItem {
    val itemType: Int
}
