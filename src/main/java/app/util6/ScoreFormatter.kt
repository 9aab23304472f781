package app.util6

/**
 * The score as shown on the result page.
 */
object ScoreFormatter {

    /** The whole score, as the server gives it. */
    fun format(score: Int): String {
        return score.toString()
    }
}
