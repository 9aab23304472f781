/*
 * Looks up Throwable's one-argument addSuppressed method by reflection when the private object is
 * first used, and calls it only if the lookup found it; otherwise suppression does nothing.
 * newRandom hands out a FallbackThreadLocalRandom, and both methods are open for subclasses to
 * replace.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import kotlin.random.FallbackThreadLocalRandom
import java.lang.reflect.Method
import kotlin.random.Random

/**
 * Reflective access to [Throwable]'s suppressed-exception methods and a default [Random] source.
 */
open class ThrowableCompat {

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): Random = FallbackThreadLocalRandom()

    private object SuppressedMethods {
        // The name test comes first, so single() is only applied to methods named addSuppressed.
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }

        val getSuppressedMethod: Method? = Throwable::class.java.methods.find {
            it.name == "getSuppressed"
        }
    }
}
