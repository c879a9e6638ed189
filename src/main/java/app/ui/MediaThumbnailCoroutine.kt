/*
 * Fills in missing bitmaps for registry images, first from inline base64 data URLs and then from
 * app assets. It also grabs a video's first frame, writes it as a JPEG into the cache's "outgoing"
 * directory and reports the frame size with width and height swapped for quarter-turn rotations.
 * There are two variants: a file-based square crop capped at 480 and a Uri-based,
 * aspect-preserving scale capped at 720 that also reports duration. Both return untyped tuples
 * that the wrappers cast or pass through, and any failure collapses to null.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.input.pointer.PointerInputScope
import bitmaps.BitmapUtils
import bitmaps.ImageLog
import images.ImageRegistry
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import storage.CacheFileHolder

// Starts both collectors undispatched, so each runs in the caller's frame until its first suspension.
private suspend fun runBoth(scope: CoroutineScope, first: PointerInputScope, second: SearchHitCompanion): Job {
    // Only the second launch's Job is returned; the first runs alongside it in the same scope, so
    // cancelling the returned Job alone leaves the first collector running.
    scope.launch(start = CoroutineStart.UNDISPATCHED, block = PointerHitCollector(first, second, null, 1))
    return scope.launch(start = CoroutineStart.UNDISPATCHED, block = PointerHitCollector(first, second, null, 2))
}

/**
 * Fills each entry whose bitmap is still null and leaves entries that already have one alone; a
 * failure on one entry is logged and the loop moves on.
 */
private suspend fun loadImages(registry: ImageRegistry, context: Context, assetDir: String?) {
    for (entry in registry.images.values) {
        val src = entry.fileName
        if (entry.bitmap === null && src.startsWith("data:")) {
            val base64Pos = src.indexOf("base64,")
            // The "base64," marker must appear after position 0; the payload taken is everything
            // after the first comma.
            if (base64Pos > 0) {
                try {
                    val encoded = src.substring(src.indexOf(',') + 1)
                    val decoded = Base64.decode(encoded, 0)
                    val options = BitmapFactory.Options().apply {
                        inScaled = true
                        inDensity = 160
                    }
                    // If the bytes cannot be decoded, the bitmap stays null and the entry falls
                    // through to the asset lookup below.
                    entry.bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size, options)
                } catch (e: IllegalArgumentException) {
                    ImageLog.warning("data URL did not have correct base64 format.", e)
                }
            }
        }
        // This is reached both for plain file names and for data URLs that did not decode.
        if (entry.bitmap === null) {
            if (assetDir != null) {
                val stream = try {
                    // The path is plain concatenation, so assetDir must carry its own trailing
                    // separator, as in "img/" + "a.png".
                    context.getAssets().open(assetDir + src)
                } catch (e: IOException) {
                    ImageLog.warning("Unable to open asset.", e)
                    // continue skips only this entry, leaving its bitmap null.
                    continue
                }
                val bitmap = try {
                    val options2 = BitmapFactory.Options().apply {
                        inScaled = true
                        inDensity = 160
                    }
                    BitmapFactory.decodeStream(stream, null, options2)
                } catch (e: IllegalArgumentException) {
                    ImageLog.warning("Unable to decode image.", e)
                    null
                } finally {
                    // Closes the stream whether decoding succeeded or threw, and swallows any
                    // error from closing.
                    runCatching { stream.close() }
                }
                if (bitmap != null) {
                    // Only asset-loaded bitmaps are passed through resizeIfNeeded with the entry's
                    // declared width and height.
                    entry.bitmap = BitmapUtils.resizeIfNeeded(bitmap, entry.width, entry.height)
                }
            }
        }
    }
}

