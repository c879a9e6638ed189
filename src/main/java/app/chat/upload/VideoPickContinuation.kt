/*
 * Runs one of two coroutine bodies, picked by the kind code that each public constructor fixes,
 * and reuses the value and extra slots for different data in each kind. Kind 0 takes the velocity
 * component along the scroller's orientation, runs a FlingBlock in the motion's context and writes
 * the adjusted result back into a shared LongRef with the other axis set to zero. Kind 1 probes
 * the video on the IO dispatcher and reports an error if the probe returns null. Otherwise it
 * builds Media and Upload records and passes them to sendMessage together with a VideoUploadJob.
 */
package app.chat.upload

import android.app.Application
import android.net.Uri
import app.geometry.VelocityMath
import app.media.MainViewModel
import app.media.Upload
import app.media.VideoUploadJob
import common.ClientIds as IdGenerator
import app.video.VideoProbeTask
import dev.messenger.core.Media
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by two launch sites, chosen by [kind]:
 * 0 runs a fling along the scroller's orientation and stores the adjusted velocity,
 * 1 probes a picked video and sends it as a message.
 */
class VideoPickContinuation private constructor(
    private val kind: Int,
    private val viewModel: MainViewModel?,
    private val target: Any?,
    private val size: Long,
    private val value: Long,
    private val caption: String?,
    private val extra: Any?,
    private val application: Application?
) : suspend (Any?) -> Unit {

    /**
     * Kind 0: the velocity goes in value and the result ref goes in extra, while viewModel,
     * caption and application stay null.
     */
    constructor(
        scroller: VideoPickViewModel,
        result: Ref.LongRef,
        velocity: Long,
        completion: Continuation<*>?
    ) : this(0, null, scroller, 0L, velocity, null, result, null)

    /**
     * Kind 1: the chat id goes in value and the reply target goes in extra.
     */
    constructor(
        viewModel: MainViewModel,
        uri: Uri,
        size: Long,
        chatId: Long,
        caption: String?,
        replyTo: Long?,
        application: Application,
        completion: Continuation<*>?
    ) : this(1, viewModel, uri, size, chatId, caption, replyTo, application)

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as ScrollReceiver
                val scroller = target as VideoPickViewModel
                val callback = ScrollCallback(0, scroller, scope)
                val result = extra as Ref.LongRef
                val motion = scroller.motion
                val previous = result.element
                val orientation = scroller.orientation
                val velocity = value
                // Only the component along the scroller's orientation is flung, after it passes
                // through adjust.
                val delta = scroller.adjust(
                    if (orientation == Orientation.Horizontal) VelocityMath.getX(velocity) else VelocityMath.getY(velocity)
                )
                val consumed = withContext(motion.context, FlingBlock(delta, motion, callback, null))
                // The fling's return value goes through adjust again, and the ref's previous value
                // is passed to copy along with it.
                val adjusted = scroller.adjust((consumed as Number).toFloat())
                // Example: with a horizontal orientation, an adjusted 120 is stored as x 120 and y
                // 0, while a vertical orientation puts 120 in y and 0 in x.
                result.element = if (scroller.orientation == Orientation.Horizontal) {
                    VelocityMath.copy(adjusted, 0.0f, 2, previous)
                } else {
                    VelocityMath.copy(0.0f, adjusted, 1, previous)
                }
            }
            else -> {
                val model = viewModel as MainViewModel
                val uri = target as Uri
                val app = model.app
                // A null probe result ends this body after showError, and nothing is sent.
                val probe = withContext(Dispatchers.IO, VideoProbeTask(app, uri, null, 3)) as Pair<*, *>?
                if (probe == null) {
                    model.showError(
                        "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u044c \u0432\u0438\u0434\u0435\u043e"
                    )
                } else {
                    // The list's first three elements are read as duration, width and height, in
                    // that order.
                    val dimensions = probe.first as List<*>
                    val fileInfo = probe.second as Pair<*, *>?
                    val duration = (dimensions[0] as Number).toInt()
                    val width = (dimensions[1] as Number).toInt()
                    val height = (dimensions[2] as Number).toInt()
                    val localId = IdGenerator.generate(3, 0L)
                    // A negative size is clamped to 0, so -5 becomes 0; toInt then keeps only the
                    // low 32 bits of sizes above Int.MAX_VALUE.
                    val safeSize = if (size >= 0L) size else 0L
                    val media = Media("", "video/mp4", width, height, safeSize.toInt(), "video", duration)
                    val text = caption
                    val replyTo = extra as Long?
                    var path: String? = null
                    // path stays null when the probe gave no file pair or the pair's first element
                    // is null.
                    if (fileInfo != null) {
                        val videoFile = fileInfo.first as File?
                        if (videoFile != null) {
                            path = videoFile.path
                        }
                    }
                    // A null caption becomes empty here. Upload gets the trimmed caption, while
                    // sendMessage gets it untrimmed.
                    val trimmed = (caption ?: "").trim()
                    val now = System.currentTimeMillis()
                    val upload = Upload(localId, value, path, width, height, trimmed, replyTo, 0.0f, now, media)
                    model.sendMessage(
                        value,
                        text,
                        replyTo,
                        upload,
                        VideoUploadJob(fileInfo, model, width, height, duration, application, uri, null)
                    )
                }
            }
        }
    }
}
