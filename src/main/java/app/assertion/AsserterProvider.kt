package app.assertion

/**
 * Service-loaded contributor of an [Asserter].
 */
fun interface AsserterProvider {
    /**
     * Returns the asserter, or `null` to let the next contributor decide.
     */
    fun createAsserter(): Asserter?
}
