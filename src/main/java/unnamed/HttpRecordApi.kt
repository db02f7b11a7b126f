/*
 * The app's RecordApi client: posts form data over HTTP to the leaderboard server at baseUrl
 * (R.string.leaderboard_base_url) and returns the answer text. A 503 answer throws
 * ServerUnavailableException, a read past the timeout SocketTimeoutException, any other failure
 * an IOException.
 */
package unnamed

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder

class HttpRecordApi(private val baseUrl: String) : RecordApi {

    override fun submitRecord(deviceId: String, name: String, score: Int): String =
        post("submit", "deviceId" to deviceId, "name" to name, "score" to score.toString())

    override fun flushPending(deviceId: String): String = post("leaderboard", "deviceId" to deviceId)

    private fun post(path: String, vararg fields: Pair<String, String>): String {
        val body = fields.joinToString("&") { (k, v) -> "$k=${URLEncoder.encode(v, "UTF-8")}" }
            .toByteArray(Charsets.UTF_8)
        val connection = URI(baseUrl).resolve(path).toURL().openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.requestMethod = "POST"
            connection.doOutput = true
            // Streaming mode: a failed POST is not sent a second time.
            connection.setFixedLengthStreamingMode(body.size)
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
            connection.outputStream.use { it.write(body) }
            val code = connection.responseCode
            if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
                throw ServerUnavailableException("Leaderboard server unavailable (503)")
            }
            if (code !in 200..299) {
                throw IOException("Leaderboard server answered $code")
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        const val TIMEOUT_MS = 2000
    }
}
