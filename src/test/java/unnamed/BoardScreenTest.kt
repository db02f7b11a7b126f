/* The app as started: MainActivity shows the board in its host view, and tapped cells move a ball. */
package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ledoukj.colorline.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until check holds (the store and the server answer on other threads). */
fun waitFor(check: () -> Boolean) {
    // Polls for up to 30 s of wall-clock time, running the main looper 20 ms at a time and
    // sleeping 5 ms between rounds; the last assertTrue fails the test if check never held.
    val end = System.currentTimeMillis() + 30_000
    while (!check() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
    assertTrue(check())
}

@RunWith(RobolectricTestRunner::class)
class BoardScreenTest {
    /**
     * Collects every Button depth-first in child order; the test takes the i-th button as cell i.
     */
    private fun buttons(v: View): List<Button> =
        if (v is Button) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else emptyList()

    @Test
    fun boardShownAndTappedCellsMoveABall() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = activity.viewModel
        waitFor { buttons(activity.hostView).size == 81 }
        val start = vm.uiState.value.board!!
        val cells = buttons(activity.hostView)
        val balls = cells.count { it.text.isNotEmpty() }
        // Every cell not equal to -1 must show text on its button.
        assertEquals(start.cells.count { it != -1 }, balls)
        val from = start.cells.indexOfFirst { it != -1 }
        // The target is the lowest cell index to which shortestPathOnGrid finds a non-empty path
        // from the first ball.
        val to = (0 until 81).first { ComposeUtils.shortestPathOnGrid(from, it, start.cells).isNotEmpty() }
        cells[from].performClick()
        waitFor { vm.uiState.value.board!!.selectedCell == from }
        buttons(activity.hostView)[to].performClick()
        // The move must have finished animating and the target cell must hold the moved ball's
        // value.
        waitFor { vm.uiState.value.board!!.let { !it.isAnimating && it.cells[to] == start.cells[from] } }
        // Afterwards the labelled buttons must number three more than at the start.
        waitFor { buttons(activity.hostView).count { it.text.isNotEmpty() } == balls + 3 }
    }
}
