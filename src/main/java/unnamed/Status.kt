/*
 * The outcome of one resolved move: the session after it, whether the game is over, and the
 * number of cells cleared (0 when none).
 */
package unnamed

data class Status(
    @JvmField val gameSession: GameSession,
    @JvmField val gameOver: Boolean,
    @JvmField val points: Int,
)
