package app.media

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CacheTask(private val viewModel: MainViewModel) {

    /** On-disk cache size in bytes (sum of the files under the app's cache directory). */
    suspend fun cacheSize(): Long {
        // Nested directories are walked too, but only files are counted, so an empty cache gives
        // 0.
        return viewModel.app.cacheDir.walkTopDown()
            .filter { it.isFile }
            .map { it.length() }
            .sum()
    }

    /** Launch the cache job in the view model's scope. */
    fun startCacheJob() {
        // Returns at once. The job is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch { viewModel.runCacheJob() }
    }
    fun refreshStickers() { viewModel.loadStickerSets() }
}
