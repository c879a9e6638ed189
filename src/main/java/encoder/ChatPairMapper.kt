package encoder

import adapter.FutureAdapter
import analytics.AnalyticsCollector
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.util.ArrayMap
import android.util.Pair
import android.view.Surface
import android.view.SurfaceView

import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk

import apicompat.AudioRecordCompat
import async.PendingResult
import audio.AudioInput
import audio.AudioStreamWrapper
import audio.RecordingCallback
import binding.StateBinder
import callbacks.AudioSourceCallback
import callbacks.SessionFutureCallback
import camera.CaptureCallback
import camera.SessionConfig
import camera.SessionConfigBuilder
import camera.StateObserver
import camera.StateSource
import camera.StreamInfo
import checks.StateChecks
import collect.FrozenList
import collect.FrozenListBuilder
import compat.SyncGroups
import dual.DualProcessor
import dual.ResultCallback
import emoji.FontMetadataLoader
import emoji.LoaderCallbackAdapter
import emojiconfig.DefaultEmojiConfigFactory
import emojiload.BackgroundLoader
import entries.EntryHandler
import futures.Completer
import futureutil.FutureUtils
import futureutil.ImmediateResult
import graphics.Transactions
import images.ImageDisplayer
import images.ImageLoader
import images.LoadCallback
import images.LoadOptions

import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.idsync.impl.G
import io.appmetrica.analytics.idsync.impl.J
import io.appmetrica.analytics.idsync.impl.q_2
import appmetrica.O0
import io.appmetrica.analytics.impl.e0_2
import io.appmetrica.analytics.impl.pp
import io.appmetrica.analytics.impl.y1_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import logging.CameraLog
import media.LoadData
import media.PeriodId
import names.StateNames
import platform.SurfaceControls
import playback.PlayerImpl
import playback.PlayerInternal
import playback.PlayerListeners
import preconditions.Conditions
import preview.SurfaceReleaseListener
import preview.SurfaceViewPreview
import processing.EntryTarget
import processing.SurfaceProcessorImpl
import quirks.DeviceQuirks
import recording.AudioStreamCallback
import recording.ConfigureTask
import recording.MediaSettings
import recording.SessionResolver
import recording.SurfaceUpdateCallback
import recording.VideoRecorder
import render.ResizeTask
import request.ImageRequest
import session.SessionCallbackWrapper
import support.CameraController
import support.EnumSupport
import support.PeriodQueueTracker
import surface.ColorRange
import surface.SurfaceRequestHandle
import sync.SurfaceSyncHelper
import threads.Threads
import timeline.TimelinePeriod
import videosession.EncoderSession

import yads.cm_2
import yads.ei0
import yads.h62

/**
 * Runs one of several deferred callbacks; [kind] selects which one and how
 * [target], [first] and [second] are interpreted.
 */
