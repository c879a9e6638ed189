/**
 * A settings store library's internals under made-up names (package app.service): the store built
 * lazily per Context (its lock, cached value, file storage, and the suspend sync and merge its
 * resume frames call). The first commit holds only their callers
 * (LazyInstance, checkValid/readParser, the resume frames); plain declarations with the members
 * called, as nothing here builds a store. Its parser and builder are the tree's JsonParser and
 * JsonBuilder.
 */
package app.service

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import migration.Migrations
import serialization.ModelSerializer

class SettingsStore(
    val context: Context,
    val name: String,
    val parser: JsonParser,
    val serializer: ModelSerializer,
    val migrations: Migrations,
    val corruptionHandled: Boolean,
    val scope: CoroutineScope,
) {
    val mutex = Mutex()

    @Volatile
    var cached: JsonBuilder? = null

    val storage = Storage()

    class Storage {
        fun write(content: String): Result<Unit> = Result.failure(UnsupportedOperationException("settings store internal"))
    }

    fun load(): Result<JsonBuilder> = Result.failure(UnsupportedOperationException("settings store internal"))

    /** The legacy-data migration BackgroundTask kind 5 runs under [mutex]. */
    val migrator = Migrator()

    class Migrator {
        fun needsMigration(context: Context): Boolean = false

        fun readLegacyData(context: Context): Result<JsonBuilder> = Result.failure(UnsupportedOperationException("settings store internal"))
    }

    fun reportError(result: Result<*>, type: reporting.ErrorType) {}

    fun applyMigration(data: JsonBuilder) {}

    companion object {
        @JvmStatic
        fun sync(source: SettingsStore, json: JsonBuilder?, continuation: Continuation<Any?>): Any? =
            throw UnsupportedOperationException("settings store internal")

        @JvmStatic
        fun merge(source: SettingsStore, continuation: Continuation<Any?>): Any? =
            throw UnsupportedOperationException("settings store internal")
    }
}
