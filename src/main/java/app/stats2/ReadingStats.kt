package app.stats2

/**
 * Nothing here constrains the counts; implementations decide their values and ranges.
 */
interface ReadingStats {
    val collected: Int
    val all: Int
    val incorrect: Int
    val packageName: String
    val topic: String
}
