/* A move through the view model and ColorLineAnimator as the app joins them: select, path, frames, outcome, save. */
package unnamed

import android.content.Context
import com.ledoukj.colorline.ui.ColorLineViewModel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Drives ColorLineViewModel on the test's own coroutine scope with a Random seeded at 1, starting
 * from a chosen session.
 */
@RunWith(RobolectricTestRunner::class)
class MoveTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val store = GameStateStore(ctx)

    /**
     * The next colours are fixed at 0, 1 and 5, so the balls placed after a move have known
     * colours.
     */
    private fun session(cells: List<Int>, score: Int = 0) = GameSession(ArrayList(cells), score, arrayListOf(0, 1, 5))

    /**
     * Cell index is row * 9 + column, with -1 for empty. Each pair places a colour at an index.
     */
    private fun cells(vararg balls: Pair<Int, Int>) = MutableList(81) { -1 }.also { c -> balls.forEach { c[it.first] = it.second } }

    /**
     * Passing runBlocking's scope keeps the animation coroutines on the test's thread, so settled
     * suspends the test until they finish.
     */
    private fun vm(scope: CoroutineScope, start: GameSession) =
        ColorLineViewModel(store, DeviceIdProvider(HttpRecordApi("http://127.0.0.1:9/"), ctx), Random(1), scope).also { it.showSession(start) }

    private suspend fun ColorLineViewModel.settled() = withTimeout(30_000) { uiState.first { !it.board!!.isAnimating } }

    @Test
    fun moveAnimatesThenPlacesThreeBallsAndSaves() = runBlocking {
        val vm = vm(this, session(cells(40 to 2, 0 to 3)))
        // The first tap on a ball selects it, and the tap on an empty cell starts the move.
        vm.onCellTap(40)
        assertEquals(40, vm.uiState.value.board!!.selectedCell)
        vm.onCellTap(42)
        val frame = vm.uiState.value.board!!
        assertTrue(frame.isAnimating)
        // The first of 6 steps from 40 to 41 along the path [41, 42]: progress 1/6, eased 2/36.
        val ball = frame.movingBall!!
        assertEquals(listOf(2, 40, 41), listOf(ball.color, ball.from, ball.to))
        assertEquals(2f / 36, ball.progress, 1e-6f)
        vm.onCellTap(0) // ignored while the move runs
        // The move clears the selection, and the ignored tap does not set a new one.
        assertNull(vm.uiState.value.board!!.selectedCell)
        val end = vm.settled().board!!
        assertEquals(-1, end.cells[40])
        assertEquals(2, end.cells[42])
        // Two original balls plus the three new ones make 5.
        assertEquals(5, end.cells.count { it != -1 })
        // Removing cell 0 and the moved ball at 42 leaves the three new balls, whose colours equal
        // the preset next colours.
        assertEquals(listOf(0, 1, 5), end.cells.filterIndexed { i, c -> c != -1 && i != 0 && i != 42 }.sortedBy { it as Int })
        assertEquals(3, end.nextColors.size)
        // The finished board is written to the store, matching cell for cell.
        assertEquals(end.cells.joinToString(","), store.migratingFlow.first().board.joinToString(","))
    }

    @Test
    fun sixInLineClearForTwentyWithNoNewBalls() = runBlocking {
        // Row 0 holds colour 4 at columns 0 to 2 and 4 to 5. Moving the colour-4 ball from 12 into
        // 3 makes six in a row.
        val vm = vm(this, session(cells(0 to 4, 1 to 4, 2 to 4, 4 to 4, 5 to 4, 12 to 4, 30 to 1), score = 10))
        vm.onCellTap(12)
        vm.onCellTap(3)
        val end = vm.settled().board!!
        // Clearing six adds 20 to the starting 10. The colour-1 ball at 30 stays, no new balls
        // appear and the next colours are unchanged.
        assertEquals(30, end.score)
        assertEquals(cells(30 to 1), end.cells)
        assertEquals(listOf(0, 1, 5), end.nextColors)
    }

    @Test
    fun unreachableTargetChangesNothing() = runBlocking {
        // The ball at 0 is walled in by balls at 1 and 9, so no path to 80 exists.
        val vm = vm(this, session(cells(0 to 1, 1 to 2, 9 to 3)))
        vm.onCellTap(0)
        val selected = vm.uiState.value
        vm.onCellTap(80)
        // The whole state is unchanged, including the selection of cell 0.
        assertEquals(selected, vm.uiState.value)
    }

    @Test
    fun gameOverAtThreeEmptyCells() = runBlocking {
        // No two equal neighbours in any direction; 78 to 80 empty.
        val full = MutableList(81) { if (it >= 78) -1 else (it / 9 * 2 + it % 9) % 6 }
        // Moving 77 to 80 passes through the empty 78 and 79. That leaves 77, 78 and 79 empty, and
        // the game ends without filling them.
        val vm = vm(this, session(full, score = 30))
        vm.onCellTap(77)
        vm.onCellTap(80)
        val state = vm.settled()
        assertEquals(30, state.finalScore)
        assertEquals(3, state.board!!.cells.count { it == -1 })
        assertTrue(state.bestScore >= 30)
        // After game over the saved board is cleared, so the next start has no round to resume.
        assertTrue(store.migratingFlow.first().board.isEmpty())
        vm.onCellTap(0) // no taps after game over
        assertNull(vm.uiState.value.board!!.selectedCell)
    }
}
