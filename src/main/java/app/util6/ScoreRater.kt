/*
 * Maps a 0–100 score to a star count or a label; null and out-of-range scores give 0 or an empty
 * label. Below 20, getRatingOf gives 0 where getRating gives 1, e.g. a score of 10.
 */
package app.util6

object ScoreRater {
    fun getRating(score: Int?): Int {
        return when {
            score in IntRange(80, 100) -> 3
            score in IntRange(60, 79) -> 2
            score in IntRange(0, 59) -> 1
            else -> 0
        }
    }
    fun getRatingText(score: Int): String = when (score) {
        in 80..100 -> "Perfect"
        in 60..79 -> "Excellent"
        in 0..59 -> "Good Job"
        else -> ""
    }
    fun getRatingOf(score: Int): Int = when (score) {
        in 80..100 -> 3
        in 60..79 -> 2
        in 20..59 -> 1
        else -> 0
    }
}
