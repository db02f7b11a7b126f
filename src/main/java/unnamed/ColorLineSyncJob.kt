/*
 * Links a ColorLineViewModel to its record store and device-id provider and writes the results
 * into the view model's uiState. collectBoard runs the store's onOpen inside a DataStore edit,
 * then passes every saved-game emission to applyRecord and suspends for as long as the flow emits.
 * loadSession reads the save once and rebuilds the board. refreshCounter flushes pending records,
 * reports either a message or a reason code, and is busy only while it runs. resetRecord clears
 * the local record.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.ledoukj.colorline.ui.ColorLineViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class ColorLineSyncJob(private val viewModel: ColorLineViewModel) {

    suspend fun collectBoard() {
        val store = viewModel.gameStateStore
        store.context.dataStore.edit { prefs ->
            store.onOpen(prefs)
        }
        store.migratingFlow.collect { record ->
            viewModel.applyRecord(record)
        }
    }

    suspend fun loadSession() {
        val random = viewModel.random
        val saved = viewModel.gameStateStore.migratingFlow.first()
        val result: GameSession
        if (saved.hasSavedGame) {
            val cellsText = saved.cells
            val score = saved.score
            val colorsText = saved.nextColors.joinToString(",")
            var cells: List<Int> = ComposeUtils.parseIntList(cellsText, 81, -1) as List<Int>
            // Colors are clamped to 0..5, the same range random.nextInt(6) gives, so a stored 9
            // becomes 5 and a stored -2 becomes 0.
            var colors: List<Int> = (ComposeUtils.parseIntList(colorsText, 3, 0) as List<Int>).map { it.coerceIn(0, 5) }

            // A damaged save falls back to an empty board and fresh colors.
            if (cells.size != 81) {
                cells = MutableList(81) { -1 }
            }
            if (colorsText.isBlank()) {
                colors = MutableList(3) { random.nextInt(6) }
            }

            result = GameSession(ArrayList(cells), score, ArrayList(colors))
        } else {
            result = ComposeUtils.newGameBoard(random)
        }

        // The selection is cleared so that none carries over to the rebuilt board.
        viewModel.uiState.update { it.copy(board = result, selection = null) }
    }

    suspend fun refreshCounter() {
        val deviceIdProvider = viewModel.deviceIdProvider
        val uiState = viewModel.uiState

        viewModel.setBusy(true)
        uiState.update { it.copy(syncing = true, syncError = null) }
        // flushPending returns a Result, so failures arrive in onFailure instead of being thrown
        // here.
        deviceIdProvider.flushPending()
            .onSuccess { message ->
                uiState.update { it.copy(syncMessage = message, syncing = false, syncError = null) }
            }
            .onFailure { error ->
                val reason = deviceIdProvider.errorReason(error)
                // The error is stored as a reason code from errorReason, not as the exception
                // itself.
                uiState.update { it.copy(syncing = false, syncError = reason) }
            }
        viewModel.setBusy(false)
    }

    suspend fun resetRecord() {
        viewModel.gameStateStore.resetMark()
        viewModel.uiState.update { it.copy(message = "local_record_reset") }
    }
}
