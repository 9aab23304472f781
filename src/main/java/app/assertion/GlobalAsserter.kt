package app.assertion

/**
 * Global assertion bridge that forwards to the active [Asserter].
 */
object GlobalAsserter {

    private var override: Asserter? = null

    /**
     * Check [condition] and fail with [message] when it is false.
     */
    @JvmStatic
    fun ensure(condition: Boolean, message: String?) {
        // A null message is replaced with default text, so the asserter never receives null from
        // here.
        currentAsserter().checkWithMessage(message ?: "Expected value to be true.", condition)
    }

    /**
     * A non-null override wins; otherwise the providers are asked each time.
     */
    @JvmStatic
    fun currentAsserter(): Asserter = override ?: AsserterService.resolveAsserter()
}
