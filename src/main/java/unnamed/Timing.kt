/*
 * The two delays of PeriodicEmitter: how long it waits with no subscriber before stopping, and
 * how long it keeps the replay cache after that.
 */
package unnamed

class Timing(val startDelay: Long, val stopDelay: Long)
