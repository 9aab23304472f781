package indexing

/**
 * Maps a banner page position to its item: a looping banner repeats its items, so page 7 of 3
 * items is item 1; a banner that does not loop shows item n on page n.
 */
object IndexUtils {

    fun getRealPosition(position: Int, isInfinite: Boolean, size: Int): Int {
        if (!isInfinite || size == 0) return position
        return position % size
    }
}
