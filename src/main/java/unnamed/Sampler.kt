/*
 * What DelaySequence, SkipSource and DelayContinuation work over: durations, the delay provider,
 * the sampler with its buffer of rows, and the seekable-source interface SkipSource implements.
 */
package unnamed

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
    /** Suspends for millis. */
    open suspend fun delay(millis: Long): Any? {
        kotlinx.coroutines.delay(millis)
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
