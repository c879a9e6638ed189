/**
 * The VK push SDK's database, which factories.ServiceFactory kind 4 asks for its notification DAO
 * (the SDK is not served by any registry): a plain declaration with the members called. Nothing
 * starts the SDK here, so the DAO stays empty.
 */
package database

import android.content.Context

class PushDatabase private constructor() {
    val notificationDao: Lazy<Any?> = lazy { null }

    companion object {
        fun getInstance(context: Context): PushDatabase = PushDatabase()
    }
}
