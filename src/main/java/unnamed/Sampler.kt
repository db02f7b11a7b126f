/*
 * What DelaySequence, SkipSource and DelayContinuation work over: durations, the delay provider,
 * the sampler with its buffer of rows, and the seekable-source interface SkipSource implements.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A length of time (or of a skip) in milliseconds. */
class Duration(val value: Long) {
    companion object {
        fun add(a: Long, b: Long): Long = a + b
    }
}

/**
 * Waits and times a sequence: the first window starts at the next multiple of period, and a
 * window that is not empty is followed by gap.
 */
open class DelayProvider(private val period: Long, private val gap: Long) {
    /**
     * Suspends for millis, in the compiled form that DelayContinuation resumes: a DelayContinuation
     * with the sign bit of label set goes on at its label with that bit cleared, a first call makes
     * a new one around the caller's continuation, and a failed result is thrown to the caller.
     */
    open suspend fun delay(millis: Long): Any? = suspendCoroutineUninterceptedOrReturn { resumeDelay(millis, it) }

    private fun resumeDelay(millis: Long, caller: Continuation<Any?>): Any? {
        val cont = if (caller is DelayContinuation && caller.label and Int.MIN_VALUE != 0) {
            caller.apply { label -= Int.MIN_VALUE }
        } else {
            DelayContinuation(this, caller as? Completion ?: object : Completion(caller) {
                override fun invokeSuspend(result: Any?) = result
            })
        }
        when (cont.label) {
            0 -> {
                ResultUnwrapper.throwOnFailure(cont.result)
                cont.label = 1
                if (suspend { kotlinx.coroutines.delay(millis) }.startCoroutineUninterceptedOrReturn(cont) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> ResultUnwrapper.throwOnFailure(cont.result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    fun delayFor(start: Long): Duration = Duration((period - start % period) % period)

    fun delayBetween(at: Long, window: Long): Duration = Duration(if (window > 0) gap else 0L)
}

/** Rows of sampled values, read by index. */
class SampleBuffer(private val rows: LongArray) {
    fun isEmpty(): Boolean = rows.isEmpty()

    fun read(index: Long): Long = rows[index.toInt()]
}

/**
 * Samples in windows of window ms and maps offsets to pages of pageSize; values are aligned down
 * to alignment and a count of units is unitBytes bytes each.
 */
class Sampler(
    val delayProvider: DelayProvider,
    val buffer: SampleBuffer,
    private val window: Long,
    private val pageSize: Long,
    private val alignment: Long,
    private val unitBytes: Long
) {
    /** The rest of the window that contains at. */
    fun sampleAt(at: Long): Duration = Duration(window - at % window)

    fun pageFor(offset: Long): Long = offset / pageSize

    fun align(value: Long): Long = value - value % alignment

    fun sizeOf(units: Long): Long = units * unitBytes
}

interface SeekableSource {
    suspend fun skipBytes(read: Long, advanceOffset: Long): Duration

    fun readAvailable(destinationOffset: Long, destination: Long, byteCount: Int): Long
}
