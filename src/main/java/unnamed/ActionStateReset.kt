/*
 * Runs as a suspend block with a two-label state machine: label 0 reads pendingInteraction, emits
 * through interactions and may suspend there, and label 1 finishes after that emission resumes.
 * Every finishing path sets the value to null, including when interactions is null and nothing is
 * emitted.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Emits an end interaction for the pending interaction, if there is one, and then clears it.
 */
class ActionStateReset(
    @JvmField val pendingInteraction: StateHolder,
    @JvmField val released: Boolean,
    @JvmField val interactions: MutableSharedFlow<Interaction>?,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), ComposableFunction2 {
    @JvmField
    var savedState: StateHolder? = null

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ActionStateReset(pendingInteraction, released, interactions, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        @Suppress("UNCHECKED_CAST")
        (create(p1, p2 as Continuation<Any?>) as ActionStateReset).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val state: StateHolder
        if (label != 0) {
            if (label != 1) {
                IllegalStateHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume the holder comes from savedState, stored before the emission suspended, so
            // the same holder gets cleared.
            state = this.savedState!!
            ResultUnwrapper.throwOnFailure(result)
            state.value = null
        } else {
            ResultUnwrapper.throwOnFailure(result)
            state = pendingInteraction
            val pending = state.value as PressInteraction?
            if (pending != null) {
                // released picks a release, otherwise a cancel; both are built from the same pending value.
                val interaction: Interaction = if (released) ReleaseInteraction(pending) else CancelInteraction(pending)
                val source = interactions
                if (source != null) {
                    this.savedState = state
                    this.label = 1
                    val emitted = (suspend { source.emit(interaction) }).startCoroutineUninterceptedOrReturn(this)
                    val suspended = COROUTINE_SUSPENDED
                    if (emitted === suspended) {
                        return suspended
                    }
                }
                state.value = null
            }
        }
        return Unit
    }
}
