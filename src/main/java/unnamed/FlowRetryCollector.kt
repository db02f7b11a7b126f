/*
 * Holds two suspend blocks in one class, chosen by mode, which each constructor fixes. Mode 0
 * invokes the r30 block with receiver round after round while wr.B(context) holds, calling ah1.o
 * after each round. A CancellationException from the block or from ah1.o ends the block only when
 * wr.B(context) is false, and otherwise leads to another ah1.o call and a new round. Mode 1 gets a
 * change from ec1.c, calls tracker.d, reads results through scope.a(ys0.Main) until one has no
 * matching change marked d, then calls tracker.b.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * Two suspend blocks share this class; [mode] selects which one runs.
 */
class FlowRetryCollector : fy0, r30 {
    @JvmField
    var label = 0

    /**
     * Set by create from the first invoke argument; mode 0 passes it to the block and to ah1.o,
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

    constructor(block: r30, context: jq, completion: gp?) : super(completion) {
        mode = 0
        extra = context
        target = block
    }

    constructor(tracker: uc1, completion: gp?) : super(completion) {
        mode = 1
        target = tracker
    }

    /**
     * Each invoke gets a fresh instance carrying this mode and target, so label starts at 0 with
     * receiver set to the argument.
     */
    override fun create(value: Any?, completion: gp): gp {
        val mode = this.mode
        val target = this.target
        when (mode) {
            0 -> {
                val context = this.extra as jq
                val collector = FlowRetryCollector(target as r30, context, completion)
                collector.receiver = value
                return collector
            }

            else -> {
                val collector = FlowRetryCollector(target as uc1, completion)
                collector.receiver = value
                return collector
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = wh1.a
        val completion = p2 as gp
        return when (mode) {
            0 -> (create(p1, completion) as FlowRetryCollector).invokeSuspend(unit)
            else -> (create(p1, completion) as FlowRetryCollector).invokeSuspend(unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val unit: Any = wh1.a
        val suspended = tq.COROUTINE_SUSPENDED
        val target = this.target
        when (mode) {
            0 -> {
                val context = this.extra as jq
                val label = this.label
                var saved: nb1? = null
                var next: nb1? = null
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
                                c.s("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            saved = this.receiver as nb1?
                            gc.t(result)
                            step = 0
                        } else {
                            saved = this.receiver as nb1?
                            step = try {
                                gc.t(result)
                                0
                            } catch (e: CancellationException) {
                                failure = e
                                1
                            }
                        }
                    } else {
                        saved = this.receiver as nb1?
                        step = try {
                            gc.t(result)
                            3
                        } catch (e: CancellationException) {
                            failure = e
                            1
                        }
                    }
                } else {
                    gc.t(result)
                    next = this.receiver as nb1?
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
                            // A caught cancellation is rethrown only when wr.B(context) is false;
                            // otherwise ah1.o is awaited at label 3 and a new round starts with
                            // the same receiver.
                            if (!wr.B(context)) {
                                throw failure!!
                            }
                            this.receiver = saved
                            this.label = 3
                            if (ah1.o(saved, this) === suspended) {
                                break@loop
                            }
                            step = 0
                        }

                        2 -> {
                            // This check is the only normal exit: when it fails at the start of a
                            // round, the block returns unit.
                            if (!wr.B(context)) {
                                return unit
                            }
                            val invoked: Any?
                            try {
                                val block = target as r30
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
                                if (ah1.o(saved, this) === suspended) {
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
                val tracker = target as uc1
                val label = this.label
                var outcome: Any? = result
                val down: et0
                val scope: nb1
                var haveEvent: Boolean
                // Label 2 resumes with a result from scope.a, label 1 resumes with the change from
                // ec1.c, and label 0 starts by calling ec1.c.
                if (label == 2) {
                    down = this.extra as et0
                    scope = this.receiver as nb1
                    gc.t(outcome)
                    haveEvent = true
                } else {
                    if (label == 1) {
                        scope = this.receiver as nb1
                        gc.t(outcome)
                    } else if (label == 0) {
                        gc.t(outcome)
                        scope = this.receiver as nb1
                        this.receiver = scope
                        this.label = 1
                        outcome = ec1.c(scope, this, 2)
                        if (outcome === suspended) {
                            return suspended
                        }
                    } else {
                        c.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    down = outcome as et0
                    // tracker.d runs once, after the change is obtained and before waiting;
                    // tracker.b at the exit below pairs with it.
                    tracker.d()
                    haveEvent = false
                }
                loop@ while (true) {
                    if (haveEvent) {
                        // Keep waiting while the tracked change is still down
                        val changes = (outcome as xs0).a
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index] as et0
                            // A change whose a matches down.a by dt0.a and whose d is true means
                            // waiting again; if a result has changes A and B and only B matches
                            // with d true, another scope.a call follows, and a result with no such
                            // change ends the block.
                            if (dt0.a(change.a, down.a) && change.d) {
                                haveEvent = false
                                continue@loop
                            }
                        }
                        tracker.b()
                        return unit
                    }
                    // scope and down go into the fields with label 2 so the resumed call can
                    // rebuild them.
                    this.receiver = scope
                    this.extra = down
                    this.label = 2
                    outcome = scope.a(ys0.Main, this)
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
