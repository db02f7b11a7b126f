/*
 * The game screen's view model: holds the UI state, starts the loading jobs, runs a move when a
 * cell is tapped (select a ball, then an empty cell it can reach), and the leaderboard handlers of
 * GameOverPanel (submit, refresh, info, dismiss, reset record) and the player-name input.
 */
package com.ledoukj.colorline.ui

import com.ledoukj.colorline.R
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ColorLineAnimator
import unnamed.ColorLineSyncJob
import unnamed.ColorLineUiState
import unnamed.ComposeUtils
import unnamed.DeviceIdProvider
import unnamed.GameSession
import unnamed.GameStateStore
import unnamed.PendingLineSyncer
import unnamed.dataStore
import unnamed.StateData

class ColorLineViewModel(
    val gameStateStore: GameStateStore,
    val deviceIdProvider: DeviceIdProvider,
    val random: Random = Random.Default,
    val scope: CoroutineScope = MainScope(),
) {
    @JvmField
    val uiState = MutableStateFlow(ColorLineUiState())

    /** Frames per path cell of a move, and the wait between frames in ms. */
    val animationSteps = 6
    val frameDelay = 16L

    /** The number of cells each clear removes (five or more). */
    val clearEvents = MutableSharedFlow<Int>()

    fun showSession(session: GameSession) {
        uiState.update { it.copy(board = session) }
    }

    fun setBusy(busy: Boolean) {
        uiState.update { it.copy(busy = busy) }
    }

    /** The best score and the player name follow the store. */
    fun applyRecord(record: StateData) {
        uiState.update { it.copy(bestScore = record.mark, playerName = record.name) }
    }

    fun start() {
        scope.launch { ColorLineSyncJob(this@ColorLineViewModel).collectBoard() }
        // The save is read once collectBoard's onOpen edit has moved any legacy values in.
        scope.launch {
            gameStateStore.context.dataStore.data.first { it[GameStateStore.migratedKey] == true }
            ColorLineSyncJob(this@ColorLineViewModel).loadSession()
        }
        replayPending(silent = true)
    }

    /**
     * A tap on a ball selects it; a tap on an empty cell that the selected ball can reach starts
     * the move. Ignored while a move runs, before the board is loaded and after the game is over.
     */
    fun onCellTap(index: Int) {
        val state = uiState.value
        val session = state.board ?: return
        if (session.isAnimating || state.finalScore != null) return
        if ((session.cells[index] as Number).toInt() != -1) {
            // Mask 0x77 keeps every field but the selection.
            showSession(GameSession.copy(session, null, 0, null, index, null, false, null, 0x77))
            return
        }
        val selected = session.selectedCell ?: return
        val path = ComposeUtils.shortestPathOnGrid(selected, index, session.cells)
        if (path.isEmpty()) return
        val animator = ColorLineAnimator(session, selected, path, this, index, null)
        // Undispatched, so the first frame (isAnimating) is shown before the next tap arrives.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> animator.invoke(this, c) }
        }
    }

    fun setPlayerName(name: String) {
        scope.launch { gameStateStore.saveInternetName(name) }
    }

    /** Sends the best score under the stored player name; offline and timed-out sends are queued. */
    fun submitScore() {
        scope.launch {
            val state = uiState.value
            val name = state.playerName
            if (name.isBlank()) {
                uiState.update { it.copy(message = "name_error") }
                return@launch
            }
            val score = state.bestScore
            deviceIdProvider.submitRecord(name, score)
                .onSuccess { uiState.update { it.copy(message = "submit_success", isSubmitted = true) } }
                .onFailure { e ->
                    val reason = deviceIdProvider.errorReason(e)
                    if (reason == "offline_queued" || reason == "timeout_queued") {
                        gameStateStore.addPendingSubmission(name, score)
                        refreshPendingCount()
                    }
                    uiState.update { it.copy(message = reason) }
                }
        }
    }

    /** Sends the queued submissions (with their status), then shows the leaderboard's text. */
    fun refreshLeaderboard() {
        scope.launch {
            replayPending().join()
            ColorLineSyncJob(this@ColorLineViewModel).refreshCounter()
        }
    }

    fun replayPending(silent: Boolean = false): Job = scope.launch {
        PendingLineSyncer(this@ColorLineViewModel, silent).run()
        refreshPendingCount()
    }

    fun resetRecord() {
        scope.launch { ColorLineSyncJob(this@ColorLineViewModel).resetRecord() }
    }

    /** Toasts the leaderboard's info text (an unknown message key is shown as it is). */
    fun showInfo() {
        val info = gameStateStore.context.getString(R.string.leaderboard_info)
        uiState.update { it.copy(message = info) }
    }

    /** The pending row's dismiss: drops the queued submissions. */
    fun dismissPending() {
        scope.launch {
            gameStateStore.loadPendingSubmissions().forEach { gameStateStore.removePendingSubmission(it) }
            refreshPendingCount()
        }
    }

    private suspend fun refreshPendingCount() {
        val count = gameStateStore.loadPendingSubmissions().size
        uiState.update { it.copy(pendingCount = count) }
    }
}
