/*
 * The parts FlowLauncher runs with: the session (its execution context and options), the
 * session-bound action and the task that runs it with retries.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

class Session(val executionContext: CoroutineContext, val options: Any?)

/**
 * An action run with options. One built around another action runs that one, and only while its
 * session's context is active; a leaf action overrides run.
 */
open class BlockLauncher(private val session: Session?, private val action: BlockLauncher?) {
    open suspend fun run(options: Any?) {
        session?.executionContext?.ensureActive()
        checkNotNull(action).run(options)
    }
}

/**
 * Runs the block with the options on the execution context (its job left out), trying again
 * after a failure up to retryCount more times; a cancellation is never retried.
 */
class ProgressTask(
    private val retryCount: Int,
    private val context: CoroutineContext,
    private val block: BlockLauncher,
    private val options: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var attempt = 0
        while (true) {
            try {
                withContext(context.minusKey(Job)) { block.run(options) }
                return
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (attempt++ >= retryCount) throw e
            }
        }
    }
}
