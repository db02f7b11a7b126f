/*
 * Makes the coroutine scope a ZeroAnimator owns: the factory's context plus the elements a key
 * adds (ScopeKeys.DEFAULT adds none).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ScopeFactory(private val context: CoroutineContext) {
    fun create(key: CoroutineContext): CoroutineScope = CoroutineScope(context + key)
}

object ScopeKeys {
    val DEFAULT: CoroutineContext = EmptyCoroutineContext
}
