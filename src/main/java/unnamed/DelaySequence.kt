/*
 * Returns start plus a sampled window plus the between-delay. The provider's initial delay only
 * shifts the point where sampling and delayBetween are evaluated; it is not part of the total.
 */
package unnamed

class DelaySequence(
    private val start: Long,
    private val owner: Sampler
) {
    suspend fun run(): Duration {
        val delayDuration = owner.delayProvider.delayFor(start)
        var current = Duration.add(start, delayDuration.value)

        val firstWindowDuration = owner.sampleAt(current)

        current = Duration.add(current, firstWindowDuration.value)

        val delayBetweenDuration = owner.delayProvider.delayBetween(current, firstWindowDuration.value)
        val finalTotal = Duration.add(start, Duration.add(firstWindowDuration.value, delayBetweenDuration.value))
        return Duration(finalTotal)
    }
}
