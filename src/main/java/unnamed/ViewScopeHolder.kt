/*
 * Holds a view, a service and a scope, passes i() through to the scope, and starts a session as a
 * hand-written suspend state machine. startSession builds two blocks from this holder and the
 * request, wraps them together with sessionRef in v6, and hands that to bn1.u, returning as soon
 * as that call suspends.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class ViewScopeHolder(
    @JvmField val view: View,
    @JvmField val service: be1,
    @JvmField val scope: sq
) : sq {
    @JvmField
    val sessionRef: AtomicReference<Any?> = AtomicReference(null)

    fun startSession(request: od0, completion: hp) {
        // Reuse the continuation when it is being resumed, otherwise wrap the caller's one
        var continuation: g7? = null
        if (completion is g7) {
            val flags = completion.f
            // The sign bit of f marks a continuation that is being resumed; the bit is cleared and
            // the same object reused, so f = Int.MIN_VALUE + 1 continues at label 1.
            if ((flags and Int.MIN_VALUE) != 0) {
                completion.f = flags - Int.MIN_VALUE
                continuation = completion
            }
        }
        if (continuation == null) {
            continuation = g7(this, completion)
        }
        val result = continuation.d
        val label = continuation.f
        if (label != 0) {
            if (label != 1) {
                c.s("call to 'resume' before 'invoke' with coroutine")
                return
            }
            gc.t(result)
        } else {
            gc.t(result)
            val startBlock = j5(2, request, this)
            val stopBlock = j(this, null, 5)
            continuation.f = 1
            if (bn1.u(v6(startBlock, sessionRef, stopBlock, null, 11), continuation) === tq.COROUTINE_SUSPENDED) {
                return
            }
        }
        throw nl()
    }

    override fun i(): jq = scope.i()
}
