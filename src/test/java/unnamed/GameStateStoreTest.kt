/* Saved round, best score, legacy record and device id, through GameStateStore and ColorLineSyncJob. */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import com.ledoukj.colorline.ui.ColorLineViewModel
import java.util.UUID
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Runs a real GameStateStore, ColorLineViewModel and ColorLineSyncJob. Its RecordApi echoes the
 * device id back, so flushPending's result is whatever id DeviceIdProvider chose.
 */
@RunWith(RobolectricTestRunner::class)
class GameStateStoreTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val store = GameStateStore(ctx)
    private val provider = DeviceIdProvider(object : RecordApi {
        override fun submitRecord(deviceId: String, name: String, score: Int) = deviceId
        override fun flushPending(deviceId: String) = deviceId
    }, ctx)
    /**
     * The view model's generator is seeded with 7; the round test replays that seed to predict the
     * next colours.
     */
    private val vm = ColorLineViewModel(store, provider, Random(7))
    private val job = ColorLineSyncJob(vm)

    // Starts collectBoard as the app does and returns the best score its first emission shows.
    private fun open(): Int = runBlocking {
        // bestScore is forced to -1 first, so the wait below ends only on a value that
        // collectBoard emitted.
        vm.uiState.update { it.copy(bestScore = -1) }
        // Collection runs on the IO dispatcher, which leaves runBlocking's thread free to wait.
        // cancelAndJoin then stops it before the result is returned.
        val collecting = launch(Dispatchers.IO) { job.collectBoard() }
        val best = withTimeout(5000) { vm.uiState.first { it.bestScore != -1 } }.bestScore
        collecting.cancelAndJoin()
        best
    }

    @Test
    fun roundSavedAndLoadedBackKeepsBoardAndScoreWithFreshColours() = runBlocking {
        // it % 7 - 1 covers -1 to 5, so the board mixes empty cells and every colour: cell 0 is -1
        // and cell 6 is 5.
        val cells = ArrayList(List(81) { it % 7 - 1 })
        store.saveRound(GameSession(cells, 42, arrayListOf(1, 2, 3)))
        job.loadSession()
        val board = vm.uiState.value.board!!
        assertEquals(cells, board.cells)
        assertEquals(42, board.score)
        val r = Random(7)
        // The next colours are not restored from the save. They equal three fresh draws of 0 to 5
        // from Random(7).
        assertEquals(List(3) { r.nextInt(6) }, board.nextColors)
    }

    @Test
    fun newBoardWhenNothingSavedAndDamagedSaveFallsBack() = runBlocking {
        job.loadSession()
        assertEquals(5, vm.uiState.value.board!!.cells.count { it != -1 })
        // Writes a board of 2 values instead of 81, and colours 9 and -2, which lie outside 0 to
        // 5. The expected result is an all-empty board, with 9 turned into 5, -2 into 0 and 3
        // kept.
        ctx.dataStore.edit {
            it[GameStateStore.boardKey] = "1,2"
            it[GameStateStore.nextColorsKey] = "9,-2,3"
        }
        job.loadSession()
        val board = vm.uiState.value.board!!
        assertEquals(List(81) { -1 }, board.cells)
        assertEquals(listOf(5, 0, 3), board.nextColors)
    }

    @Test
    fun bestScoreOnlyRisesAndResetSetsZero() {
        // Saving 90 after 120 leaves the best at 120, so a lower mark never replaces a higher one.
        runBlocking { store.saveMark(120); store.saveMark(90) }
        assertEquals(120, open())
        runBlocking { store.saveMark(150) }
        assertEquals(150, open())
        // Resetting sets the local_record_reset message key and drops the best score to 0.
        runBlocking { job.resetRecord() }
        assertEquals("local_record_reset", vm.uiState.value.message)
        assertEquals(0, open())
    }

    @Test
    fun legacyMarkMovesInOnceOnly() {
        // Writes the old SharedPreferences file that the store migrates from on first read.
        val legacy = ctx.getSharedPreferences("COLORLINE", Context.MODE_PRIVATE)
        legacy.edit().putString("mark", "120").putString("statusStr", "").commit()
        assertEquals(120, open())
        runBlocking { job.resetRecord() }
        // Writing the legacy mark again after the reset brings nothing back, so migration runs
        // once only.
        legacy.edit().putString("mark", "120").commit()
        assertEquals(0, open())
        assertEquals(false, runBlocking { store.migratingFlow.first().hasSavedGame })
    }

    @Test
    fun legacyGameShownOnTheFirstStart() {
        // Colour 2 fills cells 0 to 3 and 76. That is only four in a row, so no line is cleared on
        // load.
        val cells = List(81) { if (it < 4 || it == 76) 2 else -1 }
        ctx.getSharedPreferences("COLORLINE", Context.MODE_PRIVATE).edit().putString("statusStr", cells.joinToString(","))
            .putString("beforescore", "20").putString("mark", "30").putString("internetName", "Zed").commit()
        vm.start()
        // start() loads asynchronously, so the test waits until both the board and the legacy
        // player name have arrived.
        waitFor { vm.uiState.value.board != null && vm.uiState.value.playerName == "Zed" }
        val state = vm.uiState.value
        assertEquals(cells, state.board!!.cells)
        assertEquals(listOf(20, 30, "Zed"), listOf(state.board!!.score, state.bestScore, state.playerName))
    }

    @Test
    fun parseIntListFallsBackToDefaults() {
        // The arguments are the text, the expected count and the default. Blank text and a wrong
        // count each give the default list. "1, x, 3" drops the non-number and trims spaces,
        // leaving [1, 3], whose count of 2 matches.
        assertEquals(listOf(7, 7), ComposeUtils.parseIntList(" ", 2, 7))
        assertEquals(listOf(7, 7), ComposeUtils.parseIntList("1,2,3", 2, 7))
        assertEquals(listOf(1, 3), ComposeUtils.parseIntList("1, x, 3", 2, 7))
    }

    /**
     * Sets ANDROID_ID, reports the active network as internet-capable, then returns flushPending's
     * result, which the echoing RecordApi makes equal to the chosen id.
     */
    private fun deviceId(androidId: String?): String {
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.ANDROID_ID, androidId)
        val cm = ctx.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        return runBlocking { provider.flushPending().getOrThrow() }
    }

    private fun storedId() = runBlocking { ctx.dataStore.data.first()[DeviceIdProvider.DEVICE_ID_KEY] }

    @Test
    fun usableAndroidIdIsTheDeviceId() {
        assertEquals("a1b2c3", deviceId("a1b2c3"))
    }

    @Test
    fun allZeroAndroidIdReusesTheStoredUuid() {
        // A stored id is written first, so the result can be told apart from a freshly made one.
        runBlocking { ctx.dataStore.edit { it[DeviceIdProvider.DEVICE_ID_KEY] = "stored-id" } }
        assertEquals("stored-id", deviceId("0000000000000000"))
    }

    @Test
    fun withoutAnyIdANewUuidIsStoredAndReused() {
        val id = deviceId(null)
        // Parsing the id as a UUID and printing it back must give the same string, so the id is a
        // UUID in canonical form.
        assertEquals(id, UUID.fromString(id).toString())
        // The new id is also written under DEVICE_ID_KEY, so later calls reuse it.
        assertEquals(id, storedId())
        assertEquals(id, deviceId(""))
    }
}
