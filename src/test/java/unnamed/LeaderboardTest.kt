/*
 * The leaderboard jobs against the loopback stand-in server: submit and its error codes through
 * DeviceIdProvider, the queue replay through PendingLineSyncer, and the status toast of
 * StatusMessageLambda (variant 0).
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ledoukj.colorline.R
import com.ledoukj.colorline.ui.ColorLineViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * Points DeviceIdProvider over HttpRecordApi at a LeaderboardServer on the leaderboard_base_url
 * resource. The server starts before each test and stops after it. server.mode picks how it
 * answers, and server.records holds what it accepted.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest {
    private val context = RuntimeEnvironment.getApplication()
    private val url = context.getString(R.string.leaderboard_base_url)
    private val server = LeaderboardServer(url)
    private val provider = DeviceIdProvider(HttpRecordApi(url), context)
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!

    @Before
    fun online() {
        // Robolectric's default network may or may not report the capability; set it explicitly.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        server.start()
    }

    @After
    fun stop() = server.stop()

    /**
     * Maps a failed submit to its reason code through errorReason, and gives null when the submit
     * succeeded.
     */
    private fun submitReason(): String? = runBlocking {
        provider.submitRecord("Ann", 40).exceptionOrNull()?.let(provider::errorReason)
    }

    @Test
    fun submitReachesServerAndReturnsItsText() = runBlocking {
        // On an empty server, the first record ranks 1 of 1, and flushPending returns the board
        // text.
        assertEquals("Rank 1 of 1", provider.submitRecord("Ann", 40).getOrThrow())
        assertEquals(listOf("Ann" to 40), server.records.map { it.name to it.score })
        assertEquals("1. Ann 40", provider.flushPending().getOrThrow())
    }

    @Test
    fun eachFailureGivesItsCode() {
        // The cases run from server-side failures to no network. Going offline comes last so it
        // does not mask the earlier cases.
        server.mode = LeaderboardServer.Mode.UNAVAILABLE
        assertEquals("server_unavailable", submitReason())
        server.mode = LeaderboardServer.Mode.STALL
        assertEquals("timeout_queued", submitReason())
        server.stop()
        assertEquals("network_error", submitReason())
        shadowOf(connectivity).setDefaultNetworkActive(false)
        // With no active network the submit is queued before any request is made, and the server
        // records nothing in any of these cases.
        assertEquals("offline_queued", submitReason())
        assertEquals(emptyList<LeaderboardServer.Record>(), server.records)
    }

    @Test
    fun errorReasonMatchesTimeoutBeforeIoError() {
        // SocketTimeoutException is a subclass of IOException, so the timeout test must come first
        // or timeouts would read as network_error. Any other exception maps to submit_failed.
        assertEquals("timeout_queued", provider.errorReason(SocketTimeoutException()))
        assertEquals("network_error", provider.errorReason(IOException()))
        assertEquals("submit_failed", provider.errorReason(IllegalStateException()))
    }

    @Test
    fun replayKeepsQueueOnFailureAndEmptiesItOnSuccess() = runBlocking {
        val vm = ColorLineViewModel(GameStateStore(context), provider)
        val store = vm.gameStateStore
        store.addPendingSubmission("Ann", 40)
        // A name with a semicolon and commas checks that queued entries keep their exact text
        // through storage and replay.
        store.addPendingSubmission("Bob; Jr, II", 30)
        server.mode = LeaderboardServer.Mode.UNAVAILABLE
        // With the flag true, a failed replay sets no message; with false it sets the reason code.
        // Either way the queue keeps both entries.
        PendingLineSyncer(vm, true).run()
        assertNull(vm.uiState.value.message)
        PendingLineSyncer(vm, false).run()
        assertEquals("server_unavailable", vm.uiState.value.message)
        assertEquals(2, store.loadPendingSubmissions().size)

        server.mode = LeaderboardServer.Mode.NORMAL
        PendingLineSyncer(vm, false).run()
        // A successful replay empties the queue and sends the entries in the order they were
        // added.
        assertEquals(emptyList<PendingSubmission>(), store.loadPendingSubmissions())
        assertEquals(listOf("Ann", "Bob; Jr, II"), server.records.map { it.name })
        assertEquals("pending_sync_success", vm.uiState.value.message)
    }

    @Test
    fun refreshShowsTheBoardOrItsErrorAndEndsBusy() = runBlocking {
        val vm = ColorLineViewModel(GameStateStore(context), provider)
        // Submits a record first so the refresh has a board line to show.
        provider.submitRecord("Ann", 40)
        ColorLineSyncJob(vm).refreshCounter()
        assertEquals("1. Ann 40", vm.uiState.value.syncMessage)
        // busy and syncing are cleared both after a successful refresh and after a failed one.
        assertFalse(vm.uiState.value.busy || vm.uiState.value.syncing)
        server.mode = LeaderboardServer.Mode.UNAVAILABLE
        ColorLineSyncJob(vm).refreshCounter()
        assertEquals("server_unavailable", vm.uiState.value.syncError)
        assertFalse(vm.uiState.value.busy || vm.uiState.value.syncing)
    }

    @Test
    fun statusMessageToastsItsTextAndClears() {
        val vm = ColorLineViewModel(GameStateStore(context), provider)
        val known = context.getString(R.string.submit_success)
        // A key with a string resource is shown as that text, and an unknown key is shown as is.
        // After each toast the message is set back to null.
        for ((key, shown) in listOf("submit_success" to known, "foo" to "foo")) {
            vm.uiState.value = vm.uiState.value.copy(message = key)
            StatusMessageLambda(context, vm, StateHolder(vm.uiState.value), null)
                .invoke(CoroutineScope(Dispatchers.Unconfined), null)
            assertEquals(shown, ShadowToast.getTextOfLatestToast())
            assertNull(vm.uiState.value.message)
        }
    }
}
