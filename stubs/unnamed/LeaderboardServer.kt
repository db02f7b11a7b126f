/*
 * Stand-in for the online leaderboard server: a plain HTTP server on loopback, on the port of the
 * base URL it is given (R.string.leaderboard_base_url). It keeps every record it is sent and
 * answers with text computed from them: POST /submit (deviceId, name, score) answers the device's
 * rank among the best scores, POST /leaderboard (deviceId) the best scores, one per device.
 * mode can make it answer 503 or stall (sleep past the client's read timeout, then close without
 * storing or answering), so every error path of the client can be run.
 */
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class LeaderboardServer(baseUrl: String) {

    enum class Mode { NORMAL, UNAVAILABLE, STALL }

    data class Record(val deviceId: String, val name: String, val score: Int)

    private val port = URI(baseUrl).port

    @Volatile
    var mode = Mode.NORMAL

    /** How long a stalled request sleeps; bounded, and longer than the client's read timeout. */
    var stallMillis = 4000L

    /** Every record received, in arrival order. */
    val records: MutableList<Record> = CopyOnWriteArrayList()

    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    fun start() {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        val pool = Executors.newCachedThreadPool()
        http.executor = pool
        http.createContext("/submit") { exchange ->
            answer(exchange) { form ->
                val record = Record(form.getValue("deviceId"), form.getValue("name"), form.getValue("score").toInt())
                records.add(record)
                val board = bestScores()
                "Rank ${board.indexOfFirst { it.deviceId == record.deviceId } + 1} of ${board.size}"
            }
        }
        http.createContext("/leaderboard") { exchange ->
            answer(exchange) { _ ->
                bestScores().withIndex().joinToString("\n") { (i, r) -> "${i + 1}. ${r.name} ${r.score}" }
                    .ifEmpty { "No scores yet" }
            }
        }
        http.start()
        server = http
        executor = pool
    }

    fun stop() {
        server?.stop(0)
        // Interrupts stalled requests.
        executor?.shutdownNow()
        server = null
        executor = null
    }

    /** Each device's best record, highest score first. */
    private fun bestScores(): List<Record> =
        records.groupBy { it.deviceId }.values.map { list -> list.maxBy { it.score } }.sortedByDescending { it.score }

    private fun answer(exchange: HttpExchange, compute: (Map<String, String>) -> String) {
        try {
            when (mode) {
                Mode.UNAVAILABLE -> {
                    exchange.sendResponseHeaders(503, -1)
                    return
                }
                Mode.STALL -> {
                    try {
                        Thread.sleep(stallMillis)
                    } catch (e: InterruptedException) {
                    }
                    return
                }
                Mode.NORMAL -> {}
            }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = body.split("&").filter { it.isNotEmpty() }.associate { field ->
                val (k, v) = field.split("=", limit = 2)
                k to URLDecoder.decode(v, "UTF-8")
            }
            val text = compute(form).toByteArray(Charsets.UTF_8)
            exchange.sendResponseHeaders(200, text.size.toLong())
            exchange.responseBody.write(text)
        } finally {
            exchange.close()
        }
    }
}
