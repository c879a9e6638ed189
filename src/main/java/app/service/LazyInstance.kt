/*
 * Lazily builds one SettingsStore per delegate, using the Context of whichever owner reads the
 * property first.
 */
package app.service

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import migration.Migrations
import serialization.ModelSerializer
import kotlin.reflect.KProperty

class LazyInstance(private val name: String, private val settings: JsonParser, private val serializer: ModelSerializer, private val migrations: Migrations, private val corruptionHandled: Boolean, private val scope: CoroutineScope) {
    @Volatile
    private var instance: SettingsStore? = null

    operator fun getValue(thisRef: Context, property: KProperty<*>): SettingsStore {
        if (instance == null) {
            synchronized(this) { 
                // Checking again under the lock stops two racing threads from both constructing a
                // store, and the volatile field makes the published instance visible to other
                // threads.
                if (instance == null) {
                    instance = SettingsStore(thisRef, name, settings, serializer, migrations, corruptionHandled, scope)
                }

            }

        }

        return instance!!
    }

}
