/*
 * The leaderboard server's API as DeviceIdProvider calls it. Both calls block (DeviceIdProvider
 * runs them on the IO dispatcher) and return the server's answer text.
 */
package unnamed

interface RecordApi {
    fun submitRecord(deviceId: String, name: String, score: Int): String

    fun flushPending(deviceId: String): String
}
