/*
 * Collects upstream directly into the collector. An upstream error goes to
 * invokeSafely along with the transform and is then rethrown, so the code below runs
 * only after normal completion.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

public class SafeFlow<T>(
    private val upstream: Flow<T>,
    private val transform: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            FailureCause<T>(e).invokeSafely(transform, e)
            throw e
        }
        // The transform gets a null cause and writes through a sink bound to this coroutine
        // context; finally releases it even if transform throws.
        val sink = SafeCollectorSink(collector, coroutineContext)
        try {
            transform.invoke(sink, null)
        } finally {
            sink.releaseIntercepted()
        }
    }
}
