/*
 * The parts a CancellableJob runs with: the work's scope (its config and the job running it),
 * the work itself, its hooks, the holder of its result and the body that puts them together.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/** The work's config and the job currently running it, if any. */
class JobScope(val config: Any?) {
    @Volatile
    var job: RunningJob? = null
}

/** A running job; it keeps the first stop reason it is offered. */
class RunningJob {
    @Volatile
    var stopReason: CancelReason? = null
        private set

    fun offer(reason: CancelReason) {
        if (stopReason == null) stopReason = reason
    }
}

enum class CancelReason { DEFAULT }

object Constants {
    /** The value of a ResultHolder that no run has filled yet. */
    @JvmField
    val DEFAULT_VALUE = Any()
}

class ResultHolder {
    @Volatile
    var value: Any? = Constants.DEFAULT_VALUE
}

/** The work: computes a result from the config, reporting progress to the monitor. */
fun interface ContextHolder {
    suspend fun run(config: Any?, monitor: Monitor): Any?
}

fun interface Monitor {
    fun progress(value: Any?)
}

fun interface Callback {
    fun call(value: Any?)
}

fun interface Listener {
    fun finished(result: ResultHolder)
}

/**
 * Runs the work, stores its result (or its failure) in the holder, calls onSuccess or onFailure
 * with it and tells the listener. A cancellation is not a failure: it leaves the holder as it is.
 */
class BodyBlock(
    private val onFailure: Callback,
    private val result: ResultHolder,
    private val config: Any?,
    private val work: ContextHolder,
    private val listener: Listener,
    private val onSuccess: Callback,
    private val monitor: Monitor
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val value = work.run(config, monitor)
            result.value = value
            onSuccess.call(value)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            result.value = e
            onFailure.call(e)
        }
        listener.finished(result)
    }
}
