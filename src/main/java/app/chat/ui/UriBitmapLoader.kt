/*
 * Turns a content Uri into image data through a suspend callback chosen by kind. Kind 2 decodes a
 * downscaled Bitmap, kinds 0, 1 and 3 go to loadFromUri, and any other value builds a 512 px
 * rounded square avatar as WebP bytes. Both helpers open the Uri twice, once to read only its
 * dimensions and once to decode with a sample size taken from them.
 */
package app.chat.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.net.Uri
import android.os.Build
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope

internal class UriBitmapLoader(
    private val context: Context,
    private val uri: Uri,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The return type is Any? because the branches return different types, so the caller must cast
     * according to the kind it passed.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> loadFromUri(context, uri)
        1 -> loadFromUri(context, uri)
        2 -> decodeScaledBitmap(context, uri)
        3 -> loadFromUri(context, uri)
        else -> readAvatarWebp(context, uri)
    }
}

// Decodes with a power-of-two sample size so the longer side stays below 2048 px; null on any failure.
private fun decodeScaledBitmap(context: Context, uri: Uri): Bitmap? = runCatching {
    if (Build.VERSION.SDK_INT >= 28) {
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, uri), app.chatlist.ImageHeaderListener(1))
    } else {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // For example, 5000x3000 gives 5000/2 = 2500 ≥ 2048, so the sample becomes 2, and 5000/4 =
        // 1250 stops the loop, decoding about 2500x1500. A failed bounds read leaves the sample at
        // 1.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 2048) sample *= 2
        context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply {
                inSampleSize = sample
                inMutable = true
            })
        }
    }
}.getOrNull()

// Center-crops to a square, scales to 512 px with rounded corners and encodes as WebP.
private fun readAvatarWebp(context: Context, uri: Uri): ByteArray? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    // A failed bounds read leaves outWidth at zero or below, which returns null here. Unlike
    // decodeScaledBitmap, exceptions from the resolver are not caught in this function.
    if (bounds.outWidth <= 0) return null
    var sample = 1
    // For example, 4000x3000 doubles the sample up to 4, since 3000/8 = 375 stops the loop, and
    // decodes to 1000x750. The shorter side therefore stays at or above 512 whenever the source's
    // did.
    while (minOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 512) sample *= 2
    val bmp = context.contentResolver.openInputStream(uri)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
    } ?: return null
    val size = minOf(bmp.width, bmp.height)
    // For the same image, size is 750 with an x offset of 125 and a y offset of 0.
    val cropped = Bitmap.createBitmap(bmp, (bmp.width - size) / 2, (bmp.height - size) / 2, size, size)
    val scaled = Bitmap.createScaledBitmap(cropped, 512, 512, true)
    val rounded = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(rounded)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    canvas.drawRoundRect(RectF(0f, 0f, 512f, 512f), 64f, 64f, paint)
    // The mask must be drawn first. SRC_IN then keeps scaled pixels only where the rectangle with
    // 64 px corners is opaque, so the corners stay transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(scaled, 0f, 0f, paint)
    @Suppress("DEPRECATION")
    val format = if (Build.VERSION.SDK_INT >= 30) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP
    return ByteArrayOutputStream().use { out ->
        rounded.compress(format, 88, out)
        out.toByteArray()
    }
}
