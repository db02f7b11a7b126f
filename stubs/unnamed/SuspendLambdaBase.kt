/*
 * Stand-in for the Kotlin compiler's suspend-lambda base (kotlin.coroutines.jvm.internal), whose
 * class Kotlin code cannot extend: a Completion that also knows its arity, so a lambda can be
 * rebuilt by create and started by invoke.
 */
package unnamed

import kotlin.coroutines.Continuation

abstract class SuspendLambdaBase(@JvmField val arity: Int, completion: Continuation<Any?>?) : Completion(completion)
