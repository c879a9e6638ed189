/*
 * Bundles many unrelated behaviours in one class: each constructor fixes the integer kind and
 * builds or accepts the object held in delegate, and each method casts delegate to the type it
 * needs. Calling a method on an instance whose delegate has another type fails with a
 * ClassCastException. onSuccess and onFailure branch on kind, and every other method depends only
 * on delegate's type. The behaviours include task callbacks, MP4 WebVTT cue parsing, animation
 * loading from network streams, spec and velocity helpers, keyboard and focus handling, and Parcel
 * writes.
 */
package app.util2

import app.core.g0_2
import app.core.i0_2

import app.network.l_2
import app.network.n_2

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.Parcel
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.gms.tasks.Task

import d4.e_2

import e6.a2_2
import e6.q_2

import f5.o_2

import f6.r_2

import fa.m_2

import g9.g_2

import i7.b0_2
import i7.f_2
import i7.s

import app.util2.b_2
import app.util2.c_2

import ii.d0_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import l1.b1_2
import l1.c1_2
import l1.i2_2

import app.ui2.a0_2
import app.ui2.p_2
import app.ui2.r1
import app.ui2.s1_2
import app.ui2.u1_2
import app.ui2.z_2

import app.ui4.g2_2

import p3.u_2

import qa.h_2

import r2.h2_2

import x8.i_2
import x8.j_2

