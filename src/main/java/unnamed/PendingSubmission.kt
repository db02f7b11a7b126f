/* A score submission kept in GameStateStore until the leaderboard accepts it. */
package unnamed

data class PendingSubmission(val name: String, val score: Int)
