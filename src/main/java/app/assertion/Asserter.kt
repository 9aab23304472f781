/*
 * Condition checks call the abstract fail only when the condition is false; checkLazy builds its
 * message only then.
 */
package app.assertion

/**
 * Abstraction for failing assertions.
 */
interface Asserter {

    fun fail(message: String?): Nothing

    fun checkWithMessage(message: String?, condition: Boolean) {
        checkLazy({ message }, condition)
    }

    fun checkLazy(lazyMessage: () -> String?, condition: Boolean) {
        if (!condition) {
            fail(lazyMessage())
        }
    }
}
