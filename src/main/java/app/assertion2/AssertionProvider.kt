/*
 * Supplies ThrowingAsserter when the fixed enabled flag is true, else null.
 */
package app.assertion2

import app.assertion.Asserter
import app.assertion.AsserterProvider

class AssertionProvider : AsserterProvider {
    private val enabled: Boolean = true

    override fun createAsserter(): Asserter? =
        if (enabled) ThrowingAsserter else null
}
