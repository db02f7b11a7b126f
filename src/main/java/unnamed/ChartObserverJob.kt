/*
 * Runs one of three pointer routines in a PointerScope, picked by caseIndex, and casts receiver to
 * the type that routine needs. Case 0 keeps a TouchTracker on one pressed pointer until every
 * pointer lifts. Case 1 records the position of a single press and consumes both its down and its
 * up. Any other index passes the pressed state of every event to a callback and has no exit of its
 * own.
 */
package unnamed

class ChartObserverJob(private val receiver: Any?, private val caseIndex: Int) {

    suspend fun PointerScope.observe() {
        when (caseIndex) {
            0 -> {
                // If the receiver has the wrong type, this cast throws ClassCastException.
                val tracker = receiver as TouchTracker
                val down = awaitFirstTouch()
                tracker.pointerId = TouchId(down.id)
                tracker.position = TouchPosition(down.position)
                while (true) {
                    val event = awaitEvent(PointerPass.Main)
                    val pressed = event.changes.filter { it.pressed }

                    // Follows the tracked pointer, or falls back to another pressed one.
                    var current = pressed.firstOrNull { change ->
                        val activeId = tracker.pointerId
                        activeId != null && change.id == activeId.value
                    }
                    // If the tracked pointer lifted while others stay down, tracking moves to the
                    // first pointer still pressed.
                    if (current == null) {
                        current = pressed.firstOrNull()
                    }

                    if (current != null) {
                        tracker.pointerId = TouchId(current.id)
                        tracker.position = TouchPosition(current.position)
                    }

                    // Returning ends the gesture. pointerId is cleared so a stale id is not
                    // matched later, while position keeps its last value.
                    if (pressed.isEmpty()) {
                        tracker.pointerId = null
                        return
                    }
                }
            }
            1 -> {
                val down = awaitFirstTouch()
                down.consume()
                val target = (receiver as TargetHolder).target as PressTarget
                target.pressPosition.value = TouchPosition(down.position)
                val up = awaitRelease(PointerPass.Main)
                up?.consume()
            }
            else -> {
                // The loop never breaks, so this routine ends only when an exception leaves the
                // loop.
                while (true) {
                    val event = awaitEvent(PointerPass.Initial)
                    (receiver as (Boolean) -> Unit)(!isReleased(event))
                }
            }
        }
    }
}
