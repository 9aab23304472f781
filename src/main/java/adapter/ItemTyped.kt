package adapter

/**
 * An item of a list of several kinds: its kind.
 */
interface ItemTyped {
    val itemType: Int
}
