package app.assertion

import java.util.ServiceLoader

/**
 * Resolves the active [Asserter] from registered [AsserterProvider]
 * implementations.
 */
internal object AsserterService {
    /**
     * Providers are loaded once, on first use of this object; the list stays fixed afterwards.
     */
    private val contributors: List<AsserterProvider> =
        ServiceLoader.load(AsserterProvider::class.java).toList()

    /**
     * Returns the first non-null asserter from the contributors, or
     * [DefaultAsserter] when none provides one.
     */
    fun resolveAsserter(): Asserter {
        // Discovery order decides priority, and createAsserter runs again on every call.
        for (contributor in contributors) {
            val candidate = contributor.createAsserter()
            if (candidate != null) {
                return candidate
            }
        }
        return DefaultAsserter
    }
}
