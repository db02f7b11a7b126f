/*
 * The stored game state as GameStateStore reads it: best score (mark), the saved board and next
 * colours as their split strings, the saved score and the player name. A board is saved when one
 * is stored; cells gives it back as comma-joined text.
 */
package unnamed

data class StateData(
    val mark: Int,
    val board: List<String>,
    val score: Int,
    val name: String,
    val nextColors: List<String>
) {
    val hasSavedGame: Boolean get() = board.isNotEmpty()
    val cells: String get() = board.joinToString(",")
}