class ChatPairMapper(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Runnable {

    /**
     * Builds the kind 0 task: the callback becomes target, the message first and the cause second,
     * so run later wraps message and cause in an EncodeError for that callback.
     */
    constructor(callback: EncoderCallback, code: Int, message: String, cause: Throwable) :
        this(callback, message, cause, 0)

    /**
     * Builds the kind 3 task; the fields are stored in a different order from the parameters:
     * callback as target, handler as first, executor as second.
     */
    constructor(handler: CodecCallback, executor: Executor, callback: EncoderCallback) :
        this(callback, handler, executor, 3)

    /**
     * Builds the kind 8 task with message as first and details as second; the kind 8 branch of run
     * passes second before first, so the call receives reporter, details, message in the order
     * given here.
     */
    constructor(reporter: O0, details: PluginErrorDetails, message: String) :
        this(reporter, message, details, 8)

    /**
     * Builds the kind 15 task, which initializes the renderer of a SurfaceProcessorImpl with the
     * given range and reports the outcome through the completer.
     */
    constructor(processor: SurfaceProcessorImpl, range: ColorRange, completer: Completer) :
        this(processor, range, completer, 15)

    /**
     * Builds the kind 17 task, the DualProcessor counterpart of kind 15 with the same success and
     * failure handling.
     */
    constructor(processor: DualProcessor, range: ColorRange, completer: Completer) :
        this(processor, range, completer, 17)

    /**
     * Dispatches on kind alone: each branch casts target, first and second to the types that
     * branch expects, so a kind paired with fields of other types fails with a ClassCastException
     * before any work is done. Any kind outside 0 to 28, such as 29, falls through to the final
     * else branch.
     */
    override fun run() {
        when (kind) {
            // Passes a possibly null message and cause into the EncodeError; no check is made
            // here.
            0 -> (target as EncoderCallback).onEncodeError(EncodeError(first as String?, second as Throwable?))
            1 -> {
                // Kind 1 winds down the codec, runs the caller's runnable, then puts the encoder
                // back into state 1, restarting it when the state read after the runnable asks for
                // that.
                val mediaCodecActionCode = target as CodecEncoder
                val list = first as ArrayList<*>
                val runnable = second as Runnable
                // In state 8 the codec is neither stopped nor flushed, but the runnable and the
                // state handling below still run.
                if (mediaCodecActionCode.state != 8) {
                    if (!list.isEmpty()) {
                        CameraLog.debug(mediaCodecActionCode.tag, "encoded data and input buffers are returned")
                    }
                    // A flush is used only when the input is a SurfaceInput, no stop was required
                    // and the device has no StopCodecAfterSurfaceRemovalCrashMediaServerQuirk; any
                    // one of those conditions forces a full stop instead.
                    if (mediaCodecActionCode.input !is SurfaceInput || mediaCodecActionCode.stopRequired || DeviceQuirks.all.get(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) != null) {
                        mediaCodecActionCode.codec.stop()
                    } else {
                        mediaCodecActionCode.codec.flush()
                        // Records that only a flush happened, so the reset below is skipped and
                        // the configured codec can be started again.
                        mediaCodecActionCode.flushed = true
                    }
                }
                // The runnable runs after the codec is stopped or flushed, so it never sees a
                // running codec unless the state was 8.
                runnable.run()
                // The state is read after the runnable, so a state change made by the runnable
                // decides which path follows.
                val mediaCodecActionCode2 = mediaCodecActionCode.state
                // State 7 ends in releaseInternal and returns early, leaving out the reset and the
                // setState(1) call.
                if (mediaCodecActionCode2 == 7) {
                    mediaCodecActionCode.releaseInternal()
                    return
                }
                if (!mediaCodecActionCode.flushed) {
                    mediaCodecActionCode.reset()
                }
                mediaCodecActionCode.setState(1)
                // Only states 5 and 6 restart the encoder; for example, state 6 calls start and
                // then pause, so the encoder comes back paused, while state 5 comes back running.
                if (mediaCodecActionCode2 == 5 || mediaCodecActionCode2 == 6) {
                    mediaCodecActionCode.start()
                    if (mediaCodecActionCode2 == 6) {
                        mediaCodecActionCode.pause()
                    }
                }
            }
            2 -> {
                // Kind 2 registers an observer together with its executor, then posts a task
                // carrying the current state, so a new observer receives the state at once instead
                // of waiting for the next change.
                val lifetimeEventCode = target as ObserverRegistry
                val observer = first as StateObserver?
                val executor = second as Executor
                val concurrentHashMap = lifetimeEventCode.observers
                // Registering the same observer again replaces its executor under normal map
                // semantics, and the current state is posted again.
                concurrentHashMap.put(observer, executor)
                val currentState = lifetimeEventCode.currentState
                executor.execute(ObserverTask(5, observer, currentState))
            }
            3 -> {
                // Kind 3 posts a CallbackTask to the caller's executor unless the encoder is in
                // state 8.
                val callback = target as EncoderCallback
                val codecCallback = first as CodecCallback
                val executor2 = second as Executor
                val encoder = codecCallback.encoder
                if (encoder.state != 8) {
                    try {
                        executor2.execute(CallbackTask(callback, 1))
                    } catch (e: RejectedExecutionException) {
                        CameraLog.warnWithCause(encoder.tag, "Unable to post to the supplied executor.", e)
                    }
                }
            }
            // Kind 4 forwards its three fields unchanged to q_2.a.
            4 -> q_2.a(target as J?, first as q_2?, second as G?)
            5 -> {
                // Kind 5 installs a new surface request on the SurfaceView preview; any earlier
                // request is cancelled first, so only one can be pending at a time.
                val preview = target as SurfaceViewPreview
                val surfaceRequest = first as SurfaceRequestHandle
                val releaseListener = second as SurfaceReleaseListener?
                val surfaceCallback = preview.surfaceCallback
                surfaceCallback.cancelPreviousRequest()
                // When needsInvalidate is set, the flag is consumed and the new request is
                // invalidated and completed with null instead of being installed; the next request
                // then goes through the normal path.
                if (!surfaceCallback.needsInvalidate) {
                    surfaceCallback.request = surfaceRequest
                    surfaceCallback.listener = releaseListener
                    val size = surfaceRequest.resolution
                    surfaceCallback.targetSize = size
                    // Marks the surface as not ready for the new request, so tryToComplete cannot
                    // reuse readiness left over from the previous request.
                    surfaceCallback.surfaceReady = false
                    if (!surfaceCallback.tryToComplete()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        // If no matching Surface can complete the request yet, the holder is
                        // resized to the requested resolution, for example 1920 by 1080, so a
                        // Surface of that size is created later.
                        surfaceCallback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                } else {
                    surfaceCallback.needsInvalidate = false
                    surfaceRequest.invalidate()
                    surfaceRequest.completer.set(null)
                }
            }
            6 -> {
                // Kind 6 hands the previous source to g, when there is one, before handing the
                // next source to d on the binder's live data.
                val binder = target as StateBinder
                val previousSource = first as StateSource?
                val nextSource = second as StateSource?
                val liveData: androidx.lifecycle.e0_2 = binder.liveData as androidx.lifecycle.g0_2<*>
                if (previousSource != null) {
                    liveData.g(previousSource)
                }
                liveData.d(nextSource)
            }
            7 -> {
                // Kind 7 starts an action mode of type 1, which is ActionMode.TYPE_FLOATING, on
                // the toolbar's view.
                val toolbar = target as FloatingToolbar
                val toolbarCallback = first as ToolbarCallback?
                val session = second as ToolbarSession

                val startActionMode = toolbar.view.startActionMode(
                    ActionModeCallback(toolbarCallback),
                    1
                )
                kotlin.jvm.internal.l_2.d(toolbar.actionMode, startActionMode)
                // A null action mode means none could be started, so the session is closed.
                if (startActionMode == null) {
                    session.close()
                }
            }
            // Kind 8 swaps first and second back, matching the order in which its constructor
            // stored them.
            8 -> O0.a(target as O0?, second as PluginErrorDetails?, first as String?)
            // Kind 9 forwards target, context and adapter config to e0_2.a.
            9 -> e0_2.a(target as e0_2?, first as Context?, second as AppMetricaLibraryAdapterConfig?)
            // Kind 10 calls b on the target with the context and the AppMetrica config.
            10 -> (target as y1_2).b(first as Context?, second as AppMetricaConfig?)
            11 -> {
                // Kind 11 resizes a SurfaceView inside a sync group built around its root surface
                // control; if the view has no root surface control, nothing happens and the resize
                // task never runs.
                val syncHelper = target as SurfaceSyncHelper
                val surfaceView = first as SurfaceView
                val resizeTask = second as ResizeTask
                val rootSurfaceControl = surfaceView.rootSurfaceControl
                if (rootSurfaceControl != null) {
                    val syncGroup = SyncGroups.create()
                    // The new sync group becomes the helper's delegate before anything is added to
                    // it.
                    syncHelper.delegate = syncGroup
                    // The add must succeed, because StateChecks.ensure checks its result before
                    // the resize task is allowed to run.
                    StateChecks.ensure(syncGroup.add(rootSurfaceControl, pp(2)))
                    // The resize runs after the root control has joined the sync group, and before
                    // the transaction is applied on the next draw.
                    resizeTask.run()

                    SurfaceControls.applyOnDraw(rootSurfaceControl, Transactions.create())
                }
            }
            12 -> {
                // Kind 12 publishes a newly built period queue to the analytics tracker and keeps
                // its playing, reading and current periods consistent with it.
                val playerInternal = target as PlayerInternal
                val periodsBuilder = first as FrozenListBuilder
                val readingPeriod = second as PeriodId?
                val collector = playerInternal.analytics
                val periods = periodsBuilder.build()
                val tracker = collector.tracker
                val player = collector.player
                // The tracker keeps its own frozen copy of the built list.
                tracker.queue = FrozenList.copyOf(periods)
                // With an empty list the queue becomes empty, but the playing and reading periods
                // keep their old values, and the given reading period is ignored.
                if (!periods.isEmpty()) {
                    // The head of the queue, at index 0, is taken as the playing period.
                    tracker.playingPeriod = periods.get(0) as PeriodId?
                    tracker.readingPeriod = readingPeriod
                }
                // The current period is worked out from the queue only when none is set yet; an
                // existing value is kept.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(
                        player,
                        tracker.queue as FrozenList?,
                        tracker.playingPeriod as PeriodId?,
                        tracker.period as TimelinePeriod?
                    )
                }
                // Timelines are refreshed last, after the queue and the periods have been updated.
                tracker.updateTimelines((player as PlayerImpl).currentTimeline())
            }
            13 -> {
                // Kind 13 unpacks the pair into an Int and a PeriodId and forwards both, together
                // with the load data, to the owner's analytics collector.
                val listeners = target as PlayerListeners
                val pair = first as Pair<*, *>
                val loadData = second as LoadData?
                (listeners.owner.analyticsListener as AnalyticsCollector).onLoadData(pair.first as Int?, pair.second as PeriodId?, loadData)
            }
            14 -> {
                // Kind 14 runs first when the processor has already been released and second
                // otherwise, so exactly one of the two runnables runs.
                val processor = target as SurfaceProcessorImpl
                val runnable2 = first as Runnable
                val runnable3 = second as Runnable
                if (processor.released) {
                    runnable2.run()
                } else {
                    runnable3.run()
                }
            }
            15 -> {
                // Kind 15 completes the completer with null once the renderer has been initialized
                // with the given color range.
                val processor = target as SurfaceProcessorImpl
                val colorRange = first as ColorRange?
                val completer = second as Completer
                try {
                    processor.renderer.init(colorRange)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            // Kind 16 hands the entry target and the map entry to the entry handler.
            16 -> (target as EntryHandler).handleEntry(first as EntryTarget?, second as Map.Entry<*, *>?)
            17 -> {
                // Kind 17 follows the same rules as kind 15, but for a DualProcessor.
                val processor = target as DualProcessor
                val colorRange = first as ColorRange?
                val completer = second as Completer
                try {
                    processor.renderer.init(colorRange)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            18 -> {
                // Kind 18 chooses between its two runnables on the released flag, in the same way
                // as kind 14.
                val processor = target as DualProcessor
                val runnable4 = first as Runnable
                val runnable5 = second as Runnable
                if (processor.released) {
                    runnable4.run()
                } else {
                    runnable5.run()
                }
            }
            19 -> {
                // Kind 19 loads a bitmap for the request's key and displays it; a null bitmap
                // displays nothing and is not treated as a failure.
                val loader = target as ImageLoader
                val imageRequest = first as ImageRequest
                val options = second as LoadOptions?
                val outcome = runCatching {
                    val bitmap = loader.source.load(imageRequest.key as String?, options)
                    if (bitmap != null) {
                        loader.display(bitmap, imageRequest)
                    }
                }
                // runCatching catches every Throwable, so an exception from either load or display
                // reaches the failure listener, and nothing is rethrown.
                if (outcome.exceptionOrNull() != null) {
                    loader.failureListener.onFailure(imageRequest)
                }
            }
            20 -> {
                // Kind 20 shows a loaded bitmap in the request's target view; if the view is gone,
                // nothing happens.
                val imageRequest = target as ImageRequest
                val displayer = first as ImageDisplayer
                val bitmap = second as Bitmap
                val imageView = imageRequest.targetView()
                if (imageView != null) {
                    val tag = imageView.getTag(-10002)
                    // Tag -10002 holds the key the view is currently bound to; if it differs from
                    // this request's key, the bitmap is stale and is dropped.
                    if ((tag as? String) != (imageRequest.key as String?)) {
                        return
                    }
                    val tag2 = imageView.getTag(-10001)
                    // The animate flag counts only when tag -10001 holds Boolean true, and it is
                    // cleared straight away, so later displays in the same view do not animate
                    // unless the flag is set again.
                    val animate = (tag2 as? Boolean) == true
                    imageView.setTag(-10001, null)
                    // Keep the current image so the new one can fade in over it.
                    val drawable = imageView.drawable
                    imageView.setImageDrawable(null)
                    val bitmapDrawable = BitmapDrawable(
                        displayer.context.resources,
                        bitmap
                    )
                    // A crossfade needs both the request's crossfade option and the animate flag;
                    // without either one, the bitmap is shown directly.
                    if (!imageRequest.crossfade || !animate) {
                        imageView.setImageDrawable(bitmapDrawable)
                        return
                    }
                    // A 300 ms TransitionDrawable fades from the previous drawable to the new
                    // bitmap; if there was no previous drawable, the bitmap is shown without a
                    // transition.
                    if (drawable != null) {
                        val transitionDrawable = TransitionDrawable(
                            arrayOf<Drawable>(
                                drawable,
                                bitmapDrawable
                            )
                        )
                        imageView.setImageDrawable(transitionDrawable)
                        transitionDrawable.startTransition(300)
                        return
                    }
                    imageView.setImageDrawable(bitmapDrawable)
                }
            }
            21 -> {
                // Kind 21 loads emoji font metadata on the supplied thread pool and reports the
                // result through the load callback.
                val backgroundLoader = target as BackgroundLoader
                val loadCallback = first as LoadCallback
                val threadPoolExecutor = second as ThreadPoolExecutor
                try {
                    val config = DefaultEmojiConfigFactory.create(backgroundLoader.context)
                    if (config != null) {
                        val metadataLoader = config.metadataLoader as FontMetadataLoader
                        // The executor is assigned under the loader's lock before load is called,
                        // so the load runs with this pool.
                        synchronized(metadataLoader.lock) {
                            metadataLoader.executor = threadPoolExecutor
                        }
                        config.metadataLoader.load(LoaderCallbackAdapter(loadCallback, threadPoolExecutor))
                    } else {
                        // A missing config is turned into an exception so that it goes through the
                        // same failure path as errors thrown while loading.
                        throw RuntimeException("EmojiCompat font provider not available" +
                                " on this device.")
                    }
                } catch (error: Throwable) {
                    // On any failure the callback is told and the pool is shut down, so no thread
                    // is left behind when the load never started or failed.
                    loadCallback.onFailed(error)
                    threadPoolExecutor.shutdown()
                }
            }
            22 -> {
                // Kind 22 replaces the recorder's latest surface request and stream info, then
                // sets up the surface with the new pair.
                val recorder = target as VideoRecorder
                val surfaceRequest = first as SurfaceRequestHandle?
                val streamInfo = second as StreamInfo?
                val previousRequest = recorder.latestSurfaceRequest
                // An earlier request that was never serviced is invalidated first, so it does not
                // stay pending once it has been replaced.
                if (previousRequest != null && !previousRequest.isServiced()) {
                    recorder.latestSurfaceRequest.invalidate()
                }
                recorder.latestSurfaceRequest = surfaceRequest
                recorder.latestStreamInfo = streamInfo
                recorder.setupSurface(surfaceRequest, streamInfo, true)
            }
            23 -> {
                // Kind 23 decides whether the recorder's encoder session can keep serving the
                // surface request or must be replaced by a newly configured session.
                val holder = target as androidx.recyclerview.widget.w_2
                val surfaceRequest = first as SurfaceRequestHandle
                val streamInfo = second as StreamInfo?
                val recorder = holder.g as VideoRecorder
                if (!surfaceRequest.isServiced()) {
                    val currentSession = recorder.encoderSession
                    val sequentialExecutor = recorder.sequentialExecutor
                    // In states 1 and 3 the current session is kept while it already serves this
                    // request and no persistent recording is in progress.
                    val keepSession = when (EnumSupport.ordinal(currentSession.state)) {
                        0, 2, 4 -> false
                        // For example, a session in state ordinal 3 that already holds this same
                        // request, with no persistent recording running, is kept; the same session
                        // holding a different request is replaced.
                        1, 3 -> currentSession.surfaceRequest === surfaceRequest && !recorder.hasPersistentRecording()
                        else -> throw IllegalStateException("State " + StateNames.describe(currentSession.state) + " is not handled")
                    }
                    if (!keepSession) {
                        val newSession = EncoderSession(recorder.videoEncoderFactory, sequentialExecutor, recorder.executor)
                        val mediaSettings = VideoRecorder.latestOf(recorder.mediaSpec) as MediaSettings?
                        val encoderProvider = recorder.encoderProvider
                        val pending: PendingResult
                        // A new session is expected to start at ordinal 0; if it does not, the
                        // pending result is an immediate failure and no configuration runs.
                        if (EnumSupport.ordinal(newSession.state) != 0) {
                            val error = IllegalStateException("configure() shouldn't be called in " + StateNames.describe(newSession.state))
                            pending = ImmediateResult(1, error)
                        } else {
                            // The state is moved on before the futures are created, so a second
                            // configure call on this session would fail the ordinal check.
                            newSession.state = 2
                            newSession.surfaceRequest = surfaceRequest
                            CameraLog.debug("VideoEncoderSession", "Create VideoEncoderSession: " + newSession)
                            newSession.readyFuture = FutureAdapter.create(SessionResolver(newSession, 0))
                            newSession.releasedFuture = FutureAdapter.create(SessionResolver(newSession, 1))
                            val configureFuture = FutureAdapter.create(ConfigureTask(newSession, surfaceRequest, streamInfo, encoderProvider, mediaSettings))
                            // The configure future gets its own callback on the session's
                            // executor; the caller receives a non-cancellable view of it, so
                            // cancelling the pending result does not cancel configuration.
                            FutureUtils.addCallback(configureFuture, SessionFutureCallback(9, newSession), newSession.executor as Executor)
                            pending = FutureUtils.nonCancellable(configureFuture)
                        }
                        // The new session replaces the current one even when its pending result is
                        // an immediate failure.
                        recorder.encoderSession = newSession
                        // The outcome is handled on the recorder's sequential executor through a
                        // ResultCallback bound to the holder and the new session.
                        FutureUtils.addCallback(pending, ResultCallback(13, holder, newSession), sequentialExecutor)
                        return
                    }
                }
                // This warning is logged both when the request was already serviced and when the
                // current session is kept.
                CameraLog.warn("Recorder", "Ignore the SurfaceRequest " + surfaceRequest + " isServiced: " + surfaceRequest.isServiced() + " VideoEncoderSession: " + recorder.encoderSession + " has been configured with a persistent in-progress recording.")
            }
            24 -> {
                // Kind 24 cancels a surface update: it must run on the main thread, and it sets
                // the flag before removing the callback from both callback lists.
                val atomicBoolean = target as AtomicBoolean
                val sessionConfig: SessionConfig = first as SessionConfigBuilder
                val updateCallback = second as SurfaceUpdateCallback?
                Conditions.checkState("Surface update cancellation should only occur on main thread.", Threads.isMainThread())
                // The flag is set before the removals, so it is already true while the callback is
                // being removed from either list.
                atomicBoolean.set(true)
                (sessionConfig.captureConfigBuilder.cameraCaptureCallbacks as ArrayList<Any?>).remove(updateCallback)
                sessionConfig.sessionCaptureCallbacks.remove(updateCallback)
            }
            25 -> {
                // Kind 25 registers a capture callback together with its executor; registering the
                // same callback again leaves the set unchanged and replaces its executor in the
                // map.
                val controller = target as CameraController
                val executor4 = first as Executor?
                val captureCallback = second as CaptureCallback?
                val registry = controller.callbackRegistry
                (registry.callbacks as HashSet<Any?>).add(captureCallback)
                (registry.executors as ArrayMap<Any?, Any?>).put(captureCallback, executor4)
            }
            // Kind 26 forwards the session and the surface to the wrapped callback's
            // onSurfacePrepared.
            26 -> (target as SessionCallbackWrapper).wrapped.onSurfacePrepared(first as CameraCaptureSession, second as Surface)
            27 -> {
                // Kind 27 records the callback and its executor only while the audio input is in
                // state ordinal 0.
                val audioInput = target as AudioInput
                val executor5 = first as Executor?
                val audioCallback = second as AudioSourceCallback?
                val stateIndex = EnumSupport.ordinal(audioInput.state)
                if (stateIndex != 0) {
                    // Ordinals 1 and 2 throw an AssertionError; any higher ordinal returns without
                    // a change.
                    if (stateIndex == 1 || stateIndex == 2) {
                        throw AssertionError("The audio recording callback must be registered before the audio source is started.")
                    }
                    return
                }
                audioInput.callbackExecutor = executor5
                audioInput.callback = audioCallback
            }
            28 -> {
                // Kind 28 replaces the audio stream's callback and executor; the stream must be
                // neither started nor released.
                val streamWrapper = target as AudioStreamWrapper
                val streamCallback = first as AudioStreamCallback?
                val callbackExecutor = second as Executor?
                val audioStream = streamWrapper.stream

                Conditions.checkState("AudioStream can not be started when setCallback.", !audioStream.started.get())
                audioStream.checkNotReleased()
                audioStream.callback = streamCallback
                audioStream.callbackExecutor = callbackExecutor
                // On API 29 and above, the platform recording callback is moved over to the new
                // executor.
                if (Build.VERSION.SDK_INT >= 29) {
                    val registeredCallback = audioStream.recordingCallback
                    // After unregistering, the field still holds the old callback, so the null
                    // check below creates a RecordingCallback only the first time, and later calls
                    // register the same object again with the new executor.
                    if (registeredCallback != null) {
                        AudioRecordCompat.unregisterCallback(audioStream.audioRecord, registeredCallback)
                    }
                    if (audioStream.recordingCallback == null) {
                        audioStream.recordingCallback = RecordingCallback(audioStream)
                    }
                    AudioRecordCompat.registerCallback(audioStream.audioRecord, callbackExecutor, audioStream.recordingCallback)
                }
            }
            else -> (target as cm_2).b(first as h62?, second as ei0?)
        }
    }
}
