/*
 * Thrown by DeviceIdProvider's network check when no internet-capable network is active.
 */
package unnamed

import java.io.IOException

class OfflineException : IOException("No internet-capable network is active")
