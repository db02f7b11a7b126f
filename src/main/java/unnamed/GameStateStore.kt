/*
 * Persists the game's state (board cells, score, best score, player name and queued score
 * submissions) in the DataStore from DataStoreProvider, and mirrors most writes into a private
 * SharedPreferences file under separate string keys. Reads go through migratingFlow, which maps
 * each preferences snapshot to a StateData and fills missing values with 0, an empty string or an
 * empty list. Lists are stored as comma-joined strings. Pending submissions are stored as
 * semicolon-separated "name,score" pairs, the name URI-encoded so that its own commas and
 * semicolons survive, and the whole string is rewritten on every add or remove.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class GameStateStore(val context: Context) {
    val prefs: android.content.SharedPreferences = context.getSharedPreferences("COLORLINE", android.content.Context.MODE_PRIVATE)

    companion object {
        val boardKey = stringPreferencesKey("saved_board")
        val scoreKey = intPreferencesKey("saved_score")
        val nextColorsKey = stringPreferencesKey("saved_next_colors")
        val bestScoreKey = intPreferencesKey("best_score")
        val playerNameKey = stringPreferencesKey("player_name")
        val migratedKey = booleanPreferencesKey("migrated_legacy_data")
        val pendingKey = stringPreferencesKey("pending_submissions")
    }

    /**
     * Emits a fresh StateData on every DataStore change; list fields come back as the split
     * strings, so a stored "3,0,1" yields ["3","0","1"].
     */
    val migratingFlow: Flow<StateData> = DataStoreProvider.getDataStore(context).data.map {
        StateData(
            mark = it[bestScoreKey] ?: 0,
            board = it[boardKey]?.split(",") ?: emptyList(),
            score = it[scoreKey] ?: 0,
            name = it[playerNameKey] ?: "",
            nextColors = it[nextColorsKey]?.split(",") ?: emptyList()
        )
    }

    /**
     * Runs inside the first DataStore edit: once, the legacy SharedPreferences values that are
     * present and usable (mark, statusStr, beforescore, internetName) move into the DataStore and
     * migratedKey is set, so later opens leave the DataStore as it is.
     */
    fun onOpen(data: MutablePreferences) {
        if (data[migratedKey] == true) return
        val legacy = prefs.all
        legacy["mark"]?.toString()?.toIntOrNull()?.let { data[bestScoreKey] = it }
        legacy["statusStr"]?.toString()?.takeIf { it.isNotBlank() }?.let { data[boardKey] = it }
        legacy["beforescore"]?.toString()?.toIntOrNull()?.let { data[scoreKey] = it }
        legacy["internetName"]?.toString()?.takeIf { it.isNotBlank() }?.let { data[playerNameKey] = it }
        data[migratedKey] = true
    }

    suspend fun saveMark(mark: Int) {
        // Reads the current snapshot first so the best score can only rise: with 120 stored,
        // saving 90 writes nothing and saving 150 updates both stores.
        val currentData = migratingFlow.first()
        if (mark > currentData.mark) {
            DataStoreProvider.getDataStore(context).edit { it[bestScoreKey] = mark }
            prefs.edit().putString("mark", mark.toString()).apply()
        }
    }

    suspend fun resetMark() {
        // Reset writes 0 instead of removing the key, and the SharedPreferences mirror gets the
        // string "0".
        DataStoreProvider.getDataStore(context).edit { it[bestScoreKey] = 0 }
        prefs.edit().putString("mark", "0").apply()
    }

    suspend fun saveRound(data: GameSession) {
        DataStoreProvider.getDataStore(context).edit {
            it[boardKey] = data.cells.joinToString(",")
            it[scoreKey] = data.score
        }
        // The same comma-joined board and the score as a string are mirrored into
        // SharedPreferences after the DataStore edit finishes.
        prefs.edit().putString("statusStr", data.cells.joinToString(",")).putString("beforescore", data.score.toString()).apply()
    }

    suspend fun saveInternetName(name: String) {
        DataStoreProvider.getDataStore(context).edit { it[playerNameKey] = name }
        prefs.edit().putString("internetName", name).apply()
    }

    suspend fun addPendingSubmission(name: String, score: Int) {
        // Read-modify-write over the whole list: with "p1,10" stored, adding ("p2", 5) stores
        // "p1,10;p2,5"; duplicate entries are kept.
        val pending = loadPendingSubmissions().toMutableList()
        pending.add(PendingSubmission(name, score))
        DataStoreProvider.getDataStore(context).edit { it[pendingKey] = pending.joinToString(";") { "${Uri.encode(it.name)},${it.score}" } }
    }

    suspend fun loadPendingSubmissions(): List<PendingSubmission> {
        val encoded = DataStoreProvider.getDataStore(context).data.first()[pendingKey].orEmpty()
        // A blank stored value yields an empty list; otherwise each ";" entry is split on "," into
        // a decoded name and an Int score.
        return if (encoded.isBlank()) emptyList() else encoded.splitToSequence(";").map { entry -> entry.split(",").let { PendingSubmission(Uri.decode(it[0]), it[1].toInt()) } }.toList()
    }

    suspend fun removePendingSubmission(item: PendingSubmission) {
        // Drops every entry matching both name and score, so identical duplicates are all removed
        // together.
        val pending = loadPendingSubmissions().filter { it.name != item.name || it.score != item.score }
        DataStoreProvider.getDataStore(context).edit { it[pendingKey] = pending.joinToString(";") { "${Uri.encode(it.name)},${it.score}" } }
    }

    suspend fun clearStatus() {
        // Clears only the saved-round keys; the best score, player name and pending submissions
        // survive.
        DataStoreProvider.getDataStore(context).edit {
            it.remove(boardKey)
            it.remove(scoreKey)
            it.remove(nextColorsKey)
        }
        prefs.edit().putString("statusStr", "").putString("beforescore", "0").apply()
    }
}