// Holds one of several small behaviours; [kind] selects which one and [delegate] backs it.
class Adapter(
    @JvmField val kind: Int,

    @JvmField var delegate: Any?,

) :
    i0.c_2<Any?>,
    r_2,
    j_2,
    q_2,
    m1.q_2<p_2>,
    u1_2,
    u_2
{

    // The flag argument is ignored, so delegate stays null until something assigns it.
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(density: f5.c_2) : this(23, null) {
        val friction = i2_2.a
        val flingSpec = b1_2()
        flingSpec.a = friction
        // With densityValue 2 the assignment below gives 2 × 386.0878 × 160 × 0.84 ≈ 103780.
        val densityValue = density.b()
        c1_2.a
        // Gravity in inches per second squared, scaled by 160 dpi and a 0.84 factor.
        flingSpec.b = densityValue * 386.0878f * 160.0f * 0.84f
        delegate = flingSpec
    }

    constructor(cache: c_2, unused: uc.i_2) : this(0, cache)

    constructor(block: Function0<*>) : this(16, block as kotlin.jvm.internal.m_2<*>)

    constructor(attributes: f7.c_2) : this(9, null) {
        // Content type 0, flags 0 and usage 1 are set first, so the version-gated helper calls
        // below act on an already configured builder.
        val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 29) {
            f6.d_2.p(builder)
        }
        if (sdkInt >= 32) {
            f6.c_2.n(builder)
            f6.c_2.e(builder)
        }
        delegate = builder.build()
    }

    constructor(kind: Int) : this(kind, null) {
        // The delegate type follows kind. An unlisted kind, including 0, gets a d4.b_2.
        delegate = when (kind) {
            8 -> LinkedHashSet<Any?>()
            13 -> s()
            15 -> hh.a_2.d(gf.a_2(0, 0))
            // The third argument true makes this map iterate in access order, so each get moves an
            // entry to the end.
            21 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            else -> d4.b_2()
        }
    }

    // A null array yields an empty list. Otherwise the values are copied first, so later changes
    // to the caller's array do not reach the list.
    constructor(values: LongArray?) : this(12, null) {
        val list: j1.z_2
        if (values != null) {
            val copy = Arrays.copyOf(values, values.size)
            list = j1.z_2(copy.size)
            val index = list.b
            if (index < 0) {
                k1.a_2.d("")
            }
            if (copy.size != 0) {
                // required is the count after appending. For example, storage of length 4
                // receiving 10 values grows to max(10, 6) = 10.
                val required = copy.size + index
                val storage = list.a
                if (storage.size < required) {
                    // Grow by half again, or to the required size if that is larger.
                    list.a = Arrays.copyOf(storage, Math.max(required, storage.size * 3 / 2))
                }
                val content = list.a
                val size = list.b
                if (index != size) {
                    ih.m_2.R(content, content, copy.size + index, index, size)
                }
                // The copied values are placed starting at index, then the size field b is
                // advanced by their count.
                ih.m_2.R(copy, content, index, 0, copy.size)
                list.b += copy.size
            }
        } else {
            list = j1.z_2()
        }
        delegate = list
    }

    constructor(first: Float, second: Float, vector: p_2?) : this(25, null) {
        s1_2.a
        // With a vector, a kind 24 Adapter holds one a0_2 per dimension. Without one, a single r1
        // is built from the same two floats.
        val spec: Any = if (vector != null) Adapter(vector, first, second) else r1(first, second)
        delegate = h_2(16, spec)
    }

    constructor(vector: p_2, first: Float, second: Float) : this(24, null) {
        val size = vector.b()
        // Each element pairs the two floats with the vector's value at that index, and get(index)
        // later reads from this array.
        val specs = Array(size) { index -> a0_2(first, second, vector.a(index)) }
        delegate = specs
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                // The buffer's f flag is checked both before and after the timestamp is validated,
                // so a buffer submitted or canceled in between is still rejected.
                val inputBuffer = result as i0_2
                val self = delegate as g0_2
                val eventTimeNs = uc.i_2.o()
                if (inputBuffer.f.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                // A negative time from uc.i_2.o() is rejected before it is stored in g.
                am.a_2.j(eventTimeNs >= 0L)
                inputBuffer.g = eventTimeNs
                if (inputBuffer.f.get()) {
                    throw IllegalStateException("The buffer is submitted or canceled.")
                }
                inputBuffer.h = true
                inputBuffer.b()
                // Hands the buffer's d value to i0.j_2 with a kind 1 c_2 that wraps this Adapter,
                // together with self.h.
                i0.j_2.a(i0.j_2.f(inputBuffer.d), c_2(1, this), self.h)
            }
            else -> {
                val continuation = delegate as k5.i_2
                // If continuation.b throws, the same continuation receives the throwable through c
                // instead, so the error is not rethrown to the caller.
                try {
                    continuation.b(result)
                } catch (t: Throwable) {
                    continuation.c(t)
                }
            }

        }
    }

    // Kind 1 reports the failure through the g0_2 with code 0, and all other kinds pass it to the
    // continuation.
    public override fun onFailure(t: Throwable) {
        when (kind) {
            1 -> {
                val self = delegate as g0_2
                self.b("Unable to acquire InputBuffer.", t, 0)

            }
            else -> {
                val continuation = delegate as k5.i_2
                continuation.c(t)
            }
        }
    }

    override fun i(v: View): Boolean {
        val viewPager2 = v as m_2
        var kube = delegate as h_2
        // The next index comes from the view passed in, but the move is applied to the pager
        // stored in delegate's g field. Nothing happens unless that pager's t flag is set.
        val nextItem = viewPager2.currentItem + 1
        val pager = kube.g as m_2
        if (pager.t) {
            pager.e(nextItem, true)
        }
        // Returns true even when the pager did not move.
        return true
    }

    fun resolveRequest(request: n_2): ag.p_2 {
        val blt = this.delegate as l_2
        // f() runs on every call, before the request is checked.
        blt.f()
        // A non-null result from bg.m_2.e(request.c) sends the request through d0_2.A with an
        // ag.e_2 task. Otherwise blt.c handles it directly.
        if (bg.m_2.e(request.c) != null) {
            return d0_2.A(
                lh.i_2.c,
                ag.e_2(blt, request, null, 0)) as ag.p_2
        } else {
            return blt.c(request)
        }
    }

    override fun k(
        data: ByteArray,
        offset: Int,
        length: Int,
        outputOptions: i_2,
        output: f_2<x8.a_2>,
    ) {
        val buffer = delegate as s
        // Limits the buffer to offset + length and starts reading at offset, so only the given
        // slice is parsed.
        buffer.G(offset + length, data)
        buffer.I(offset)

        val cueList = ArrayList<h7.b_2>()

        // Each pass consumes one top-level box: an 8-byte header of size then type, then its
        // contents.
        while (buffer.a() > 0) {
            i7.a_2.b("Incomplete Mp4Webvtt Top Level box header found.", buffer.a() >= 8)
            // Both reads advance the buffer: the first gives the box size, the second its type.
            var boxSize = buffer.j()
            // 'vttc' box
            if (buffer.j() == 1987343459) {
                // Subtracts the header already read, leaving only the child boxes to walk.
                boxSize -= 8
                var cueText: CharSequence? = null
                var cueBuilder: h7.a_2? = null
                while (boxSize > 0) {
                    i7.a_2.b("Incomplete vtt cue box header found.", boxSize >= 8)
                    val cueBoxSize = buffer.j()
                    val cueBoxType = buffer.j()
                    boxSize -= 8
                    // The child size includes its 8-byte header. For example, a vttc box of size
                    // 40 holding one child of size 32 leaves boxSize 32, the payload is 24 bytes,
                    // and boxSize goes from 32 to 24 to 0.
                    val payloadLength = cueBoxSize - 8
                    b0_2.a
                    // Decodes the payload from the buffer's array at its current position, then J
                    // moves past it.
                    val cueBoxContents = String(buffer.a, buffer.b, payloadLength, StandardCharsets.UTF_8)
                    buffer.J(payloadLength)
                    boxSize -= payloadLength
                    if (cueBoxType == 1937011815) { // 'sttg' box
                        val cueInfoBuilder = g_2()
                        g9.h_2.e(cueBoxContents, cueInfoBuilder)
                        // If a cue holds more than one of either child box, the last one read
                        // wins.
                        cueBuilder = cueInfoBuilder.a()
                    } else if (cueBoxType == 1885436268) { // 'payl' box
                        cueText = g9.h_2.f(null, cueBoxContents.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue with no text box still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: h7.b_2
                if (cueBuilder != null) {
                    cueBuilder.a = cueText
                    cueBuilder.b = null
                    cue = cueBuilder.a()
                } else {
                    g9.h_2.a
                    val cueInfoBuilder = g_2()
                    cueInfoBuilder.c = cueText
                    cue = cueInfoBuilder.a().a()
                }
                cueList.add(cue)
            } else {
                buffer.J(boxSize - 8) // Skip the rest of any other box.
            }
        }
        // All cues from this slice go out in a single accept call, with both time fields set to
        // the same constant.
        output.accept(x8.a_2(-9223372036854775807L, -9223372036854775807L, cueList))
    }

    // Copies three inset values into the target, calls f() on it, and returns the insets object
    // unchanged.
    override fun l(view: View, insets: a2_2): a2_2 {
        val target = delegate as ge.i_2
        target.g = insets.a()
        target.h = insets.b()
        target.i = insets.c()
        target.f()
        return insets
    }

    suspend fun awaitResult() = (delegate as h_2).K()

    suspend fun fetchSource(url: String) = (delegate as h_2).c0(url)

    @Throws(IOException::class)
    open fun fetchComposition(
        context: Context,
        url: String,
        inputStream: InputStream,
        urlContentType: String?,
        fileExtension: String?,
    ): yb.n_2 {
        val networkFetcher = delegate as c_2
        // A missing content type is treated as JSON.
        val contentType = urlContentType ?: "application/json"
        // Only the part of the url before the first '?' is checked. For example, anim.lottie?v=2
        // counts as a zip.
        val isZipFile = contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains("application/x-zip-compressed") || url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".lottie")
        // Gzip is considered only when the zip test failed, so a url ending in .tgs with a zip
        // content type is read as a zip.
        val isTgsFile = !isZipFile && (contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(".tgs"))
        val fileType: b_2
        val urlResult: yb.n_2
        if (isZipFile) {
            lc.c_2.a()
            fileType = b_2.ZIP
            // With a fileExtension, the stream is first written to a file by u and then reopened
            // from that file, with url passed to the parser. Without one, the stream is parsed
            // directly and null is passed instead.
            urlResult = if (fileExtension != null) {
                val file = networkFetcher.u(url, inputStream, fileType)
                val `is` = ZipInputStream(FileInputStream(file))
                yb.e_2.d(context, `is`, url)
            } else {
                yb.e_2.d(context, ZipInputStream(inputStream), null)
            }
        } else if (isTgsFile) {
            lc.c_2.a()
            fileType = b_2.GZIP
            urlResult = if (fileExtension != null) {
                val file = networkFetcher.u(url, inputStream, fileType)
                val `is` = GZIPInputStream(FileInputStream(file))
                yb.e_2.a
                yb.e_2.c(kg.a_2.o0(`is`), url)
            } else {
                val `is` = GZIPInputStream(inputStream)
                yb.e_2.a
                yb.e_2.c(kg.a_2.o0(`is`), null)
            }
        } else {
            lc.c_2.a()
            fileType = b_2.JSON
            urlResult = if (fileExtension != null) {
                val file = networkFetcher.u(url, inputStream, fileType)
                val `is` = FileInputStream(file.absolutePath)
                yb.e_2.a
                yb.e_2.c(kg.a_2.o0(`is`), url)
            } else {
                yb.e_2.a
                yb.e_2.c(kg.a_2.o0(inputStream), null)
            }
        }
        // Renaming happens only when caching was used and the result's a field is non-null.
        if (fileExtension != null && urlResult.a != null) {
            val filename = c_2.l(url, fileType, true)
            val file = File(networkFetcher.q(), filename) // this should be the .temp file
            // replace removes every ".temp" in the whole path, not only a suffix.
            val newFile = File(file.absolutePath.replace(".temp", ""))
            val renamed = file.renameTo(newFile)
            newFile.toString()
            lc.c_2.a()
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                lc.c_2.b("Unable to rename cache file " + file.absolutePath + " to " + newFile.absolutePath + ".")
            }
        }
        return urlResult
    }

    override fun j(
        number1: p_2,
        number2: p_2,
        number3: p_2
    ): p_2 {
        // This and the next three overrides forward their arguments unchanged to the h_2 in
        // delegate.
        return (delegate as h_2).j(number1, number2, number3)
    }

    override fun c(
        number1: p_2,
        number2: p_2,
        number3: p_2
    ): Long {
        return (delegate as h_2).c(number1, number2, number3)
    }

    override fun f(
        l: Long,
        number1: p_2,
        number2: p_2,
        number3: p_2
    ): p_2 {
        return (delegate as h_2).f(l, number1, number2, number3)
    }

    override fun u(
        l: Long,
        number1: p_2,
        number2: p_2,
        number3: p_2
    ): p_2 {
        return (delegate as h_2).u(l, number1, number2, number3)
    }

    // Always answers false.
    override fun a(): Boolean = false

    // Valid only for a kind 24 instance, whose delegate is the a0_2 array. An index outside it
    // throws.
    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): z_2 = (delegate as Array<a0_2>)[index]

    // Returns field b of the g2_2 held in delegate.
    override fun e(): Long = (delegate as g2_2).b

    fun computeMaxVelocity(pointerId: Long): Long {

        val densitySnapWrapper = delegate as d4.b_2


        // The negated > 0 tests also catch NaN components, which would pass a plain <= 0 check.
        if (!(f5.q_2.b(pointerId) > 0f) || !(f5.q_2.c(pointerId) > 0f)) {
            f4.a_2.c(
                "maximumVelocity should be a positive value. You specified=" +
                        f5.q_2.g(pointerId)
            )
        }
        // Each component is converted by its own e_2 (d for the first, e for the second), and the
        // two results are combined by kg.a_2.H.
        return kg.a_2.H(
            (densitySnapWrapper.d as e_2).b(f5.q_2.b(pointerId)),
            (densitySnapWrapper.e as e_2).b(f5.q_2.c(pointerId))
        )
    }

    // A null delegate makes this a no-op.
    fun hideKeyboard() {
        val delegate = delegate as View?
        if (delegate != null) {
            val inputMethodManager =
                delegate.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(delegate.windowToken, 0)

        }
    }

    fun requestViewFocus() {
        val delegate = delegate as View?
        if (delegate != null) {
            // A view in edit mode or one that edits text takes focus itself. Otherwise the view
            // already focused in the window is used.
            var viewToFocus: View? = if (delegate.isInEditMode || delegate.onCheckIsTextEditor()) {
                delegate.requestFocus()
                delegate
            } else {
                delegate.rootView.findFocus()
            }
            // If nothing is focused, the window's content view is used instead.
            if (viewToFocus == null) {
                viewToFocus = delegate.rootView.findViewById(android.R.id.content)
            }
            if (viewToFocus != null) {
                // The a1.s runnable is posted only while the view's window has focus, and
                // otherwise nothing is scheduled.
                if (viewToFocus.hasWindowFocus())
                    viewToFocus.post(a1.s(12, viewToFocus))
            }
        }
    }

    fun loadedState(): h2_2 {
        val instance = s6.i_2.a()
        // When c() returns 1, a b5.l_2(true) is returned at once and nothing is registered.
        if (instance.c() == 1) {
            return b5.l_2(true)
        }
        // Otherwise the returned state starts as false and is handed, with this Adapter, to a
        // b5.h_2 registered through h.
        val state = r2.f_2.x(false)
        instance.h(b5.h_2(state, this))
        return state
    }

    fun handleAppSetIdTask(task: Task<*>): Task<*> {
        var holder = delegate as fd.e_2
        // Tasks whose c() is true or whose d flag is set are returned untouched, as are failures
        // that are not vc.d_2.
        if (task.c() || (task as ld.h_2<*>).d) return task

        val exception: Exception? = task.a()
        if (exception !is vc.d_2) return task
        return when (exception.c.c) {
            // These four status codes run an i0.i_2 job on the inner holder's executor and return
            // the task of a new completion source instead of the original.
            43001, 43002, 43003, 17 -> {
                val inner = holder.e as fd.e_2
                // The returned task completes only when the job running on the executor completes
                // this source.
                val completion = ld.e_2<Any?>()
                (inner.e as ExecutorService).execute(i0.i_2(4, inner, completion))
                completion.a
            }

            43000 -> { // Internal error
                val failed = ld.h_2<Any?>()
                failed.d(
                    Exception(
                        "Failed to get app set ID due to an internal error. Please try again later."
                    )
                )
                failed
            }

            15 -> { // Timeout
                val failed = ld.h_2<Any?>()
                failed.d(
                    Exception(
                        "The operation to get app set ID timed out. Please try again later."
                    )
                )
                failed
            }

            else -> task
        }
    }

    // The Parcel stores values in call order, so a reader must read them back in the same order.
    fun writeByte(value: Byte) {
        (delegate as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (delegate as Parcel).writeFloat(value)
    }

    fun writeAdjustedLong(value: Long) {
        var adjustedValue =  value
        // When the low six bits are 16 or more, only those bits drop by one, which can never
        // borrow into the higher bits. For example, low bits 37 become 36, and 15 stays 15.
        if ((value and 0b111111L).toULong() >= 0b010000L.toULong()) {
            adjustedValue = (value and 0b111111L.inv()) or ((value and 0b111111L) - 1L)
        }
        (delegate as Parcel).writeLong(adjustedValue)
    }

    // Writes the unit type as one byte, followed by the float value unless the type is 0.
    fun writeEncodedValue(value: Long) {
        val packedValue = o_2.b(value)
        var typeCode = 0
        // typeCode is 1 or 2 only for those two exact packed values, and 0 otherwise.
        if (!f5.p_2.a(packedValue, 0L)) {
            if (f5.p_2.a(packedValue, 4294967296L)) {
                typeCode = 1
            } else if (f5.p_2.a(packedValue, 8589934592L)) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        // The float follows whenever the packed value is non-zero, even if typeCode stayed 0.
        if (!f5.p_2.a(o_2.b(value), 0L)) {
            writeFloat(o_2.c(value))
        }
    }


}
