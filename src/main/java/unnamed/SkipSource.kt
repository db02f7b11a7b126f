/*
 * When shouldSkip is false, both methods return 0 without touching owner. When it is true, owner
 * must be a Sampler or the cast throws. skipBytes returns advanceOffset plus the sampled duration.
 * readAvailable maps destination through pageFor and align, reads that buffer row and returns
 * sizeOf its aligned value, or 0 when the buffer is empty.
 */
package unnamed

public class SkipSource : SeekableSource {
    var shouldSkip: Boolean = false

    // Holds the Sampler this source forwards to
    var owner: Any? = null

    override suspend fun skipBytes(read: Long, advanceOffset: Long): Duration {
        val totalSkipped = if (shouldSkip) {
            val duration = (owner as Sampler).sampleAt(advanceOffset)
            Duration.add(advanceOffset, duration.value)
        } else {
            0L
        }
        return Duration(totalSkipped)
    }

    override fun readAvailable(destinationOffset: Long, destination: Long, byteCount: Int): Long {
        if (shouldSkip) {
            val sampler = owner as Sampler
            if (!sampler.buffer.isEmpty()) {
                val pageIndex = sampler.align(sampler.pageFor(destination))
                val row = sampler.buffer.read(pageIndex)
                val size = sampler.align(row)
                return sampler.sizeOf(size)
            }
        }
        return 0L
    }
}