// Returns (width, height, (jpgFile, side)) or null on any failure.
private suspend fun videoFrameThumbnail(file: File, app: Application): Any? = runCatching {
    // Any exception from setup, extraction, cropping or writing makes the whole call return null
    // through getOrNull, and release still runs in finally.
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(file.getPath())
        // Missing or non-numeric metadata becomes 0.
        val w = retriever.extractMetadata(18)?.toIntOrNull() ?: 0
        val h = retriever.extractMetadata(19)?.toIntOrNull() ?: 0
        val rotation = retriever.extractMetadata(24)?.toIntOrNull() ?: 0
        // Width and height trade places for videos rotated a quarter turn.
        val (vw, vh) = if (rotation == 90) {
            h to w
        } else {
            // Any other rotation, including 180, keeps the stored order.
            if (rotation == 270) h to w else w to h
        }
        val frame = retriever.getFrameAtTime(0L)
        val fp = if (frame === null) {
            null
        } else {
            val side = min(frame.getWidth(), frame.getHeight())
            // This is a center crop: a 1920×1080 frame gives side 1080, a left offset of
            // (1920−1080)/2 = 420 and a top offset of 0.
            val square = Bitmap.createBitmap(frame, (frame.getWidth() - side) / 2, (frame.getHeight() - side) / 2, side, side)
            // Squares larger than 480 become exactly 480×480, while smaller ones keep their size.
            val scaled = if (side > 480) Bitmap.createScaledBitmap(square, 480, 480, true) else square
            val outDir = File(app.getCacheDir(), "outgoing")
            outDir.mkdirs()
            // nanoTime gives each thumbnail a distinct name in the shared outgoing directory, and
            // nothing here deletes the file.
            val jpgFile = File(outDir, "rt${System.nanoTime()}.jpg")
            FileOutputStream(jpgFile).use { fos ->
                scaled.compress(Bitmap.CompressFormat.JPEG, 82, fos)
            }
            // The reported side is the written bitmap's width, which equals its height.
            Pair(jpgFile, scaled.getWidth())
        }
        // fp is null when no frame was extracted, but the dimensions are still returned.
        Triple(vw, vh, fp)
    } finally {
        runCatching { retriever.release() }
    }
}.getOrNull()

// Returns ([durationMs, width, height], (jpgFile, (width, height))) or null on any failure.
private suspend fun uriFrameThumbnail(app: Application, uri: Uri): Any? = runCatching {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(app, uri)
        // As above, a missing or non-numeric value becomes 0.
        val durationMs = retriever.extractMetadata(9)?.toIntOrNull() ?: 0
        val w = retriever.extractMetadata(18)?.toIntOrNull() ?: 0
        val h = retriever.extractMetadata(19)?.toIntOrNull() ?: 0
        val rotation = retriever.extractMetadata(24)?.toIntOrNull() ?: 0
        // Width and height trade places for videos rotated a quarter turn.
        val (vw, vh) = if (rotation == 90) {
            h to w
        } else {
            if (rotation == 270) h to w else w to h
        }
        val frame = retriever.getFrameAtTime(0L)
        val fp = if (frame === null) {
            null
        } else {
            val maxSide = 720
            val largest = max(frame.getWidth(), frame.getHeight())
            // Aspect ratio is kept: for 1920×1080 the scale is 720/1920 = 0.375, giving 720×405,
            // and frames already within 720 are used unscaled.
            val scale = min(1f, maxSide.toFloat() / largest)
            val scaled = if (scale < 1f) Bitmap.createScaledBitmap(frame, (frame.getWidth() * scale).toInt(), (frame.getHeight() * scale).toInt(), true) else frame
            val outDir = File(app.getCacheDir(), "outgoing")
            outDir.mkdirs()
            val jpgFile = File(outDir, "t${System.nanoTime()}.jpg")
            FileOutputStream(jpgFile).use { fos ->
                scaled.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            }
            Pair(jpgFile, Pair(scaled.getWidth(), scaled.getHeight()))
        }
        // Callers must unpack the list by position: duration, then width, then height.
        Pair(listOf(durationMs, vw, vh), fp)
    } finally {
        runCatching { retriever.release() }
    }
}.getOrNull()

/**
 * A failed cast of cacheFile's value to File, or a failed write, comes back as a failed Result
 * instead of being thrown.
 */
private suspend fun writeFile(holder: CacheFileHolder, text: String): Result<Unit> = runCatching {
    (holder.cacheFile.value as File).writeText(text)
}

/** A recorded round note's thumbnail ([videoFrameThumbnail]) under the name VideoPrepareJob runs it by: width, height and the square JPEG with its side, or null. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal suspend fun MediaThumbnailCoroutine(file: File, app: Application, completion: Any?): Triple<Int, Int, Pair<File, Int>?>? =
    videoFrameThumbnail(file, app) as Triple<Int, Int, Pair<File, Int>?>?

/** A picked video's probe ([uriFrameThumbnail]) for app.video.VideoProbeTask: ([durationMs, width, height], (JPEG, (width, height))), or null. */
internal suspend fun probeVideo(app: Application, uri: Uri): Any? = uriFrameThumbnail(app, uri)
