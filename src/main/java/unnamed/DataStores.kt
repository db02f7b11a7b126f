/*
 * The app's preferences DataStore: one store per file and process, kept in the app's files folder.
 * DataStoreProvider.getDataStore(context) and Context.dataStore hand out the same instance, so no
 * file is ever opened by two DataStores at once.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

object DataStoreProvider {
    private const val FILE_NAME = "colorline.preferences_pb"
    private val stores = HashMap<String, DataStore<Preferences>>()

    @JvmStatic
    fun getDataStore(context: Context): DataStore<Preferences> {
        val file = File(context.filesDir, "datastore/$FILE_NAME")
        return synchronized(stores) {
            stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } }
        }
    }
}

val Context.dataStore: DataStore<Preferences>
    get() = DataStoreProvider.getDataStore(this)
