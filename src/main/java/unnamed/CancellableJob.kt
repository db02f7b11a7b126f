/*
 * Runs BodyBlock on the given dispatcher through withContext, and passes it the callbacks,
 * monitor, listener, the scope's config and a fresh ResultHolder. On a CancellationException it
 * decides whether to propagate the cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class CancellableJob(
    private val scope: JobScope,
    private val dispatcher: CoroutineDispatcher,
    private val context: ContextHolder,
    private val monitor: Monitor,
    private val onSuccess: Callback,
    private val onFailure: Callback,
    private val listener: Listener
) {
    suspend fun run(owner: CoroutineScope) {
        try {
            val config = scope.config
            val resultHolder = ResultHolder()
            withContext(
                dispatcher,
                BodyBlock(
                    onFailure,
                    resultHolder,
                    config,
                    context,
                    listener,
                    onSuccess,
                    monitor
                )
            )
        } catch (e: CancellationException) {
            // Before deciding, the scope's current job, if any, is offered CancelReason.DEFAULT,
            // so it learns of the cancellation even when the exception is swallowed.
            val currentJob = scope.job
            if (currentJob != null) {
                currentJob.offer(CancelReason.DEFAULT)
            }
            // Cancellation is swallowed only while the caller's scope is still active
            if (!owner.isActive) {
                throw e
            }
        }
    }
}
