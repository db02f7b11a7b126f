/*
 * Sends record requests to a RecordApi on the IO dispatcher. Each request carries a device
 * identifier and first passes a connectivity check. runCatching catches every failure, including
 * the OfflineException thrown when no internet-capable network is active, and returns it in the
 * Result. errorReason turns these failures into short reason codes. The identifier is the system
 * ANDROID_ID when it is usable; otherwise it is a random UUID kept in the preferences DataStore,
 * so it stays the same across calls.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DeviceIdProvider(
    val api: RecordApi,
    val context: Context
) {

    suspend fun flushPending(): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            // The network check runs first, so an offline device never reaches the id lookup or
            // the API call.
            checkNetwork(this@DeviceIdProvider)
            api.flushPending(obtainDeviceId(this@DeviceIdProvider))
        }
    }

    suspend fun submitRecord(name: String, score: Int): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            checkNetwork(this@DeviceIdProvider)
            api.submitRecord(obtainDeviceId(this@DeviceIdProvider), name, score)
        }
    }

    fun errorReason(e: Throwable): String {
        // Branches are matched from top to bottom. SocketTimeoutException is an IOException, so it
        // must stay above the general IOException branch.
        return when (e) {
            is OfflineException -> "offline_queued"
            is SocketTimeoutException -> "timeout_queued"
            is ServerUnavailableException -> "server_unavailable"
            is IOException -> "network_error"
            else -> "submit_failed"
        }
    }

    companion object {
        val DEVICE_ID_KEY = stringPreferencesKey("device_id")

        private fun checkNetwork(provider: DeviceIdProvider) {
            val cm = provider.context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork = cm.activeNetwork
            val networkCapabilities = activeNetwork?.let(cm::getNetworkCapabilities)
            // A missing network or missing capabilities gives null, which does not equal true, so
            // both cases count as offline.
            if (networkCapabilities?.hasCapability(
                    NetworkCapabilities.NET_CAPABILITY_INTERNET
                ) != true) {
                throw OfflineException()
            }
        }

        private suspend fun obtainDeviceId(
            provider: DeviceIdProvider
        ): String {
            val context = provider.context
            val key = DEVICE_ID_KEY
            val contentResolver = context.contentResolver

            val rawId = Settings.Secure.getString(contentResolver, "android_id")

            // A blank or all-zero ANDROID_ID is not usable.
            val deviceId = if (rawId != null && !rawId.isBlank() && !rawId.all { it == '0' }) rawId else null

            if (deviceId == null) {

                val stored = context.dataStore.data.first()
                val storedId = stored[key]
                // A stored id is reused only if it passes the same blank and all-zero checks as
                // ANDROID_ID.
                if (storedId != null && !storedId.isBlank() && storedId.any { it != '0' }) {
                    return storedId
                }

                // A new UUID is made only when neither source is usable. Saving it makes later
                // calls return the same value.
                val newId = UUID.randomUUID().toString()

                context.dataStore.edit {
                    it[key] = newId
                }

                return newId
            }

            val prefs = context.dataStore.data.first()
            // The DataStore is written only when the stored copy differs, so an edit does not
            // happen on every request.
            if (prefs[key] != deviceId) {
                context.dataStore.edit {
                    it[key] = deviceId
                }
            }

            return deviceId
        }
    }

}
