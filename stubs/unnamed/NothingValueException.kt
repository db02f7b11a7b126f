/*
 * Stand-in for the Kotlin runtime's KotlinNothingValueException (internal to the stdlib, so
 * source cannot throw it): thrown when a call typed Nothing returns after all.
 */
package unnamed

class NothingValueException : RuntimeException()
