package app.assertion

/**
 * Default assertion behaviour used when no other [Asserter] is registered.
 */
internal object DefaultAsserter : Asserter {
    override fun fail(message: String?): Nothing {
        // Without this branch, a null message would become the literal text "null".
        if (message != null) {
            throw AssertionError(message)
        } else {
            throw AssertionError()
        }
    }
}
