/*
 * Holds shared helpers for media, view, gesture, text-selection and image code. Subclasses supply
 * `getPrevIndex` and `getNextIndex`, which the `TreeNavigator` overrides build on, and
 * `decodeBufferInternal`, which `decodeBuffer` calls only after checking the buffer layout. The
 * companion object keeps mutable state that every caller shares: the log threshold, a reflected
 * view-flags field with its looked-up flag, a transition-alpha support flag, lazily built vector
 * icons and an `AudioManager` cache. The remaining helpers are stateless, except that
 * `drawStrokeSegment` updates the `SmoothingBuffer` passed to it and feeds the tracker's velocity
 * tracker.
 */
package app.media.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.protobuf.i_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.common.Metadata
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.metadata.MetadataInputBuffer
import app.gesture.AxisInfo
import app.gesture.PointerTracker
import app.gesture.SmoothingBuffer
import app.lifecycle.StartedObserver
import app.navigation.TreeNavigator
import c0.c_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Field
import java.nio.ByteBuffer
import java.util.Locale
import kotlinx.coroutines.suspendCancellableCoroutine
import app.chat3.v_2
import app.chat3.w_2
import app.text.m0_2
import w1.o_2
import xi.r_2
import app.text.*
import e0.c
import w1.*
import x4.*
import xi.*

abstract class ImageUtils : TreeNavigator {
    /** Returns the index before [index], or -1 if there is none.  */
    abstract fun getPrevIndex(index: Int): Int

    /** Returns the index after [index], or -1 if there is none.  */
    abstract fun getNextIndex(index: Int): Int

    // Checks the buffer layout before handing it to the subclass. `buffer.data!!` throws
    // `NullPointerException` when the buffer has no data.
    fun decodeBuffer(buffer: MetadataInputBuffer): Metadata {
        val byteBuffer = buffer.data!!
        // The condition holds only for a heap `ByteBuffer` at position 0 whose backing array
        // starts at offset 0, so the array and the buffer share index 0.
        i7.a_2.c(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return decodeBufferInternal(buffer, byteBuffer)
    }

    abstract fun decodeBufferInternal(
        buffer: MetadataInputBuffer,
        byteBuffer: ByteBuffer
    ): Metadata

    // Returns the previous index only when that index has a predecessor of its own, so it never
    // returns the first index. With prev(2)=1, prev(1)=0 and prev(0)=-1, previousUnlessFirst(2) is
    // 1 and previousUnlessFirst(1) is -1.
    override fun previousUnlessFirst(index: Int): Int {
        val previous = getPrevIndex(index)
        return if (previous == -1) -1 else if (getPrevIndex(previous) == -1) -1 else previous
    }

    // The mirror of `previousUnlessFirst`: with next(0)=1, next(1)=2 and next(2)=-1,
    // nextUnlessLast(0) is 1 and nextUnlessLast(1) is -1.
    override fun nextUnlessLast(index: Int): Int {
        val next = getNextIndex(index)
        return if (next == -1) -1 else if (getNextIndex(next) == -1) -1 else next
    }

    override fun next(index: Int): Int {
        return getNextIndex(index)
    }

    override fun previous(index: Int): Int {
        return getPrevIndex(index)
    }

    // Reads `transitionAlpha` while the shared flag allows it and falls back to the plain `alpha`
    // property otherwise.
    open fun getViewAlpha(view: View): Float {
        if (transitionAlphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                // Clearing the companion flag makes every later get or set on any instance go
                // straight to `alpha`; nothing in this class sets it back to true.
                transitionAlphaSupported = false
            }
        }
        return view.alpha
    }

    // Writes `transitionAlpha` when possible and returns early, so `alpha` is only written on the
    // fallback path.
    open fun setViewAlpha(view: View, alpha: Float) {
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = alpha
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        view.alpha = alpha
    }

    /** Replaces the visibility bits (0x0C) of the view's private flags with [flags].  */
    open fun setViewFlags(view: View, flags: Int) {
        // The reflective lookup runs at most once per process. The looked-up flag is set even when
        // the field is missing, so a failed lookup is not retried and later calls do nothing.
        if (!viewFlagsFieldLookedUp) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldLookedUp = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                val oldFlags = field.getInt(view)
                // The mask clears bits 2 and 3 of the old value before ORing in `flags`. For
                // example, old 0x1D with flags 0x4 gives 0x1D and not 0xC = 0x11, then 0x11 or 0x4
                // = 0x15.
                viewFlagsField!!.setInt(view, flags or (oldFlags and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        /**
         * TaskSuspendLambda kind 21: runs [action] for [viewModel]'s chat screen. Nothing in the tree
         * builds that kind, nor shows more of what this did.
         */
        @Suppress("UNUSED_PARAMETER")
        suspend fun process(viewModel: chat.ChatViewModel, action: app.dispatch.ActionDispatcher) {
            action()
        }

        /**
         * Logs only when `isLoggable` passes for `ERROR`; the overload below does the same and
         * adds the throwable.
         */
        fun error(tag: String, message: String) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message)
            }
        }

