/*
 * Runs as a suspend block with a two-label state machine: label 0 reads pendingInteraction, emits
 * through interactions and may suspend there, and label 1 finishes after that emission resumes.
 * Every finishing path sets the value to null, including when interactions is null and nothing is
 * emitted.
 */
package unnamed

/**
 * Emits an end interaction for the pending interaction, if there is one, and then clears it.
 */
class ActionStateReset(
    @JvmField val pendingInteraction: qi0,
    @JvmField val released: Boolean,
    @JvmField val interactions: zh0?,
    completion: gp?
) : kb1(2, completion), r30 {
    @JvmField
    var savedState: qi0? = null

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: gp): gp =
        ActionStateReset(pendingInteraction, released, interactions, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as gp) as ActionStateReset).invokeSuspend(wh1.a)

    public override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        val state: qi0
        if (label != 0) {
            if (label != 1) {
                c.s("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resume the holder comes from savedState, stored before the emission suspended, so
            // the same holder gets cleared.
            state = this.savedState!!
            gc.t(result)
            state.value = null
        } else {
            gc.t(result)
            state = pendingInteraction
            val pending = state.value as au0?
            if (pending != null) {
                // released picks bu0, otherwise zt0; both are built from the same pending value.
                val interaction: k90 = if (released) bu0(pending) else zt0(pending)
                val source = interactions
                if (source != null) {
                    this.savedState = state
                    this.label = 1
                    val emitted = source.a(interaction, this)
                    val suspended = tq.COROUTINE_SUSPENDED
                    if (emitted === suspended) {
                        return suspended
                    }
                }
                state.value = null
            }
        }
        return wh1.a
    }
}
