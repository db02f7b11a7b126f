/*
 * Wraps the action in a session-bound BlockLauncher and runs it as a ProgressTask with the retry
 * count, context and options inside a new coroutineScope.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class FlowLauncher(
    private val session: Session,
    private val retryCount: Int,
    private val action: BlockLauncher
) {
    suspend fun launch() {
        val executionContext = session.executionContext
        val options = session.options
        val block = BlockLauncher(session, action)
        coroutineScope(ProgressTask(retryCount, executionContext, block, options))
    }
}
