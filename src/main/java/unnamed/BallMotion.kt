/*
 * The ball a move is animating: its colour, the cells it moves between and the eased fraction
 * (0 to 1) of the way from `from` to `to`.
 */
package unnamed

data class BallMotion(
    @JvmField val color: Int,
    @JvmField val from: Int,
    @JvmField val to: Int,
    @JvmField val progress: Float,
)
