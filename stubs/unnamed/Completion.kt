/*
 * Stand-in for the Kotlin compiler's continuation runtime (kotlin.coroutines.jvm.internal), whose
 * classes Kotlin code cannot extend: a continuation that runs its own invokeSuspend when resumed
 * and hands each finished result on to its completion. invokeSuspend takes and returns results in
 * their raw form: the value itself, or a failure that ResultUnwrapper.throwOnFailure rethrows.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class Completion(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion!!.context

    protected abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var param: Any? = result.exceptionOrNull()?.let { ResultUnwrapper.failure(it) } ?: result.getOrNull()
        while (true) {
            val next = current.completion!!
            val outcome = try {
                current.invokeSuspend(param).also { if (it === COROUTINE_SUSPENDED) return }
            } catch (t: Throwable) {
                ResultUnwrapper.failure(t)
            }
            if (next is Completion) {
                current = next
                param = outcome
            } else {
                val failure = ResultUnwrapper.exceptionOf(outcome)
                next.resumeWith(if (failure != null) Result.failure(failure) else Result.success(outcome))
                return
            }
        }
    }
}
