/*
 * Declares read-only counts, a package name and a topic for reading stats.
 */
package app.stats2

interface ReadingStats {
    fun getCollected(): Int
    fun getAll(): Int
    fun getIncorrect(): Int
    fun getPackageName(): String
    fun getTopic(): String
}
