/*
 * The session parts that ViewScopeHolder.startSession puts together: the service and request it
 * is given, the session started for them on the view, the continuation that resumes startSession,
 * and runSession, which runs one session at a time per holder until it is cancelled.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The service a view's sessions serve; the host hands it in. */
interface SessionService

/** What a session is started for. */
interface SessionRequest

/** A session started on a view for a request; open until it is closed. */
class ViewSession(val view: View, val service: SessionService, val request: SessionRequest?) {
    internal var job: Job? = null

    var isOpen = true
        private set

    /** Closes the session and cancels the coroutine it runs in. */
    fun close() {
        isOpen = false
        job?.cancel()
    }
}

/** Continuation of startSession: result and label, the sign bit of label marking a resume. */
class SessionContinuation(private val holder: ViewScopeHolder, completion: Continuation<Any?>) :
    Completion(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        holder.startSession(null, this)
        return COROUTINE_SUSPENDED
    }
}

/**
 * Starts a session, publishes it in [ref] and stops the one it replaces, then stays suspended
 * until cancelled; the session is stopped, and [ref] cleared if it still holds it, on the way out.
 */
suspend fun runSession(
    ref: AtomicReference<Any?>,
    start: () -> ViewSession,
    stop: (ViewSession) -> Unit
): Nothing = coroutineScope {
    val session = start()
    session.job = coroutineContext[Job]
    (ref.getAndSet(session) as ViewSession?)?.let(stop)
    try {
        awaitCancellation()
    } finally {
        ref.compareAndSet(session, null)
        stop(session)
    }
}
