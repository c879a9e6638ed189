/*
 * Two suspend helpers run a store operation while holding its mutex, and release the mutex in
 * finally even when the operation fails.
 */
package app.service

internal suspend fun checkValid(holder: SettingsStore): Boolean {
    val mutex = holder.mutex
    mutex.lock()

    return try {
        holder.cached = null
        val result = holder.storage.write("")
        // Only success is reported to the caller; the failure itself is dropped.
        result.isSuccess
    } finally {
        mutex.unlock()
    }
}

internal suspend fun readParser(holder: SettingsStore): JsonBuilder? {
    val mutex = holder.mutex
    mutex.lock()

    return try {
        val result = holder.load()
        result.getOrNull()
    } finally {
        mutex.unlock()
    }
}
