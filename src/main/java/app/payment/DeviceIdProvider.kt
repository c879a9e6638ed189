/*
 * Builds a device identifier from ANDROID_ID, a dash and the hash code of a DeviceIdData created
 * per provider, for example "a1b2-42".
 */
package app.payment

import android.content.Context
import android.provider.Settings

class DeviceIdProvider(
    private val context: Context,
) {
    private val deviceIdData = DeviceIdData()
    fun getDeviceId(): String {
        val androidId = kotlin.runCatching {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }.getOrDefault("")
        return androidId + "-" + deviceIdData.hashCode()
    }
}
