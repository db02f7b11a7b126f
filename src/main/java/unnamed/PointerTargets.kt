/*
 * The state that the pointer routines of ChartObserverJob and FlowRetryCollector write: the
 * tracked pointer, the holder of a press target and its press position, and the start/end hooks
 * around a press.
 */
package unnamed

/** The pointer a drag follows: its id while pressed (null once all pointers lift) and last position. */
class TouchTracker {
    var pointerId: TouchId? = null
    var position: TouchPosition? = null
}

/** Holds the node that receives a gesture. */
class TargetHolder(@JvmField val target: Any?)

/** A node that remembers where it was last pressed. */
class PressTarget {
    @JvmField
    val pressPosition = StateHolder(null)
}

/** Hooks run when a press starts and when its pointer lifts. */
class PressTracker(private val onStart: () -> Unit, private val onEnd: () -> Unit) {
    fun start() = onStart()

    fun end() = onEnd()
}
