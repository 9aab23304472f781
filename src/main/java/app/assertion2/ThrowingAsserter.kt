/*
 * Reports failures through JUnit's Assert.fail; the trailing throw gives the Nothing return type.
 */
package app.assertion2

import app.assertion.Asserter
import org.junit.Assert

object ThrowingAsserter : Asserter {
    override fun fail(message: String?): Nothing {
        Assert.fail(message)
        throw AssertionError(message)
    }
}
