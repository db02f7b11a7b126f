/*
 * Holds two suspend blocks in one class, chosen by mode, which each constructor fixes. Mode 0
 * invokes the ComposableFunction2 block with receiver round after round while context.isActive holds, calling awaitAllPointersUp
 * after each round. A CancellationException from the block or from awaitAllPointersUp ends the block only when
 * context.isActive is false, and otherwise leads to another awaitAllPointersUp call and a new round. Mode 1 gets a
 * change from awaitFirstTouch, calls tracker.start, reads events through scope.awaitEvent(Main) until
 * one has no change of that pointer still pressed, then calls tracker.end.
 */
package unnamed

import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Two suspend blocks share this class; [mode] selects which one runs.
 */
class FlowRetryCollector : Completion, ComposableFunction2 {
    @JvmField
    var label = 0

    /**
     * Set by create from the first invoke argument; mode 0 passes it to the block and to awaitAllPointersUp,
     * and mode 1 reads it as the scope.
     */
    @JvmField
    var receiver: Any? = null

    @JvmField
    val mode: Int

    /**
     * Holds the context in mode 0; in mode 1 it is overwritten with the awaited change before each
     * suspension at label 2.
     */
    @JvmField
    var extra: Any? = null

    @JvmField
    val target: Any?

    constructor(block: ComposableFunction2, context: CoroutineContext, completion: Continuation<Any?>?) : super(completion) {
        mode = 0
        extra = context
        target = block
    }

    constructor(tracker: PressTracker, completion: Continuation<Any?>?) : super(completion) {
        mode = 1
        target = tracker
    }

    /**
     * Each invoke gets a fresh instance carrying this mode and target, so label starts at 0 with
     * receiver set to the argument.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        val mode = this.mode
        val target = this.target
        when (mode) {
            0 -> {
                val context = this.extra as CoroutineContext
                val collector = FlowRetryCollector(target as ComposableFunction2, context, completion)
                collector.receiver = value
                return collector
            }

            else -> {
                val collector = FlowRetryCollector(target as PressTracker, completion)
                collector.receiver = value
                return collector
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>
        return when (mode) {
            0 -> (create(p1, completion) as FlowRetryCollector).invokeSuspend(Unit)
            else -> (create(p1, completion) as FlowRetryCollector).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val suspended = COROUTINE_SUSPENDED
        val target = this.target
        when (mode) {
            0 -> {
                val context = this.extra as CoroutineContext
                val label = this.label
                var saved: PointerScope? = null
                var next: PointerScope? = null
                var failure: CancellationException? = null
                var step: Int
                // On resume, label 1 follows the block and moves to step 3, while label 2 (after
                // the post-block wait) and label 3 (after the post-cancellation wait) both move to
                // step 0; a CancellationException caught around a label 1 or 2 resume goes to step
                // 1.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                IllegalStateHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            saved = this.receiver as PointerScope?
                            ResultUnwrapper.throwOnFailure(result)
                            step = 0
                        } else {
                            saved = this.receiver as PointerScope?
                            step = try {
                                ResultUnwrapper.throwOnFailure(result)
                                0
                            } catch (e: CancellationException) {
                                failure = e
                                1
                            }
                        }
                    } else {
                        saved = this.receiver as PointerScope?
                        step = try {
                            ResultUnwrapper.throwOnFailure(result)
                            3
                        } catch (e: CancellationException) {
                            failure = e
                            1
                        }
                    }
                } else {
                    ResultUnwrapper.throwOnFailure(result)
                    next = this.receiver as PointerScope?
                    step = 2
                }
                // 0: start the next round, 1: handle a cancellation, 2: run the block, 3: wait after the block
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            next = saved
                            step = 2
                        }

                        1 -> {
                            // A caught cancellation is rethrown only when context.isActive is false;
                            // otherwise awaitAllPointersUp is awaited at label 3 and a new round starts with
                            // the same receiver.
                            if (!context.isActive) {
                                throw failure!!
                            }
                            this.receiver = saved
                            this.label = 3
                            if ((suspend { saved!!.awaitAllPointersUp() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                break@loop
                            }
                            step = 0
                        }

                        2 -> {
                            // This check is the only normal exit: when it fails at the start of a
                            // round, the block returns unit.
                            if (!context.isActive) {
                                return Unit
                            }
                            val invoked: Any?
                            try {
                                val block = target as ComposableFunction2
                                // receiver and label are set before invoking, so a suspended block
                                // resumes at label 1 with this receiver.
                                this.receiver = next
                                this.label = 1
                                invoked = block.invoke(next, this)
                            } catch (e: CancellationException) {
                                saved = next
                                failure = e
                                step = 1
                                continue@loop
                            }
                            if (invoked === suspended) {
                                break@loop
                            }
                            saved = next
                            step = 3
                        }

                        else -> {
                            try {
                                this.receiver = saved
                                this.label = 2
                                if ((suspend { saved!!.awaitAllPointersUp() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    break@loop
                                }
                                step = 0
                            } catch (e: CancellationException) {
                                failure = e
                                step = 1
                            }
                        }
                    }
                }
                // Only reached through break, after a call returned the COROUTINE_SUSPENDED
                // marker.
                return suspended
            }

            else -> {
                val tracker = target as PressTracker
                val label = this.label
                var outcome: Any? = result
                val down: SelectionState
                val scope: PointerScope
                var haveEvent: Boolean
                // Label 2 resumes with a result from scope.awaitEvent, label 1 resumes with the change from
                // awaitFirstTouch, and label 0 starts by calling awaitFirstTouch.
                if (label == 2) {
                    down = this.extra as SelectionState
                    scope = this.receiver as PointerScope
                    ResultUnwrapper.throwOnFailure(outcome)
                    haveEvent = true
                } else {
                    if (label == 1) {
                        scope = this.receiver as PointerScope
                        ResultUnwrapper.throwOnFailure(outcome)
                    } else if (label == 0) {
                        ResultUnwrapper.throwOnFailure(outcome)
                        scope = this.receiver as PointerScope
                        this.receiver = scope
                        this.label = 1
                        outcome = (suspend { scope.awaitFirstTouch() }).startCoroutineUninterceptedOrReturn(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        IllegalStateHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    down = outcome as SelectionState
                    // tracker.start runs once, after the change is obtained and before waiting;
                    // tracker.end at the exit below pairs with it.
                    tracker.start()
                    haveEvent = false
                }
                loop@ while (true) {
                    if (haveEvent) {
                        // Keep waiting while the tracked change is still down
                        val changes = (outcome as PointerEvent).changes
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index]
                            // A change whose id matches down.id and that is pressed means
                            // waiting again; if a result has changes A and B and only B matches and
                            // is pressed, another scope.awaitEvent call follows, and a result with no such
                            // change ends the block.
                            if (change.id == down.id && change.pressed) {
                                haveEvent = false
                                continue@loop
                            }
                        }
                        tracker.end()
                        return Unit
                    }
                    // scope and down go into the fields with label 2 so the resumed call can
                    // rebuild them.
                    this.receiver = scope
                    this.extra = down
                    this.label = 2
                    outcome = (suspend { scope.awaitEvent(PointerPass.Main) }).startCoroutineUninterceptedOrReturn(this)
                    if (outcome === suspended) {
                        break
                    }
                    // A result returned without suspending is checked at once in the next pass.
                    haveEvent = true
                }
                return suspended
            }
        }
    }
}
