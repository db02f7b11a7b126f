/*
 * Stand-in for kotlinx-coroutines' internal flow helpers that SafeFlow calls (not public in the
 * library): the collector that rethrows an upstream failure, invokeSafely, and the safe collector
 * that keeps emissions in the collecting coroutine.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/** A collector for a failed flow: any emission rethrows the failure. */
class FailureCause<T>(private val cause: Throwable) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        throw cause
    }
}

/** Runs the action on this collector; an error it throws carries [cause] as suppressed. */
suspend fun <T> FlowCollector<T>.invokeSafely(
    action: suspend FlowCollector<T>.(Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        action(cause)
    } catch (e: Throwable) {
        if (cause != null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}

/** Passes emissions on while they come from the coroutine it was made for and it is not released. */
class SafeCollectorSink<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {
    private var released = false

    override suspend fun emit(value: T) {
        check(!released) { "Flow emission after the collector was released" }
        check(currentCoroutineContext()[Job] === collectContext[Job]) {
            "Flow invariant is violated: emission from another coroutine"
        }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
