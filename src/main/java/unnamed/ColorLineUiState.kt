/*
 * The game screen's whole state: best score, leaderboard sync state, the board, the message key
 * that StatusMessageLambda toasts, the final score once the game is over, and the stored player
 * name.
 */
package unnamed

data class ColorLineUiState(
    @JvmField val bestScore: Int = 0,
    @JvmField val isSubmitted: Boolean = false,
    @JvmField val syncMessage: String? = null,
    @JvmField val pendingCount: Int = 0,
    @JvmField val board: GameSession? = null,
    @JvmField val selection: Int? = null,
    @JvmField val syncing: Boolean = false,
    @JvmField val syncError: String? = null,
    @JvmField val busy: Boolean = false,
    @JvmField val message: String? = null,
    @JvmField val finalScore: Int? = null,
    @JvmField val playerName: String = "",
) {
    companion object {
        /**
         * Copies [state] with the values given; mask bit i set keeps the source's field i instead
         * (fields in declaration order, bestScore is bit 0). playerName is always kept.
         */
        @JvmStatic
        fun copyWith(
            state: ColorLineUiState,
            bestScore: Int,
            isSubmitted: Boolean,
            syncMessage: String?,
            pendingCount: Int,
            board: GameSession?,
            selection: Int?,
            syncing: Boolean,
            syncError: String?,
            busy: Boolean,
            message: String?,
            finalScore: Int?,
            mask: Int,
        ): ColorLineUiState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ColorLineUiState(
                if (keep(0)) state.bestScore else bestScore,
                if (keep(1)) state.isSubmitted else isSubmitted,
                if (keep(2)) state.syncMessage else syncMessage,
                if (keep(3)) state.pendingCount else pendingCount,
                if (keep(4)) state.board else board,
                if (keep(5)) state.selection else selection,
                if (keep(6)) state.syncing else syncing,
                if (keep(7)) state.syncError else syncError,
                if (keep(8)) state.busy else busy,
                if (keep(9)) state.message else message,
                if (keep(10)) state.finalScore else finalScore,
                state.playerName,
            )
        }
    }
}
