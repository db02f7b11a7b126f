/*
 * Stand-in for Compose's animation context: a frame clock (MonotonicFrameClock) that ticks every
 * frameMillis of coroutine time, the motion speed scale element found under SpeedKey
 * (MotionDurationScale), and a velocity value.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FrameClock(private val frameMillis: Long = 16L) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<FrameClock>

    private var frames = 0L

    /** Waits for the next frame and runs onFrame with its time in nanoseconds. */
    suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        delay(frameMillis)
        frames++
        return onFrame(frames * frameMillis * 1_000_000L)
    }
}

class SpeedScale(private val speed: Float) : AbstractCoroutineContextElement(SpeedKey) {
    fun currentSpeed(): Float = speed
}

object SpeedKey : CoroutineContext.Key<SpeedScale>

class Velocity(val value: Float)
