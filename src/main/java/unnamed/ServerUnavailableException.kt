/*
 * Thrown by the RecordApi client when the leaderboard server answers 503 (Service Unavailable).
 * It is an IOException, so DeviceIdProvider.errorReason matches it before its general IOException
 * branch.
 */
package unnamed

import java.io.IOException

class ServerUnavailableException(message: String) : IOException(message)
