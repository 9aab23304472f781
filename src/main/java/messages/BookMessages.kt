package messages

/**
 * Codes of the prompts the my-books tabs show when a list has nothing to show (ActionItem.code).
 */
object BookMessages {
    const val EMPTY_STATE = 1
    const val NO_READING_BOOKS = 2
}
