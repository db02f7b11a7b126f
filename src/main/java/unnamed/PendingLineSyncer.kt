/*
 * Replays queued score submissions in stored order, removing each from the store once it is
 * accepted and stopping at the first failure so the rest stay queued. Unless silent, it writes a
 * failure reason or, once all went through, a success status into the shared state.
 */
package unnamed

import com.ledoukj.colorline.ui.ColorLineViewModel
import kotlinx.coroutines.flow.update

class PendingLineSyncer(
    private val viewModel: ColorLineViewModel,
    private val silent: Boolean,
) {

    suspend fun run() {
        val state = viewModel.uiState
        val identity = viewModel.deviceIdProvider
        val storage = viewModel.gameStateStore

        val pendingLines = storage.loadPendingSubmissions()
        if (pendingLines.isEmpty()) {
            return
        }

        var submitted = 0
        for (line in pendingLines) {
            val result = identity.submitRecord(line.name, line.score)
            if (result.isFailure) {
                // Stop at the first failed submission; the rest stay pending
                val lastError: Throwable? = result.exceptionOrNull()
                if (!silent) {
                    state.update {
                        it.copy(
                            message = if (lastError != null) identity.errorReason(lastError) else "submit_failed"
                        )
                    }
                }
                break
            }
            // Removal happens only after a successful submit, so a failed entry stays stored.
            storage.removePendingSubmission(line)
            submitted += 1
        }

        // Only when every entry went through, so a failure status set above stays.
        if (submitted == pendingLines.size && !silent) {
            state.update { it.copy(message = "pending_sync_success") }
        }
    }
}
