// Uses kotlinx.coroutines internals
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Creates the coroutine, wraps it with the context's dispatcher and starts it with Unit. If
 * starting throws, the completion is resumed with the failure and the exception is rethrown.
 */
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>): Unit {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        dispatcherFailure(completion, e)
    }
}

/**
 * Starts an already created continuation; a start failure is reported to fatalCompletion rather
 * than to this continuation.
 */
internal fun Continuation<Unit>.startCoroutineCancellable(fatalCompletion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        dispatcherFailure(fatalCompletion, e)
    }
}

/**
 * Same start path with a receiver; onCancellation is handed to the cancellable resume.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        dispatcherFailure(completion, e)
    }
}

internal fun dispatcherFailure(completion: Continuation<*>, e: Throwable) {
    resumeWithFailure(completion, e)
}

// Fails the completion and rethrows the cause
private fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
    // Rethrowing after resuming lets the caller see the failure as well as the completion.
    completion.resumeWith(Result.failure(e))
    throw e
}
