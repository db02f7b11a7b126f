/*
 * Stand-in for Compose's pointer input (androidx.compose.ui.input.pointer and the gesture
 * helpers of compose.foundation): a pointer scope that hands out, in order, the events a caller
 * queues with send(), plus the event, change, id and position types and the await helpers the
 * gesture code calls. A position is packed as two floats (x high, y low; see PointMath).
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** The dispatch pass an await asks for; this stand-in has one handler, so every pass gets each event. */
enum class PointerPass { Initial, Main }

/** Compose's PointerId: the id of one pointer. */
data class TouchId(val value: Long)

/** Compose's Offset as a value: a packed position. */
data class TouchPosition(val packed: Long)

/** One pointer's change within an event (Compose's PointerInputChange). Type 1 is touch. */
class SelectionState @JvmOverloads constructor(
    @JvmField val id: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean = false,
    @JvmField val previousPosition: Long = position,
    @JvmField val type: Int = 1
) {
    var isConsumed = false
        private set

    fun consume() {
        isConsumed = true
    }
}

/** One pointer event: the changes of every pointer at that moment. */
class PointerEvent(val changes: List<SelectionState>)

/**
 * The pointer scope a gesture runs in. size (two ints, width high and height low, as the bounds
 * checks of ComposeUtils read it) and touchPadding (two floats, as in SizeMath) are the bounds a
 * release must stay within.
 */
class PointerScope(private val size: Long = 0L, private val touchPadding: Long = 0L) {
    private val queue = Channel<PointerEvent>(Channel.UNLIMITED)
    private var current: PointerEvent? = null

    /** Queues an event for the gesture code to receive. */
    fun send(vararg changes: SelectionState) {
        queue.trySend(PointerEvent(changes.toList()))
    }

    suspend fun awaitEvent(pass: PointerPass = PointerPass.Main): PointerEvent =
        queue.receive().also { current = it }

    /** Waits for an event in which every pointer went down (and is unconsumed, if required). */
    suspend fun awaitFirstTouch(requireUnconsumed: Boolean = true): SelectionState {
        var event: PointerEvent
        do {
            event = awaitEvent()
        } while (!event.changes.all { ComposeUtils.changedToDown(it) && !(requireUnconsumed && it.isConsumed) })
        return event.changes[0]
    }

    /**
     * Waits until every pointer is up and returns the first change; null when a change is
     * consumed or leaves the bounds (with the touch padding) first.
     */
    suspend fun awaitRelease(pass: PointerPass = PointerPass.Main): SelectionState? {
        while (true) {
            val event = awaitEvent(pass)
            if (event.changes.all { ComposeUtils.changedToUp(it) }) return event.changes[0]
            if (event.changes.any { it.isConsumed || ComposeUtils.isOutsideBoundsWithPadding(it, size, touchPadding) }) {
                return null
            }
        }
    }

    /** Returns once no pointer of the latest event is pressed. */
    suspend fun awaitAllPointersUp() {
        while (current?.let { isReleased(it) } == false) awaitEvent()
    }

    fun isReleased(event: PointerEvent): Boolean = event.changes.none { it.pressed }
}
