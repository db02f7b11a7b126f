/* Path and line rules of a move (ComposeUtils), and the new board. */
package unnamed

import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GameRulesTest {
    private fun board(vararg balls: Pair<Int, Int>) = ArrayList(List(81) { -1 }).also { b -> balls.forEach { b[it.first] = it.second } }

    private fun line(color: Int, vararg cells: Int) = board(*cells.map { it to color }.toTypedArray())

    @Test
    fun pathsAreShortestThroughEmptyCellsOnly() {
        // The comment's example: start 0, target 2 along the top row.
        assertEquals(listOf(1, 2), ComposeUtils.shortestPathOnGrid(0, 2, board(0 to 1)))
        // Equally short ways: up, left, down, right decides, so 40 -> 50 goes down first.
        assertEquals(listOf(49, 50), ComposeUtils.shortestPathOnGrid(40, 50, board(40 to 1)))
        // A ball on the way makes a detour.
        assertEquals(listOf(9, 10, 11, 2), ComposeUtils.shortestPathOnGrid(0, 2, board(0 to 1, 1 to 2)))
    }

    @Test
    fun noPathWhenBlockedUnreachableOrInvalid() {
        // The start is walled in by balls on 1 and 9.
        assertEquals(emptyList<Int>(), ComposeUtils.shortestPathOnGrid(0, 80, board(0 to 1, 1 to 2, 9 to 3)))
        // The target is walled in: 79 and 71 hold balls.
        assertEquals(emptyList<Int>(), ComposeUtils.shortestPathOnGrid(40, 80, board(40 to 1, 79 to 2, 71 to 3)))
        // Occupied target, empty start, same cell.
        assertEquals(emptyList<Int>(), ComposeUtils.shortestPathOnGrid(0, 1, board(0 to 1, 1 to 2)))
        assertEquals(emptyList<Int>(), ComposeUtils.shortestPathOnGrid(5, 6, board()))
        assertEquals(emptyList<Int>(), ComposeUtils.shortestPathOnGrid(0, 0, board(0 to 1)))
    }

    @Test
    fun fiveOrMoreInAnyDirectionAreFound() {
        // Row 1, columns 2 to 6, closed by another colour at column 7.
        val row = line(3, 11, 12, 13, 14, 15).also { it[16] = 1 }
        assertEquals(setOf(11, 12, 13, 14, 15), ComposeUtils.findWinningLine(row))
        // The comment's column example: rows 4 to 8 of column 2.
        assertEquals(setOf(38, 47, 56, 65, 74), ComposeUtils.findWinningLine(line(0, 38, 47, 56, 65, 74)))
        // Down-right diagonal from (1, 0) and up-right diagonal from (8, 1).
        assertEquals(setOf(9, 19, 29, 39, 49), ComposeUtils.findWinningLine(line(2, 9, 19, 29, 39, 49)))
        assertEquals(setOf(73, 65, 57, 49, 41), ComposeUtils.findWinningLine(line(4, 73, 65, 57, 49, 41)))
        // Six at the end of a row are all returned.
        assertEquals((75..80).toSet(), ComposeUtils.findWinningLine(line(5, 75, 76, 77, 78, 79, 80)))
    }

    @Test
    fun noLineForFourOrBrokenRuns() {
        assertNull(ComposeUtils.findWinningLine(line(1, 0, 1, 2, 3)))
        assertNull(ComposeUtils.findWinningLine(line(1, 0, 1, 2, 4, 5, 6).also { it[3] = 2 }))
        assertNull(ComposeUtils.findWinningLine(board()))
    }

    @Test
    fun newBoardHasFiveBallsAndThreeNextColours() {
        val session = ComposeUtils.newGameBoard(Random(3))
        assertEquals(81, session.cells.size)
        assertEquals(5, session.cells.count { it != -1 })
        assertEquals(3, session.nextColors.size)
        assertEquals(0, session.score)
    }
}
