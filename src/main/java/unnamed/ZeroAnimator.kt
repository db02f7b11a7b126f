/*
 * Drives a float value toward zero over display frames, halving it each frame and passing each
 * removed amount to onStep, then sets the remainder to exactly zero. The animating flag blocks
 * overlapping calls until the finally block clears it.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class ZeroAnimator(factory: ScopeFactory) {

    val scope = factory.create(ScopeKeys.DEFAULT)

    var value = 0f
    var currentVelocity = ZERO
    var lastTime = Long.MIN_VALUE
    var animating = false

    suspend fun animateToZero(
        onStep: (velocity: Float) -> Unit,
        onDone: () -> Unit
    ) {
        // An overlapping call throws IllegalStateException, because both runs would change value.
        check(!animating) { "animateToZero called while previous animation is running" }

        var speed = coroutineContext[SpeedKey]?.currentSpeed() ?: 1f
        animating = true

        try {
            // Steps frame by frame until the value is close to zero; a zero speed allows only one step.
            while (true) {
                val isZero = abs(value) < 0.01f
                if (isZero) break

                Launcher.from(coroutineContext).withFrame { frameTime: Long ->
                    lastTime = frameTime
                    // Starting at 1, the loop removes 0.5, then 0.25, and so on, and stops after
                    // seven frames at about 0.0078, which is below 0.01.
                    val delta = if (speed == 0f) value else value / 2f
                    value -= delta
                    onStep(delta)
                }

                // onDone runs after every frame, not only at the end.
                onDone()
                if (speed == 0f) {
                    break
                }
            }

            // Settles whatever is left in one last frame.
            if (abs(value) != 0f) {
                Launcher.from(coroutineContext).withFrame { _: Long ->
                    val delta = value
                    value = 0f
                    onStep(delta)
                }
                onDone()
            }
        } finally {
            // This also runs on cancellation, so a later call is never blocked by a stale
            // animating flag.
            lastTime = Long.MIN_VALUE
            currentVelocity = ZERO
            animating = false
        }
    }

    companion object {
        val ZERO = Velocity(0f)
    }

}
