/*
 * One of the two child tasks that StatusMessageLambda variant 2 launches: part 1 or 2 takes its
 * value from the LaunchSource (which may suspend) and hands it to the LaunchTarget. Written as a
 * suspend lambda with a two-label state machine, like the other lambdas here.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Produces the value of one part. */
fun interface LaunchSource {
    suspend fun produce(part: Int): Any?
}

/** Receives the value of each part. */
fun interface LaunchTarget {
    fun accept(part: Int, value: Any?)
}

class ParallelTaskLambda(
    private val target: LaunchTarget,
    private val source: LaunchSource,
    completion: Continuation<Any?>?,
    private val part: Int
) : SuspendLambdaBase(2, completion), ComposableFunction2 {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ParallelTaskLambda(target, source, completion, part)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(p1, p2 as Continuation<Any?>) as ParallelTaskLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val value: Any?
        when (label) {
            0 -> {
                ResultUnwrapper.throwOnFailure(result)
                label = 1
                value = (suspend { source.produce(part) }).startCoroutineUninterceptedOrReturn(this)
                if (value === COROUTINE_SUSPENDED) return value
            }
            1 -> {
                ResultUnwrapper.throwOnFailure(result)
                value = result
            }
            else -> {
                IllegalStateHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        target.accept(part, value)
        return Unit
    }
}
