/*
 * Animates a ball along a path, works out the move outcome and persists it, as a suspend state
 * machine keyed by label. Labels 0 and 1 run the frame loop, showing one eased frame and waiting
 * frameDelay per frame; the move is then resolved against gameSession.cells into a Status. Labels
 * 2 to 5 mark which call was in flight: the cleared count is emitted, then either saveRound or
 * clearStatus followed by saveMark, and uiState is updated last. Before each suspending call the
 * needed locals are copied into the fields, and the matching branch reads them back on resume.
 */
package unnamed

import com.ledoukj.colorline.ui.ColorLineViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Suspend block that animates a ball along its path, then applies the move and stores the outcome.
 * @param gameSession The game session to use as a starting point.
 * @param fromIndex The cell the ball starts from.
 * @param path The cells the ball passes through.
 * @param viewModel The view model to use while performing the animation.
 * @param toIndex The destination cell.
 */
class ColorLineAnimator(
    @JvmField val gameSession: GameSession,
    @JvmField val fromIndex: Int,
    @JvmField val path: List<*>,
    @JvmField val viewModel: ColorLineViewModel,
    @JvmField val toIndex: Int,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), ComposableFunction2 {
    /**
     * These fields mirror the loop locals so invokeSuspend can return at a suspension and restore
     * them when re-entered; saved holds the route during the animation and the Status afterwards.
     */
    @JvmField var color = 0
    @JvmField var pathSize = 0
    @JvmField var steps = 0
    @JvmField var totalFrames = 0
    @JvmField var origin = 0
    @JvmField var frame = 0
    @JvmField var board: MutableList<Any?>? = null
    @JvmField var trail: List<*>? = null
    @JvmField var saved: Any? = null
    @JvmField var model: ColorLineViewModel? = null
    @JvmField var session: GameSession? = null
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        ColorLineAnimator(gameSession, fromIndex, path, viewModel, toIndex, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as ColorLineAnimator).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val viewModel = this.viewModel
        val uiState = viewModel.uiState
        val store = viewModel.gameStateStore
        val label = this.label
        val gameSession = this.gameSession
        val fromIndex = this.fromIndex
        val suspended = COROUTINE_SUSPENDED
        val status: Status
        var color = 0
        var pathSize = 0
        var steps = 0
        var totalFrames = 0
        // Step to continue with: 2 after the cleared count is emitted, 3 after the game is ended,
        // 4 after the score is saved, 5 after the game is saved
        var resumeAt: Int
        // Label 0 sets up the animation; label 1 restores it after a frame delay and continues
        // with the following frame.
        if (label == 0 || label == 1) {
            var origin: Int
            var model: ColorLineViewModel
            var board: MutableList<Any?>
            var route: List<*>
            var trail: List<*>
            var frame: Int
            var session: GameSession
            if (label != 0) {
                val lastFrame = this.frame
                origin = this.origin
                totalFrames = this.totalFrames
                steps = this.steps
                pathSize = this.pathSize
                color = this.color
                session = this.session!!
                model = this.model!!
                route = this.saved as List<*>
                trail = this.trail!!
                board = this.board!!
                ResultUnwrapper.throwOnFailure(result)
                frame = lastFrame + 1
            } else {
                ResultUnwrapper.throwOnFailure(result)
                color = (gameSession.cells[fromIndex] as Number).toInt()
                route = path
                pathSize = route.size
                steps = viewModel.animationSteps
                // Each path cell gets steps frames, so a 3-cell path with 10 steps gives 30
                // frames.
                totalFrames = pathSize * steps
                val cells = gameSession.cells.toMutableList()
                board = cells
                // The start cell is set to -1, the empty value used below, so the frames show the
                // board without the ball at its origin.
                cells[fromIndex] = -1
                val withOrigin = route.plus(listOf(fromIndex))
                model = viewModel
                trail = withOrigin
                session = gameSession
                origin = fromIndex
                frame = 0
            }
            while (frame < totalFrames) {
                // With steps = 10, frame 23 gives cell 2 and step 3, so the ball moves from
                // route[1] to route[2].
                val cell = frame / steps
                val step = frame % steps
                // The first segment starts at origin; later segments start at the previous route
                // cell.
                val start = if (cell == 0) origin else (route[cell - 1] as Number).toInt()
                val end = (route[cell] as Number).toInt()
                // Progress runs from 1/steps up to 1; the ease below maps 0.4 to 2 * 0.16 = 0.32,
                // maps 0.75 to 1 - 0.5 * 0.5 / 2 = 0.875, and maps the last step of a cell,
                // progress 1, to exactly 1.
                val progress = (step + 1).toFloat() / steps

                // Quadratic ease-in-out
                val ease: Float = if (progress < 0.5f) {
                    2f * progress * progress
                } else {
                    1f - (-2f * progress + 2f) * (-2f * progress + 2f) / 2f
                }

                model.showSession(
                    GameSession.copy(
                        session, board.toList(), 0, null, null, trail, true,
                        BallMotion(color, start, end, ease), 6
                    )
                )
                val frameDelay = model.frameDelay
                // Every local is written to a field and label is set to 1 before the delay,
                // because a suspension returns from this method and the next entry rebuilds the
                // loop from these fields.
                this.board = board
                this.trail = trail
                this.saved = route
                this.model = model
                this.session = session
                this.color = color
                this.pathSize = pathSize
                this.steps = steps
                this.totalFrames = totalFrames
                this.origin = origin
                this.frame = frame
                this.label = 1
                if ((suspend { delay(frameDelay) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                frame++
            }

            val random = viewModel.random
            val empty: Int = -1
            val cells = gameSession.cells
            val toIndex = this.toIndex
            // The path is checked again on gameSession.cells, not on the animation board; with no
            // path the session is kept unchanged, not game over and with 0 points.
            if (ComposeUtils.shortestPathOnGrid(fromIndex, toIndex, cells).isEmpty()) {
                // Move not valid (no path)
                status = Status(gameSession, false, 0)
            } else {
                // Move the ball
                val moved = ArrayList<Any?>(cells)
                val colorAtIndex = (moved[fromIndex] as Number).toInt()
                moved[fromIndex] = empty
                // The color is read again from the copied board rather than reusing color, then
                // moved from fromIndex to toIndex.
                moved[toIndex] = colorAtIndex
                var score = gameSession.score
                val nextColors = gameSession.nextColors
                val linesCleared = ComposeUtils.findWinningLine(moved)
                val emptyPath = emptyList<Any?>()
                if (linesCleared != null) {
                    // User scored points
                    for (index in linesCleared) {
                        moved[(index as Number).toInt()] = empty
                    }
                    // A cleared set of n cells scores (n - 4) * 10, so 5 cells give 10 and 6 give
                    // 20; no new balls are placed after a scoring move.
                    val newScore = score + (linesCleared.size - 4) * 10
                    status = Status(
                        GameSession.copy(gameSession, moved, newScore, null, null, emptyPath, false, null, 68),
                        false,
                        linesCleared.size
                    )
                } else {
                    // Didn't score points
                    val emptyIndices = moved.indices.filter { (moved[it] as Number).toInt() == -1 }
                        .toMutableList()

                    // With three or fewer empty cells left after a non-scoring move, the status is
                    // marked as game over and no balls are placed.
                    if (emptyIndices.size <= 3) {
                        status = Status(
                            GameSession.copy(gameSession, moved, score, null, null, emptyPath, false, null, 68),
                            true,
                            0
                        )
                    } else {
                        // Each next color goes to a random empty cell, which is removed from
                        // emptyIndices so no cell is filled twice.
                        nextColors.forEach { nextColor ->
                            val index = emptyIndices.removeAt(random.nextInt(emptyIndices.size))
                            moved[index] = (nextColor as Number).toInt()
                        }

                        // Three new next colors are drawn for the following turn, each from
                        // random.nextInt(6).
                        val generatedColors = MutableList(3) { random.nextInt(6) }
                        val placedLine = ComposeUtils.findWinningLine(moved)
                        // Lines formed by the placed balls are cleared and scored with the same
                        // formula; totalPoints is the count of cleared cells, or 0 when none are
                        // cleared.
                        val totalPoints = (placedLine?.size ?: 0)
                        if (placedLine != null) {
                            for (index in placedLine) {
                                moved[(index as Number).toInt()] = empty
                            }
                            score += (placedLine.size - 4) * 10
                        }
                        status = Status(
                            GameSession.copy(gameSession, moved, score, generatedColors, null, emptyPath, false, null, 64),
                            false,
                            totalPoints
                        )
                    }
                }
            }

            val cleared = status.points
            // Only a clear of five or more cells is emitted to clearEvents; state is saved with
            // label 2 first, so a suspended emit resumes at step 2.
            if (cleared >= 5) {
                val events = viewModel.clearEvents
                this.board = null
                this.trail = null
                this.saved = status
                this.model = null
                this.session = null
                this.color = color
                this.pathSize = pathSize
                this.steps = steps
                this.totalFrames = totalFrames
                this.label = 2
                if ((suspend { events.emit(cleared) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
            }
            resumeAt = 2
        } else if (label == 2 || label == 3) {
            totalFrames = this.totalFrames
            steps = this.steps
            pathSize = this.pathSize
            color = this.color
            status = this.saved as Status
            ResultUnwrapper.throwOnFailure(result)
            resumeAt = label
        } else if (label == 4 || label == 5) {
            status = this.saved as Status
            ResultUnwrapper.throwOnFailure(result)
            resumeAt = label
        } else {
            IllegalStateHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        if (resumeAt == 2) {
            // A running game is saved and finishes at step 5; a finished game is ended, and then
            // its score is saved at steps 3 and 4.
            if (!status.gameOver) {
                val finalSession = status.gameSession
                this.board = null
                this.trail = null
                this.saved = status
                this.model = null
                this.session = null
                this.color = color
                this.pathSize = pathSize
                this.steps = steps
                this.totalFrames = totalFrames
                this.label = 5
                if ((suspend { store.saveRound(finalSession) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                resumeAt = 5
            } else {
                this.board = null
                this.trail = null
                this.saved = status
                this.model = null
                this.session = null
                this.color = color
                this.pathSize = pathSize
                this.steps = steps
                this.totalFrames = totalFrames
                this.label = 3
                if ((suspend { store.clearStatus() }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                    return suspended
                }
                resumeAt = 3
            }
        }

        if (resumeAt == 3) {
            val finalScore = status.gameSession.score
            this.board = null
            this.trail = null
            this.saved = status
            this.color = color
            this.pathSize = pathSize
            this.steps = steps
            this.totalFrames = totalFrames
            this.label = 4
            if ((suspend { store.saveMark(finalScore) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
                return suspended
            }
            resumeAt = 4
        }

        // After saveScore, bestScore becomes the larger of the stored best and the final score, so
        // best 120 with final 90 keeps 120; the loop rebuilds the copy from the latest value until
        // uiState.compareAndSet accepts it.
        if (resumeAt == 4) {
            var current: Any?
            var updated: ColorLineUiState
            do {
                current = uiState.value
                val state = current as ColorLineUiState
                val finalSession = status.gameSession
                val finalScore = finalSession.score
                updated = ColorLineUiState.copyWith(
                    state, Math.max(state.bestScore, finalScore), false, null, 0, finalSession, null,
                    false, null, false, null, finalScore, 1006
                )
            } while (!uiState.compareAndSet(current, updated))
            return Unit
        }

        // Only reached at step 5, after saveGame; the new session is put into uiState, retried the
        // same way until accepted.
        while (true) {
            val current = uiState.value
            if (uiState.compareAndSet(
                    current,
                    ColorLineUiState.copyWith(
                        current, 0, false, null, 0, status.gameSession, null,
                        false, null, false, null, null, 2031
                    )
                )
            ) {
                break
            }
        }
        return Unit
    }
}
