/*
 * Maps the subscriber count to sharing commands: any collector starts sharing at once. With none,
 * it waits startDelay, emits STOP and waits stopDelay if positive, then stops and clears the
 * replay cache.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class PeriodicEmitter(private val owner: Timing) {
    suspend operator fun invoke(collector: FlowCollector<SharingCommand>, collectionCount: Int) {
        val stopDelay = owner.stopDelay
        if (collectionCount > 0) {
            collector.emit(SharingCommand.START)
            return
        }
        delay(owner.startDelay)
        if (stopDelay > 0) {
            collector.emit(SharingCommand.STOP)
            delay(stopDelay)
        }
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