        fun error(tag: String, message: String, cause: Throwable) {
            if (isLoggable(Log.ERROR, tag)) {
                Log.e(tag, message, cause)
            }
        }

        /**
         * Passes when the level is at or above the shared threshold, or when the platform enables
         * the tag. With the default `DEBUG` threshold, `ERROR`, `WARN` and `DEBUG` messages always
         * pass, while `VERBOSE` passes only if `Log.isLoggable` allows it for the tag.
         */
        fun isLoggable(logLevel: Int, tag: String?): Boolean {
            return logLevel >= ImageUtils.logLevel || Log.isLoggable(tag, logLevel)
        }

        /**
         * The threshold read by `isLoggable`; lowering it to `VERBOSE` lets every level through.
         */
        @JvmField
        var logLevel = Log.DEBUG
        /**
         * Filled by the first `setViewFlags` call; it stays null when the field cannot be found.
         */
        @JvmField
        var viewFlagsField: Field? = null
        @JvmField
        var viewFlagsFieldLookedUp = false
        /**
         * Shared by `getViewAlpha` and `setViewAlpha`; it becomes false on the first
         * `NoSuchMethodError`.
         */
        @JvmField
        var transitionAlphaSupported = true
        /**
         * Cache written by `getAudioManager`, either under its lock or from the executor task that
         * method waits on.
         */
        @JvmField
        var audioManager: AudioManager? = null

        @JvmField
        var cachedIconAfterEye: ImageVector? = null
        @JvmField
        var cachedIconAfterMegaphone: ImageVector? = null
        @JvmField
        var cachedIconAfterClock: ImageVector? = null
        @JvmField
        var cachedIconAfterProhibit: ImageVector? = null

