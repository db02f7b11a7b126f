/* Tests of the pointer-change checks and the pointer routines, on queued event sequences. */
package unnamed

import kotlinx.coroutines.*
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.test.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Run in Robolectric's sandbox, so that kotlinx.coroutines never loads android.os.Build outside it.
@RunWith(RobolectricTestRunner::class)
class PointerInputTest {
    /**
     * Packs both floats into one Long; positions below are compared in this packed form.
     */
    private fun p(x: Float, y: Float) = PointMath.pack(x, y)
    /**
     * down sets only the third argument true, up sets false then true, held sets true then true.
     */
    private fun down(id: Long, at: Long = p(1f, 1f)) = SelectionState(id, at, true)
    private fun up(id: Long, at: Long = p(1f, 1f)) = SelectionState(id, at, false, true)
    private fun held(id: Long, at: Long = p(1f, 1f)) = SelectionState(id, at, true, true)

    /**
     * Calls the block with this coroutine's continuation; a COROUTINE_SUSPENDED return suspends
     * until that continuation resumes, and any other value is the result.
     */
    private suspend fun run(block: ComposableFunction2, receiver: Any?) =
        suspendCoroutineUninterceptedOrReturn<Any?> { block.invoke(receiver, it) }

    @Test fun changeChecks() {
        // 100 goes in the high 32 bits and 50 in the low; (100, 50) counts as inside and (100.5,
        // 50) as outside.
        val bounds = (100L shl 32) or 50L
        val lifted = up(1)
        assertTrue(ComposeUtils.changedToDown(down(1)) && ComposeUtils.changedToUp(lifted))
        // Consuming hides the lift from changedToUp but not from changedToUpIgnoreConsumed.
        lifted.consume()
        assertFalse(ComposeUtils.changedToUp(lifted))
        assertTrue(ComposeUtils.changedToUpIgnoreConsumed(lifted))
        assertFalse(ComposeUtils.isOutsideBounds(down(1, p(100f, 50f)), bounds))
        assertTrue(ComposeUtils.isOutsideBounds(down(1, p(100.5f, 50f)), bounds))
        val pad = p(10f, 5f)
        assertFalse(ComposeUtils.isOutsideBoundsWithPadding(down(1, p(-10f, 55f)), bounds, pad))
        // (-10, 55) is off by exactly the padding (10, 5): inside by default, outside once type is
        // 2.
        assertTrue(ComposeUtils.isOutsideBoundsWithPadding(SelectionState(1, p(-10f, 55f), true, type = 2), bounds, pad))
        // (4, 6) minus the fifth argument (1, 2) gives (3, 4); after consume it reads 0 unless
        // positionChange gets true.
        val moved = SelectionState(1, p(4f, 6f), true, true, p(1f, 2f))
        assertEquals(p(3f, 4f), ComposeUtils.positionChange(moved, false))
        moved.consume()
        assertEquals(0L, ComposeUtils.positionChange(moved, false))
        assertEquals(p(3f, 4f), ComposeUtils.positionChange(moved, true))
    }

    /**
     * Pointer 1 lifts while pointer 2 is held at (7, 7), then pointer 2 lifts at (8, 8); the
     * tracker ends with no id, still at (7, 7).
     */
    @Test fun trackerFallsBackAndClears() = runTest {
        val scope = PointerScope()
        scope.send(down(1))
        scope.send(up(1), held(2, p(7f, 7f)))
        scope.send(up(2, p(8f, 8f)))
        val tracker = TouchTracker()
        with(ChartObserverJob(tracker, 0)) { scope.observe() }
        assertNull(tracker.pointerId)
        assertEquals(TouchPosition(p(7f, 7f)), tracker.position)
    }

    @Test fun pressRecordedAndConsumed() = runTest {
        // Bounds 100 by 100: a press at (3, 4) that is lifted in place is recorded, with both
        // events consumed.
        val scope = PointerScope((100L shl 32) or 100L)
        val first = down(1, p(3f, 4f))
        val last = up(1)
        scope.send(first)
        scope.send(last)
        val target = PressTarget()
        with(ChartObserverJob(TargetHolder(target), 1)) { scope.observe() }
        assertEquals(TouchPosition(p(3f, 4f)), target.pressPosition.value)
        assertTrue(first.isConsumed && last.isConsumed)
        // A drag out of the bounds ends the press: the later lift is left unconsumed.
        val lift = up(1, p(150f, 4f))
        scope.send(down(1, p(5f, 5f)))
        scope.send(held(1, p(150f, 4f)))
        scope.send(lift)
        with(ChartObserverJob(TargetHolder(target), 1)) { scope.observe() }
        assertFalse(lift.isConsumed)
    }

    @Test fun pressedStatesPassedOn() = runTest {
        val scope = PointerScope()
        val seen = mutableListOf<Boolean>()
        // Launched, then cancelled once runCurrent has let it take the queued events.
        val job = launch { with(ChartObserverJob({ b: Boolean -> seen += b }, 2)) { scope.observe() } }
        scope.send(down(1))
        scope.send(up(1))
        runCurrent()
        job.cancel()
        assertEquals(listOf(true, false), seen)
    }

    @Test fun pressTrackerWaitsForItsPointer() = runTest {
        val scope = PointerScope()
        val log = mutableListOf<String>()
        scope.send(down(1))
        // The first runCurrent logs only start, though pointer 2 is in the batch; end comes with
        // pointer 1's lift.
        scope.send(held(2), held(1))
        launch { run(FlowRetryCollector(PressTracker({ log += "start" }, { log += "end" }), null), scope) }
        runCurrent()
        assertEquals(listOf("start"), log)
        scope.send(held(2), up(1))
        runCurrent()
        assertEquals(listOf("start", "end"), log)
    }

    @Test fun roundsRepeatUntilInactive() = runTest {
        val owner = Job()
        var rounds = 0
        // Each round throws CancellationException; rounds repeat while owner is active, so
        // cancelling it in round two stops at two and the exception reaches the caller.
        val block = ComposableFunction2 { _, _ ->
            if (++rounds == 2) owner.cancel()
            throw CancellationException()
        }
        val failure = runCatching { run(FlowRetryCollector(block, owner, null), PointerScope()) }.exceptionOrNull()
        assertTrue(failure is CancellationException)
        assertEquals(2, rounds)
        val ended = Job()
        // A round that cancels its own job and returns normally ends the run without throwing.
        run(FlowRetryCollector(ComposableFunction2 { _, _ -> ended.cancel() }, ended, null), PointerScope())
    }

    @Test fun pendingPressEnded() = runTest {
        val press = PressInteraction()
        val flow = MutableSharedFlow<Interaction>(replay = 1)
        val state = StateHolder(press)
        // With true and a flow, the held press is ended by a ReleaseInteraction carrying it and
        // the state is cleared; with false and no flow, only the state is cleared.
        run(ActionStateReset(state, true, flow, null), null)
        assertSame(press, (flow.replayCache.single() as ReleaseInteraction).press)
        assertNull(state.value)
        state.value = press
        run(ActionStateReset(state, false, null, null), null)
        assertNull(state.value)
    }
}
