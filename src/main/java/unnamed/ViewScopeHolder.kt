/*
 * Holds a view, a service and a scope, passes coroutineContext through to the scope, and starts a
 * session as a hand-written suspend state machine. startSession builds two blocks from this holder
 * and the request, hands them together with sessionRef to runSession, returning as soon as that
 * call suspends.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.atomic.AtomicReference

class ViewScopeHolder(
    @JvmField val view: View,
    @JvmField val service: SessionService,
    @JvmField val scope: CoroutineScope
) : CoroutineScope {
    @JvmField
    val sessionRef: AtomicReference<Any?> = AtomicReference(null)

    fun startSession(request: SessionRequest?, completion: Continuation<Any?>) {
        // Reuse the continuation when it is being resumed, otherwise wrap the caller's one
        var continuation: SessionContinuation? = null
        if (completion is SessionContinuation) {
            val flags = completion.label
            // The sign bit of label marks a continuation that is being resumed; the bit is cleared and
            // the same object reused, so label = Int.MIN_VALUE + 1 continues at label 1.
            if ((flags and Int.MIN_VALUE) != 0) {
                completion.label = flags - Int.MIN_VALUE
                continuation = completion
            }
        }
        if (continuation == null) {
            continuation = SessionContinuation(this, completion)
        }
        val result = continuation.result
        val label = continuation.label
        if (label != 0) {
            if (label != 1) {
                IllegalStateHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return
            }
            ResultUnwrapper.throwOnFailure(result)
        } else {
            ResultUnwrapper.throwOnFailure(result)
            val startBlock = { ViewSession(view, service, request) }
            val stopBlock = { session: ViewSession -> session.close() }
            continuation.label = 1
            val started = suspend { runSession(sessionRef, startBlock, stopBlock) }
            if (started.startCoroutineUninterceptedOrReturn(continuation) === COROUTINE_SUSPENDED) {
                return
            }
        }
        throw NothingValueException()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext
}