        @JvmField
        var cachedClockIcon: ImageVector? = null
        /**
         * Builds the icon on first access and then returns the cached instance. The 256-unit
         * viewport maps onto 24dp, so one unit is 0.09375dp.
         */
        val clockIcon: ImageVector
            get() {
                cachedClockIcon?.let { return it }
                return ImageVector.Builder(
                    name = "Clock",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 256f,
                    viewportHeight = 256f,
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // The first two subpaths trace circles of radius 104 and 88 around the
                            // viewport centre (128,128).
                            moveTo(128f, 24f)
                            arcTo(104f, 104f, 0f, true, false, 232f, 128f)
                            arcTo(104.11f, 104.11f, 0f, false, false, 128f, 24f)
                            close()
                            moveTo(128f, 216f)
                            arcToRelative(88f, 88f, 0f, true, true, 88f, -88f)
                            arcTo(88.1f, 88.1f, 0f, false, true, 128f, 216f)
                            close()
                            // The third subpath is an L of width 16 with rounded ends. Its
                            // vertical bar spans x 120–136 from y 72 down to y 136, and its
                            // horizontal bar spans y 120–136 out to x 192.
                            moveTo(192f, 128f)
                            arcToRelative(8f, 8f, 0f, false, true, -8f, 8f)
                            lineTo(128f, 136f)
                            arcToRelative(8f, 8f, 0f, false, true, -8f, -8f)
                            lineTo(120f, 72f)
                            arcToRelative(8f, 8f, 0f, false, true, 16f, 0f)
                            verticalLineToRelative(48f)
                            horizontalLineToRelative(48f)
                            arcTo(8f, 8f, 0f, false, true, 192f, 128f)
                            close()
                        }.nodes,
                        fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000))
                    )
                }.build().also {
                    cachedClockIcon = it
                }
            }

        @JvmField
        var cachedProhibitIcon: ImageVector? = null
        /**
         * Cached the same way as `clockIcon`: built once on first read, then reused.
         */
        val prohibitIcon: ImageVector
            get() {
                cachedProhibitIcon?.let { return it }
                return ImageVector.Builder(
                    name = "Prohibit",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 256f,
                    viewportHeight = 256f,
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            moveTo(128f, 24f)
                            arcTo(104f, 104f, 0f, true, false, 232f, 128f)
                            arcTo(104.11f, 104.11f, 0f, false, false, 128f, 24f)
                            close()
                            // After the radius-104 circle, these two subpaths cover the halves of
                            // the inner radius-88 disc on either side of a diagonal band running
                            // from near (60,60) to near (195,195).
                            moveTo(216f, 128f)
                            arcToRelative(87.56f, 87.56f, 0f, false, true, -20.41f, 56.28f)
                            lineTo(71.72f, 60.4f)
                            arcTo(88f, 88f, 0f, false, true, 216f, 128f)
                            close()
                            moveTo(40f, 128f)
                            arcTo(87.56f, 87.56f, 0f, false, true, 60.41f, 71.72f)
                            lineTo(184.28f, 195.6f)
                            arcTo(88f, 88f, 0f, false, true, 40f, 128f)
                            close()
                        }.nodes,
                        fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000))
                    )
                }.build().also {
                    cachedProhibitIcon = it
                }
            }

        @JvmField
        var cachedMegaphoneIcon: ImageVector? = null
        /**
         * Cached the same way as the other icons; only the path data differs.
         */
        val megaphoneIcon: ImageVector
            get() {
                cachedMegaphoneIcon?.let { return it }
                return ImageVector.Builder(
                    name = "Megaphone",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 256f,
                    viewportHeight = 256f,
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            moveTo(200f, 72f)
                            horizontalLineTo(160.2f)
                            curveToRelative(-0.37f * 0f - 2.91f, -0.17f, -53.62f, -3.74f, -101.91f, -44.24f)
                            arcTo(16f, 16f, 0f, false, false, 32f, 40f)
                            verticalLineTo(200f)
                            arcToRelative(16f, 16f, 0f, false, false, 26.29f, 12.25f)
                            curveToRelative(37.77f, -31.68f, 77f, -40.76f, 93.71f, -43.3f)
                            verticalLineToRelative(31.72f)
                            arcTo(16f, 16f, 0f, false, false, 159.12f, 214f)
                            lineToRelative(11f, 7.33f)
                            arcTo(16f, 16f, 0f, false, false, 194.5f, 212f)
                            lineToRelative(11.77f, -44.36f)
                            arcTo(48f, 48f, 0f, false, false, 200f, 72f)
                            close()
                            moveTo(179f, 207.89f)
                            lineToRelative(0f, 0.11f)
                            lineToRelative(-11f, -7.33f)
                            verticalLineTo(168f)
                            horizontalLineToRelative(21.6f)
                            close()
                            moveTo(200f, 152f)
                            horizontalLineTo(168f)
                            verticalLineTo(88f)
                            horizontalLineToRelative(32f)
                            arcToRelative(32f, 32f, 0f, true, true, 0f, 64f)
                            close()
                        }.nodes,
                        fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000))
                    )
                }.build().also {
                    cachedMegaphoneIcon = it
                }
            }

        @JvmField
        var cachedEyeIcon: ImageVector? = null
        /**
         * Cached the same way as the other icons. The path is an eye outline, a radius-44 circle
         * at the centre and a radius-20 circle inside it.
         */
        val eyeIcon: ImageVector
            get() {
                cachedEyeIcon?.let { return it }
                return ImageVector.Builder(
                    name = "Eye",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 256f,
                    viewportHeight = 256f,
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            moveTo(251f, 123.13f)
                            curveToRelative(-0.37f, -0.81f, -9.13f, -20.26f, -28.48f, -39.61f)
                            curveTo(196.63f, 57.67f, 164f, 44f, 128f, 44f)
                            reflectiveCurveTo(59.37f, 57.67f, 33.51f, 83.52f)
                            curveTo(14.16f, 102.87f, 5.4f, 122.32f, 5f, 123.13f)
                            arcToRelative(12.08f, 12.08f, 0f, false, false, 0f, 9.75f)
                            curveToRelative(0.37f, 0.82f, 9.13f, 20.26f, 28.49f, 39.61f)
                            curveTo(59.37f, 198.34f, 92f, 212f, 128f, 212f)
                            reflectiveCurveToRelative(68.63f, -13.66f, 94.48f, -39.51f)
                            curveToRelative(19.36f, -19.35f, 28.12f, -38.79f, 28.49f, -39.61f)
                            arcTo(12.08f, 12.08f, 0f, false, false, 251f, 123.13f)
                            close()
                            moveTo(204.94f, 156.13f)
                            curveTo(183.47f, 177.27f, 157.59f, 188f, 128f, 188f)
                            reflectiveCurveToRelative(-55.47f, -10.73f, -76.91f, -31.88f)
                            arcTo(130.36f, 130.36f, 0f, false, true, 29.52f, 128f)
                            arcTo(130.45f, 130.45f, 0f, false, true, 51.09f, 99.89f)
                            curveTo(72.54f, 78.73f, 98.41f, 68f, 128f, 68f)
                            reflectiveCurveToRelative(55.46f, 10.73f, 76.91f, 31.89f)
                            arcTo(130.36f, 130.36f, 0f, false, true, 226.48f, 128f)
                            arcTo(130.45f, 130.45f, 0f, false, true, 204.91f, 156.12f)
                            close()
                            moveTo(128f, 84f)
                            arcToRelative(44f, 44f, 0f, true, false, 44f, 44f)
                            arcTo(44.05f, 44.05f, 0f, false, false, 128f, 84f)
                            close()
                            moveTo(128f, 148f)
                            arcToRelative(20f, 20f, 0f, true, true, 20f, -20f)
                            arcTo(20f, 20f, 0f, false, true, 128f, 148f)
                            close()
                        }.nodes,
                        fill = SolidColor(androidx.compose.ui.graphics.Color(0xFF000000))
                    )
                }.build().also { cachedEyeIcon = it }
            }

        /**
         * Catches every `Throwable`, `SecurityException` included, so callers get false instead of
         * an exception.
         */
        fun isFileExists(file: File): Boolean {
            return try {
                file.exists()
            } catch (e: Throwable) {
                false
            }
        }

        /**
         * Puts the bits of `f1` in the high 32 bits and those of `f2` in the low 32. The mask is
         * needed because `toLong` sign-extends: f2 = -1.0f (0xBF800000) would otherwise fill the
         * high word with ones. For example, 1.0f and -1.0f pack to 0x3F800000BF800000.
         */
        fun packFloats(f1: Float, f2: Float): Long {
            return f1.toRawBits().toLong() shl 32 or (f2.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Encodes the two tests as bits: bit 0 when the looked-up value is non-negative, bit 1
         * when `textLength` is exactly 1. Both together give 3.
         */
        fun computeAxisFlags(textSpacing: x4.r_2, textLength: Int): Int {
            val hasPadding = textSpacing.a(x4.r_2.f) >= 0
            val hasTextLength = textLength == 1
            return if (hasTextLength && hasPadding) 3 else if (hasPadding) 1 else if (hasTextLength) 2 else 0
        }

        /** Reads all lines and closes the reader.  */
        @Throws(IOException::class)
        fun readLines(inputStreamReader: InputStreamReader): ArrayList<String> {
            val result = ArrayList<String>()
            // `use` closes the buffered wrapper, which also closes the given `InputStreamReader`,
            // even when reading throws. Empty input yields an empty list.
            inputStreamReader.buffered().use { reader ->
                reader.lineSequence().forEach { line ->
                    result.add(line)
                }
            }
            return result
        }

        /** Reads the PCR of a transport stream packet, or returns the unset time.  */
        fun parseTimestamp(tsPacket: ParsableByteArray, pos: Int, pid: Int): Long {
            // On every failure path this returns Long.MIN_VALUE + 1 instead of throwing.
            tsPacket.setPosition(pos)
            if (tsPacket.bytesLeft() < 5) {
                return -9223372036854775807L
            }
            // Reads the four header bytes big-endian, so the sync byte is the top byte and the
            // flags sit in the lower three.
            val tsPacketHeader = tsPacket.readInt()
            // Transport error indicator
            if ((tsPacketHeader and 0x800000) != 0) {
                return -9223372036854775807L
            }
            // The 13-bit PID is the low five bits of header byte 1 plus all of byte 2.
            val PID = (tsPacketHeader and 0x001fff00) shr 8
            if (PID != pid) {
                return -9223372036854775807L
            }
            // Adaptation field present, long enough, with the PCR flag set
            if (tsPacketHeader and 0x20 != 0
                && tsPacket.readUnsignedByte() >= 7
                && tsPacket.bytesLeft() >= 7
                && tsPacket.readUnsignedByte() and 0x10 == 0x10
            ) {
                // The `&&` chain short-circuits, so the length and flags bytes are consumed only
                // when earlier tests pass. At this point the position is just past the flags byte,
                // and the length check guarantees these six bytes are present.
                val pcrBuffer = ByteArray(6)
                tsPacket.readBytes(pcrBuffer, 0, 6)
                // Builds the 33-bit PCR base from the first four bytes and the top bit of the
                // fifth; the rest of the fifth and sixth bytes are ignored. For example, bytes 00
                // 00 00 01 80 give (1 shl 1) or (0x80 shr 7) = 3.
                return pcrBuffer[0].toLong() and 0xFF shl 25 or
                        (pcrBuffer[1].toLong() and 0xFF shl 17) or
                        (pcrBuffer[2].toLong() and 0xFF shl 9) or
                        (pcrBuffer[3].toLong() and 0xFF shl 1) or
                        (pcrBuffer[4].toLong() and 0xFF shr 7)
            }
            // Reached when there is no adaptation field, the field is shorter than 7 bytes, or the
            // PCR flag is clear.
            return -9223372036854775807L
        }

        /**
         * Reads all text from a reader.
         *
         * @receiver the reader.
         * @return the read text as a string.
         * @throws IOException if an I/O error occurs.
         */
        @Throws(IOException::class)
        fun Reader.readFully(): String {
            // Copies 8192 characters at a time until `read` returns -1. Unlike `readLines`, it
            // leaves the reader open; an empty reader yields "".
            val writer = StringWriter()
            val transferBuffer = CharArray(8192)
            var bytesRead: Int = this.read(transferBuffer)
            while (bytesRead >= 0) {
                writer.write(transferBuffer, 0, bytesRead)
                bytesRead = this.read(transferBuffer)
            }
            return writer.toString()
        }

        /** Combines the futures of all items into one future.  */
        fun loadAllInParallel(
            loads: ArrayList<*>,
            executor: h0.h_2,
            scheduler: h0.e_2,
        ): k5.l_2 {
            // Each item must be an `e0.q0_2`, or the cast throws `ClassCastException`. Its `c()`
            // result is wrapped by `i0.j_2.f` before the results are combined.
            val startKeys = ArrayList<Any?>()
            for (load in loads) {
                startKeys.add(i0.j_2.f((load as e0.q0_2).c()))
            }
            val combined: i0.n_2 = i0.j_2.i(startKeys)
            // The combined value is wrapped with the scheduler and 5000L. The last step gets the
            // original `loads` list together with the executor.
            val withTimeout = cd.a_2.u(i0.f_2(combined, scheduler, 5000L))
            return cd.a_2.u(d1.g_2(withTimeout, executor, loads))
        }

        fun toCssRgba(color: Int): String {
            // Alpha is scaled to 0–1, so 128 becomes 128 / 255.0 ≈ 0.502.
            val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            // `Locale.US` keeps the decimal separator a dot. A comma would clash with the argument
            // separators, so 0x80FF0000 always prints as "rgba(255,0,0,0.502)".
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        /** Returns "[prefix]:n", where n is the second colon-separated part of [value] as a number.  */
        fun combineKey(prefix: String?, value: String?): String {
            // A null `value` leaves the suffix empty. A value without a second part gives 0, and a
            // non-numeric second part makes `toLong` throw `NumberFormatException`. For example,
            // ("k", "a:42:x") gives "k:42", ("k", "abc") gives "k:0" and (null, null) gives ":".
            val suffix: Any = if (value != null) {
                value.split(":").getOrNull(1)?.toLong() ?: 0L
            } else {
                ""
            }
            return (prefix ?: "") + ":" + suffix
        }

        /** Average size of the items plus the spacing between them, or 0 when there are none.  */
        fun computeAverageSize(sectionGroup: w1.n_2): Int {
            // Every item must be an `o_2` for the cast below to succeed.
            val items = sectionGroup.k as List<*>
            if (items.isEmpty()) {
                return 0
            }
            var totalSize = 0

            items.forEach { c ->
                totalSize += (c as o_2).o
            }

            // Integer division truncates: sizes 10 and 11 average to 21 / 2 = 10 before `r` is
            // added.
            val averageChildSize = totalSize / items.size
            return averageChildSize + sectionGroup.r
        }

        /**
         * Logs only when `isLoggable` passes for `WARN`; the overload below adds the throwable.
         */
        fun warn(tag: String, message: String) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message)
            }
        }

        fun warn(tag: String, message: String, cause: Throwable) {
            if (isLoggable(Log.WARN, tag)) {
                Log.w(tag, message, cause)
            }
        }

        @JvmStatic
        fun createJsonPrinter(builderAction: (xi.i_2) -> Any?): r_2 {
            // Seeds a fresh builder with the defaults, so `builderAction` sees them and may
            // override `a`, `b` and `c`.
            val defaultJson = xi.c_2.d
            val json = xi.i_2()
            val defaults = defaultJson.a
            json.a = defaults.e
            json.b = defaults.d
            // The indent, naming strategy, flag and module are captured before `builderAction`
            // runs, so the configuration takes them from the defaults, not from the builder.
            val indent = defaults.g as String
            json.c = defaults.b as String
            val namingStrategy = defaults.c as xi.a_2
            val flag = defaults.f
            val module = defaultJson.b
            builderAction(json)
            // Compares the captured default indent with four spaces and throws
            // `IllegalArgumentException` on any other value.
            if (indent != "    ") {
                throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
            }
            val configuration = o.u_2(json.b, json.a, indent, json.c, flag, namingStrategy)
            return r_2(configuration, module)
        }

        suspend fun awaitStarted(lifecycle: Lifecycle) {
            // Returns at once when the lifecycle is already at least `STARTED`. The cast requires
            // a `LifecycleRegistry` and throws `ClassCastException` for any other `Lifecycle`.
            if ((lifecycle as LifecycleRegistry).currentState >= Lifecycle.State.STARTED) {
                return
            }
            // Kept outside the suspending block so the `finally` clause can reach the observer
            // registered inside it.
            var observer: LifecycleObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = StartedObserver(continuation)
                    observer = startedObserver
                    lifecycle.addObserver(startedObserver)
                }
            } finally {
                // Removes the observer whether the wait ended normally, by cancellation or by an
                // exception, so it never stays registered after this call.
                observer?.let { lifecycle.removeObserver(it) }
            }
        }

        /** Finds the nearest ancestor that can bring content into view and asks it to.  */
        suspend fun bringIntoView(node: i4.j_2, bounds: () -> Any?) {
            // Returns silently when the modifier node is not attached.
            val modifierNode = node as i3.p_2
            val attached = modifierNode.c.p
            if (!attached) {
                return
            }
            if (!attached) {
                f4.a_2.c("visitAncestors called on an unattached node")
            }
            // The search starts at the node's parent in its modifier chain, then moves to each
            // ancestor layout node, starting again from that node's `I.e`.
            var current: i3.p_2? = modifierNode.c.g
            var layoutNode = i4.l_2.x(node)
            var found: i3.p_2? = null
            search@ while (layoutNode != null) {
                // Layout nodes whose aggregate mask lacks bit 0x80000 are skipped entirely; the
                // same bit filters individual nodes and delegates below.
                if ((layoutNode.I.f.f and 0x80000) != 0) {
                    while (current != null) {
                        if ((current.e and 0x80000) != 0) {
                            var candidate: i3.p_2? = current
                            var stack: s2.b_2? = null
                            while (candidate != null) {
                                // The first `n4.a_2` instance found ends all loops through the
                                // labelled break.
                                if (candidate is n4.a_2) {
                                    found = candidate
                                    break@search
                                }
                                // For an `i4.k` node, delegates carrying the bit are counted. With
                                // exactly one, the loop continues directly with it; with more, the
                                // candidate and all such delegates go onto a stack of initial
                                // capacity 16.
                                if ((candidate.e and 0x80000) != 0 && candidate is i4.k) {
                                    var delegate: i3.p_2? = candidate.r
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.e and 0x80000) != 0) {
                                            count++
                                            if (count == 1) {
                                                candidate = delegate
                                            } else {
                                                val pending = stack ?: s2.b_2(arrayOfNulls<i3.p_2>(16)).also { stack = it }
                                                if (candidate != null) {
                                                    pending.c(candidate)
                                                    candidate = null
                                                }
                                                pending.c(delegate)
                                            }
                                        }
                                        delegate = delegate.h
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Otherwise the next candidate comes from `i4.l_2.e(stack)`, which
                                // receives null until a stack has been created.
                                candidate = i4.l_2.e(stack)
                            }
                        }
                        current = current.g
                    }
                }
                layoutNode = layoutNode.v()
                current = layoutNode?.I?.e
            }
            // Returns without effect when no ancestor matches.
            val target = found as n4.a_2? ?: return
            val coordinates = i4.l_2.w(node)
            target.C0(coordinates, ag.g_2(23, bounds, coordinates))
        }

        fun resolveScaledOffset(
            offset: PointerInputChange,
            placementAxis: Orientation?,
            scalingAxis: AxisInfo,
            translateOffset: Boolean
        ): Offset {
            // The previous position is projected by the same rule as the current one, so the
            // difference is taken on one axis. For example, previous (10,40), current (16,25),
            // mode 2 and `Horizontal` give (25,0) - (40,0) = (-15,0).
            var previous = offset.previousPosition
            if (placementAxis != null) {
                val axisValue = when (scalingAxis.mode) {
                    1 -> previous.x
                    2 -> previous.y
                    else -> null
                }
                if (axisValue != null) {
                    previous = if (placementAxis == Orientation.Horizontal) {
                        Offset(axisValue, 0f)
                    } else {
                        Offset(0f, axisValue)
                    }
                }
            }
            val packedOffset = toScaledOffset(offset, placementAxis, scalingAxis) - previous
            // A consumed change reports `Offset.Zero` unless `translateOffset` is true; the
            // difference is computed in both cases.
            return if (!translateOffset && offset.isConsumed) Offset.Zero else packedOffset
        }

        /**
         * With a placement axis and mode 1 or 2, picks x or y and places it on that axis. Any
         * other mode, or a null axis, returns the raw position.
         */
        fun toScaledOffset(offset: PointerInputChange, placementAxis: Orientation?, scalingAxis: AxisInfo): Offset {
            if (placementAxis == null) {
                return offset.position
            }
            val axisScale = when (scalingAxis.mode) {
                1 -> offset.position.x
                2 -> offset.position.y
                else -> return offset.position
            }
            return if (placementAxis == Orientation.Horizontal) {
                Offset(axisScale, 0f)
            } else {
                Offset(0f, axisScale)
            }
        }

        /**
         * True only on the change where the pointer goes from up to down.
         */
        fun isDetached(offset: PointerInputChange): Boolean {
            return !offset.previousPressed && offset.pressed
        }

        /**
         * True only on the change where the pointer goes from down to up.
         */
        fun isFixed(offset: PointerInputChange): Boolean {
            return offset.previousPressed && !offset.pressed
        }

        /** Feeds the averaged position of the last three changes into the velocity tracker.  */
        fun drawStrokeSegment(
            drawManager: PointerTracker,
            offset: PointerInputChange,
            lineAxis: Orientation?,
            axis: AxisInfo,
            instruction: SmoothingBuffer,
            extraPadding: Offset
        ) {
            // `changes` holds at most three entries, and `nextIndex` chooses which one to
            // overwrite once it is full.
            val buffer = instruction.changes

            var offsetX = offset.position.x
            var offsetY = offset.position.y

            if (isDetached(offset)) {
                // A down change resets the buffer without adding itself, so the sample for this
                // change uses its raw position.
                instruction.nextIndex = 0
                buffer.clear()
            }

            if (!isFixed(offset) && !isDetached(offset)) {
                // While filling, `nextIndex` stays 0. Once three entries are held, each new change
                // overwrites slot 0, 1, 2 in turn. For example, x values 0, 3, 6 average to 3;
                // then 9 replaces slot 0, giving 9, 3, 6 and an average of 6.
                if (buffer.size == 3) {
                    buffer[instruction.nextIndex++] = offset
                } else {
                    buffer.add(offset)
                }

                if (instruction.nextIndex == 3) {
                    instruction.nextIndex = 0
                }

                var x = 0f
                for (index in 0 until buffer.size) {
                    x += buffer[index].position.x
                }
                offsetX = x / buffer.size

                var y = 0f
                for (index in 0 until buffer.size) {
                    y += buffer[index].position.y
                }
                offsetY = y / buffer.size
            }

            // Up and down changes skip the averaging and use their raw position.
            var packedOffset = Offset(offsetX, offsetY)
            if (lineAxis != null) {
                // Projection as in `toScaledOffset`. An unknown mode adds the unprojected averaged
                // point and returns early, so `addPosition` runs exactly once per call.
                val na = when (axis.mode) {
                    1 -> packedOffset.x
                    2 -> packedOffset.y
                    else -> {
                        drawManager.velocityTracker.addPosition(offset.uptimeMillis, packedOffset + extraPadding)
                        return
                    }
                }

                packedOffset = if (lineAxis == Orientation.Horizontal) Offset(na, 0f) else Offset(0f, na)
            }
            // `extraPadding` is added to every sample, and each sample is stamped with the
            // change's uptime.
            drawManager.velocityTracker.addPosition(offset.uptimeMillis, packedOffset + extraPadding)
        }

        /**
         * The two parts are resolved with `isLeading` true and false; the `crossed` flag is passed
         * to both and stored in the result.
         */
        fun createRangePair(targetSides: c_2, indexType: m2.i_2): w_2 {
            val info = targetSides.f as i_2
            val crossed = targetSides.e() == m2.j_2.CROSSED
            val index1 = resolveAxisFlagsPart(info, crossed, true, indexType)
            val index2 = resolveAxisFlagsPart(info, crossed, false, indexType)
            return w_2(index1, index2, crossed)
        }

        /**
         * `d` chooses the focus: true takes `b` as the focus index and `c` as the anchor index,
         * false swaps them.
         */
        fun findNearestIndex(fromSides: c_2, toSides: i_2, v_: v_2): v_2 {
            val rawEnd = toSides.c
            val rawStart = toSides.b
            val focusSide = fromSides.d
            val focusIndex = if (focusSide) rawStart else rawEnd
            val parent = toSides.e as m0_2
            val indexInParent = toSides.d

            // Both values are lazy, so the `m2.y_2` and `m2.z_2` work runs only on paths that read
            // them and at most once. `NONE` is enough because the values never leave this call.
            val lowIndexPair: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE, m2.y_2(toSides, focusIndex, 0))
            val anchorIndex = if (focusSide) rawEnd else rawStart
            val highIndexPair: Lazy<Any?> =
                lazy(LazyThreadSafetyMode.NONE, m2.z_2(toSides, focusIndex, anchorIndex, fromSides, lowIndexPair))

            // The checks run in order: a `v_.c` other than 1, a low-pair value that differs from
            // `parent.b.d(indexInParent)`, and an anchor sitting on either end of `wordBoundary`
            // each lead to the high pair. A focus equal to `indexInParent` returns `v_` unchanged.
            if (1L != v_.c) {
                return highIndexPair.value as v_2
            }
            if (focusIndex == indexInParent) {
                return v_
            }
            val previousLine = parent.b.d(indexInParent)
            if ((lowIndexPair.value as Number).toInt() != previousLine) {
                return highIndexPair.value as v_2
            }
            val anchorOffset = v_.b
            val wordBoundary = parent.j(anchorOffset)
            if (indexInParent != -1) {
                if (focusIndex == indexInParent) {
                    return toSides.b(focusIndex)
                }
                // Compares start and end: start below end is `NOT_CROSSED`, above is `CROSSED` and
                // equal is `COLLAPSED`.
                val crossStatus = if (rawStart < rawEnd) {
                    m2.j_2.NOT_CROSSED
                } else if (rawStart > rawEnd) {
                    m2.j_2.CROSSED
                } else {
                    m2.j_2.COLLAPSED
                }
                // Flips the comparison when exactly one of `focusSide` and crossed holds. For
                // example, `focusSide` true and not crossed tests `focusIndex >= indexInParent`.
                val shrinking = if (focusSide xor (crossStatus == m2.j_2.CROSSED)) {
                    focusIndex >= indexInParent
                } else {
                    focusIndex <= indexInParent
                }
                if (shrinking) {
                    return toSides.b(focusIndex)
                }
            }
            // `wordBoundary` packs two offsets, the high 32 bits and the low 32 bits. An anchor on
            // neither of them keeps the focus index.
            if (anchorOffset != (wordBoundary shr 32).toInt() && anchorOffset != (wordBoundary and 0xffffffffL).toInt()) {
                return toSides.b(focusIndex)
            }
            return highIndexPair.value as v_2
        }

        /**
         * The packed Long returned by `targetSides.a` holds two Ints. The high half is used when
         * exactly one of `crossed` and `isLeading` is true, so the leading and trailing calls from
         * `createRangePair` always take opposite halves.
         */
        fun resolveAxisFlagsPart(indexType: i_2, crossed: Boolean, isLeading: Boolean, targetSides: m2.i_2): v_2 {
            val range = targetSides.a(indexType, if (isLeading) indexType.b else indexType.c)
            val position = if (crossed xor isLeading) {
                range shr 32
            } else {
                range and 0xffffffffL
            }
            return indexType.b(position.toInt())
        }

        /**
         * Keeps the anchor's `c` and replaces its other two values with `offset` and the value `a`
         * returns for it.
         */
        fun moveAnchorTo(anchor: v_2, info: i_2, offset: Int): v_2 {
            val direction = (info.e as m0_2).a(offset)
            return v_2(direction, offset, anchor.c)
        }

        fun debug(tag: String, message: String) {
            if (isLoggable(Log.DEBUG, tag)) {
                Log.d(tag, message)
            }
        }

        /**
         * Downscales the image at [uri] to at most 1920 pixels on its longer side, saves it as a
         * JPEG in the app cache and returns the file with its width and height, or null on failure.
         */
        fun saveScaledImage(context: Context, uri: Uri): Triple<File, Int, Int>? =
            runCatching {
                // `runCatching` turns any exception from decoding or writing into null. `return
                // null` is a non-local return from `saveScaledImage`.
                val bitmap = decodeScaledBitmap(context, uri) ?: return null
                // Only shrinks images, never enlarges them. For example, 4000×3000 gives 1920 /
                // 4000 = 0.48 and a 1920×1440 result; a 1200×900 image keeps scale 1 and reuses
                // the bitmap.
                val scale = kotlin.math.min(1f, 1920f / maxOf(bitmap.width, bitmap.height))
                val scaled = if (scale < 1f)
                    Bitmap.createScaledBitmap(
                        bitmap,
                        (bitmap.width * scale).toInt(),
                        (bitmap.height * scale).toInt(), true,
                    )
                else bitmap
                val dir = File(context.cacheDir, "outgoing").apply { mkdirs() }
                // The name comes from `System.nanoTime()`. The returned width and height are those
                // of the scaled bitmap, not of the source.
                val file = File(dir, "p${System.nanoTime()}.jpg")
                FileOutputStream(file).use { out ->
                    scaled.compress(Bitmap.CompressFormat.JPEG, 82, out)
                }
                Triple(file, scaled.width, scaled.height)
            }.getOrNull()

        @Throws(IOException::class)
        fun decodeScaledBitmap(context: Context, uri: Uri): Bitmap? {
            // On API 28 and up, decodes at full size with the software allocator;
            // `saveScaledImage` does the downscaling afterwards.
            if (Build.VERSION.SDK_INT >= 28) {
                return ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(context.contentResolver, uri)
                ) { decoder, _, _ ->
                    decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                }
            }
            // The first pass reads only the dimensions, so no pixels are allocated.
            val boundsOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, boundsOpts)
            }
            var sampleSize = 1
            // Doubles the sample size while halving once more would still leave at least 1920
            // pixels. For example, 8000 gives 1 → 2 → 4 and stops because 8000 / 8 = 1000, so the
            // decode is about 2000 pixels wide. If no size was read, the dimensions are not
            // positive and the sample size stays 1.
            while (maxOf(boundsOpts.outWidth, boundsOpts.outHeight) / (sampleSize * 2) >= 1920) {
                sampleSize *= 2
            }
            // Reopens the stream because the bounds pass consumed it. Returns null when the stream
            // cannot be opened or decoding fails.
            return context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(
                    it,
                    null,
                    BitmapFactory.Options().apply {
                        inSampleSize = sampleSize
                    })
            }
        }

        /**
         * The comparison is case-sensitive, so only upper-case "GET" and "HEAD" return false.
         */
        fun hasRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"

        @Synchronized
        fun getAudioManager(context: Context): AudioManager {
            val applicationContext = context.applicationContext
            if (applicationContext != null) {
                audioManager = null
            }
            val cached = audioManager
            if (cached != null) {
                return cached
            }
            // On a thread with a looper other than the main one, the `"audio"` service (the value
            // of `Context.AUDIO_SERVICE`) is looked up by a task on the executor from
            // `i7.a_2.p()`. The caller blocks, without reacting to interrupts and while still
            // holding the lock, until that task opens the condition variable.
            val looper = Looper.myLooper()
            if (looper != null && looper !== Looper.getMainLooper()) {
                val conditionVariable = ConditionVariable()
                i7.a_2.p().execute {
                    audioManager = applicationContext.getSystemService("audio") as AudioManager
                    conditionVariable.open()
                }
                conditionVariable.blockUninterruptible()
                return audioManager!!
            }
            // The main thread and threads without a looper fetch the service directly and store it
            // in the cache.
            val systemService = applicationContext.getSystemService("audio") as AudioManager
            audioManager = systemService
            return systemService
        }
    }
}
