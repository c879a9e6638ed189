/*
 * Runs one of several unrelated suspend task bodies, chosen by an integer. Each branch casts the
 * two inputs to the types it needs and returns an untyped result, so the caller must know which
 * kind it asked for and cast accordingly. The bodies bind a scope to a lifecycle, check whether a
 * package is installed, download a size-capped bitmap, run blocking work interruptibly, and swap a
 * job atomically. Others clear caches, read bytes, consume one-shot view model values and size an
 * ad preload.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.State
import androidx.datastore.preferences.core.MutablePreferences
import coil3.SingletonImageLoader
import fm.InstalledAppsLoader
import app.util2.ImageDownloader
import java.io.File
import java.net.URL
import java.util.concurrent.CancellationException
import k2.AtomicJobHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import l1.MapEntryHolder
import qa.CacheFileHolder
import app.media.MainViewModel
import app.chat.ui.NativeAdPreloader

// Coroutine task bodies selected by [kind]; [first] and [second] are the inputs of the selected task.
class LifecycleCoroutineTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) {
    suspend fun run(): Any? {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val lifecycleScope = second as LifecycleBoundScope
                // Any state at or above INITIALIZED is not DESTROYED, so the observer is
                // registered. Otherwise the outer scope is cancelled, not the bound one.
                if (lifecycleScope.lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycleScope.lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                return kotlin.Unit
            }

            1 -> {
                val packageName = first as String
                val provider = (second as InstalledAppsLoader).provider
                val packageManager = provider.packageChecker.packageManager
                // getPackageInfo throws for an unknown package, and any throwable here is reported
                // as not installed.
                val isInstalled = try {
                    packageManager.getPackageInfo(packageName, 0)
                    true
                } catch (e: Throwable) {
                    false
                }
                return Pair(packageName, isInstalled)
            }

            2 -> {
                val url = first as String
                val logger = (second as ImageDownloader).logger
                // The whole try expression is cast with as? Bitmap. An oversized image, a download
                // error and undecodable data therefore all yield null.
                return try {
                    if (url.isBlank()) {
                        throw IllegalArgumentException("You have to provide a valid URL")
                    }
                    val connection = URL(url).openConnection()
                    // URLConnection reports -1 when the length is unknown, so such responses pass
                    // the 1 MiB check and are decoded.
                    val len = connection.contentLength.toLong()
                    if (len > 1_048_576L) {
                        logger.value.warn("Image size exceeds 1048576 bytes", null)
                        null
                    } else {
                        val inputStream = connection.getInputStream()
                        inputStream.use { BitmapFactory.decodeStream(it) }
                    }
                } catch (e: Exception) {
                    logger.value.error("Could not download image", e)
                    null
                } as? Bitmap
            }

            3 -> {
                val scope = first as CoroutineScope
                val block = second as () -> Any?
                return try {
                    // runInterruptible interrupts the worker thread when the scope is cancelled.
                    // The resulting InterruptedException is rethrown as a cancellation so callers
                    // see normal coroutine cancellation.
                    runInterruptible(scope.coroutineContext) {
                        block()
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException(
                        "Blocking call was interrupted due to parent cancellation"
                    ).initCause(e)
                }
            }

            4 -> {
                val scope = first as CoroutineScope
                val atomicJobHolder = second as AtomicJobHolder
                // The previous job is taken out first and cancelled inside the new job.
                // compareAndSet returns false if another caller stored a job in between, and the
                // new job then stays launched but unrecorded.
                val job = atomicJobHolder.job.getAndSet(null)
                val newJob = scope.launch {
                    job?.cancel(null)
                }
                return atomicJobHolder.job.compareAndSet(null, newJob)
            }

            5 -> {
                val mapEntryHolder = first as MapEntryHolder
                // The key is dropped from the owner map only once the holder has no values left.
                if (mapEntryHolder.values().isEmpty()) {
                    mapEntryHolder.owner.map.remove(mapEntryHolder.key)
                }
                return kotlin.Unit
            }

            6 -> {
                val state = first as androidx.datastore.core.State<*>
                val currentState = second as androidx.datastore.core.State<*>
                // The result is true only when the current state is the very same instance and is
                // neither Data nor Final.
                if (currentState is Data<*>) return false
                if (currentState is Final<*>) return false
                return state === currentState
            }

            7 -> {
                val viewModel = second as MainViewModel
                // Image loader failures are swallowed, so the cache directory is still cleared.
                runCatching {
                    val imageLoader = SingletonImageLoader.get(viewModel.context)
                    imageLoader.memoryCache?.clear()
                    imageLoader.diskCache?.clear()
                }
                val cacheDir = viewModel.context.cacheDir
                // A null listing returns null instead of Unit, which lets the caller tell that
                // nothing was deleted.
                val files = cacheDir.listFiles() ?: return null
                for (child in files) {
                    child.deleteRecursively()
                }
                return kotlin.Unit
            }

            8 -> {
                val app = (first as MainViewModel).app
                val uri = second as Uri
                // A null stream from the resolver throws here. The whole content is read into
                // memory and the stream is closed afterwards.
                val openInputStream = app.contentResolver.openInputStream(uri)!!
                return openInputStream.use {
                    it.readBytes()
                }
            }

            9 -> {
                val cacheFileHolder = second as CacheFileHolder
                // Read errors and a failed cast are captured as a failed Result instead of being
                // thrown.
                return runCatching {
                    (cacheFileHolder.file.value as File).readBytes()
                }
            }

            10 -> {
                val mutablePreferences = first as MutablePreferences
                val cacheFileHolder = second as CacheFileHolder
                for (key in cacheFileHolder.keys) {
                    mutablePreferences.remove(key)
                }
                return kotlin.Unit
            }

            11 -> {
                val viewModel = first as MainViewModel
                // The callback runs before the pending id is cleared, so each pending value is
                // delivered once.
                val value = viewModel.pendingChatId.value ?: return kotlin.Unit
                (second as (Long) -> kotlin.Unit).invoke(value)
                viewModel.setPendingChatId(null)
                return kotlin.Unit
            }

            12 -> {
                val viewModel = first as MainViewModel
                val message = viewModel.errorMessage.value ?: return kotlin.Unit
                val context = second as Context
                // 1 is Toast.LENGTH_LONG. The error is cleared after showing, so the same message
                // is not toasted twice.
                Toast.makeText(context, message, 1).show()
                viewModel.setError(null)
                return kotlin.Unit
            }

            else -> {
                // A null list loads no ads at all.
                val items = first as List<*>? ?: return kotlin.Unit
                val viewModel = second as MainViewModel
                val adPreloader = viewModel.lazyAppStorage.value as NativeAdPreloader
                val size = items.size
                var count = 0
                if (size != 0) {
                    // The first ad covers up to 5 items and each further 15 add one. For example,
                    // 5 items gives 1, 20 gives 15/15+1=2, 19 gives 14/15+1=1, and 35 gives 3.
                    count = ((size - 5).coerceAtLeast(0) / 15) + 1
                }
                adPreloader.loadAds(count)
                return kotlin.Unit
            }
        }
    }
}
