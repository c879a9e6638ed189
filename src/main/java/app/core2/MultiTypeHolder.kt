/*
 * Holds two untyped slots whose meaning is chosen by an integer tag, and implements many unrelated
 * callback, source and seeker interfaces on top of them. Each constructor sets the tag and fills
 * primary and secondary with the objects one role needs: a locked event queue, a quality-profile
 * override map, a seek buffer with a time adjuster, a scratch matrix, a slot registry with its
 * key, or renderer inputs. Each method then casts the slots to the types its role expects, so
 * calling a method on a holder built for another role fails at the cast. Only onSuccess, onFailure
 * and toString branch on the tag themselves. Companion helpers keep a shared instance, store app
 * set ID preferences, dispatch node trees recursively, count pages and encode JSON strings.
 */
package app.core2

import android.content.Context
import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.media.MediaCodec
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.Size
import android.util.SparseIntArray
import android.view.View
import android.view.WindowInsetsAnimation

import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.g0_2

import audio.AudioRenderer
import audio.AudioSink
import audio.AudioSinkBuilder

import buffer.SegmentBuffer
import buffer.Utf8Bytes

import camera.CameraInfoView
import camera.ObservableSource
import camera.ObserverWrapper
import camera.ProfileSet
import camera.ProfileSetImpl
import camera.QualityProfileSource
import camera.StateObserver
import camera.VideoProfile

import chain.ChainElement

import checks.Assertions

import codec.CodecFactory

import collections.NodeVector

import common.AudioStage
import common.Logger

import completer.CallbackFuture
import completer.ResultSetter

import concurrency.FutureBuilders

import continuations.TaggedContinuation

import decoding.ImageDecoderFactory

import kotlin.collections.ArrayDeque
import encoder.EncoderConfigs
import encoder.EncoderInfoException
import encoder.EncoderTask
import encoder.PairRunnable
import encoder.PendingTask
import encoder.TaggedResolver
import encoder.TaggedRunnable
import encoder.VideoEncoderInfo

import com.google.android.gms.common.api.ApiException
import events.EmptyEvent
import events.ErrorEvent
import events.QueueEvent
import events.ValueEvent

import executors.SharedExecutors

import extractor.DataInput
import extractor.SeekResult
import extractor.TimestampSeeker

import features.FeatureList

import androidx.core.provider.FontsContractCompat.FontRequestCallback

import functions.BinaryFunction
import functions.UnaryFunction

import futures.DeliveryRunnable
import futures.ResultCallback

import graphics.Picture

import image.ImageRenderer

import input.InputEvent

import insets.InsetBox

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import json.JsonEscaping

import lookup.EncoderInfoFinder

import mapping.Mapper

import matrix.AndroidMatrices
import matrix.MatrixMath

import media.ByteConstants
import media.Checks
import media.ParsableBuffer
import media.TimeAdjuster

import metadata.MetadataRenderer

import motion.MotionRenderer

import node.DelegatingNode
import node.NodeOrdering
import node.NodeState
import node.NodeTraversal
import node.PlacementAwareNode
import node.TreeNode

import outcome.OptionReader
import outcome.Outcome

import painter.LoadHelpers
import painter.LoadState
import painter.LoaderNode

import pending.ListenableResult

import platform.ApiCallBuilder
import platform.MatrixCalculator
import platform.TransformMath

import player.PlaybackRenderer
import player.RendererListener

import preview.SurfaceListener

import processing.ProcessorChain

import programstream.PsBytes

import androidx.camera.core.impl.Quirks
import ranges.Ranges

import registry.Registries

import request.LoadRequest

import resolution.Resolutions

import runtime.ContentHolder
import runtime.States
import runtime.ValueHolder

import scaling.ProfileScaler

import scope.ScopeContext
import scope.ScopedFunction

import selection.ByteOptions

import services.ApiFeature
import services.AvailabilityChecker
import services.ClientCall

import slots.SlotEntry
import slots.SlotHandle
import slots.SlotOwner
import slots.SlotRegistry
import slots.SlotResult

import snapshots.Snapshots

import surface.RequestCancelledException
import surface.SurfaceResult

import tasks.ContinuationListener
import tasks.TaskExecutors
import tasks.TaskImpl

import text.TextRenderer

import threads.SerialExecutor

import timestamps.ScrReader

import typeface.TypefaceFailureRunnable
import typeface.TypefaceResult

import video.VideoRenderer
import video.VideoRendererBuilder
import runtime.*

/**
 * Shared holder whose role is selected by [tag]; [primary] and [secondary] hold the state of that role.
 */
class MultiTypeHolder :
    ResultCallback,
    QualityProfileSource,
    Mapper,
    ObservableSource,
    ScopedFunction,
    SlotHandle,
    TimestampSeeker,
    MatrixCalculator {
    // Set once at construction and never changed; it picks the branch taken in the tag-based
    // constructors, onSuccess, onFailure and toString.
    @JvmField
    val tag: Int

    // First slot; its type depends on the tag, and a method that casts it needs the matching
    // object already stored here.
    @JvmField
    var primary: Any? = null

    // Second slot; asReadOnlyMap also uses it as a lazily built cache, and dispatchPending uses it
    // as a reused scratch array.
    @JvmField
    var secondary: Any? = null

    // Stores the objects as given; the argument order here is secondary before primary, the
    // reverse of the four-argument constructor.
    constructor(tag: Int, secondary: Any?, primary: Any?) {
        this.tag = tag
        this.secondary = secondary
        this.primary = primary
    }

    // Same as the previous constructor but with primary first; the Boolean only sets this
    // signature apart and is never read.
    constructor(tag: Int, primary: Any?, secondary: Any?, unused: Boolean) {
        this.tag = tag
        this.primary = primary
        this.secondary = secondary
    }

    // Sets only the tag and leaves both slots null.
    constructor(tag: Int, unused: Boolean) {
        this.tag = tag
    }

    // Fills the slots with fresh empty containers for the tag. 11 gets a g0_2 and a map, 20 a
    // 16-slot node vector for dispatchPending, and 22 a map that asReadOnlyMap later copies. 24
    // gets a 512-byte stream, 28 two linked maps, and every other tag two sparse int arrays.
    constructor(tag: Int) {
        this.tag = tag
        when (tag) {
            11 -> {
                primary = g0_2<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            20 -> {
                primary = NodeVector(arrayOfNulls<TreeNode>(16))
            }
            22 -> {
                primary = HashMap<Any?, Any?>()
            }
            24 -> {
                // The data stream writes into the same byte stream kept in primary, so bytes
                // written through secondary can be read back from primary.
                val stream = ByteArrayOutputStream(512)
                primary = stream
                secondary = DataOutputStream(stream)
            }
            28 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            else -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }
        }
    }

    // Tag 15 builds an app set ID client and links it to a process-wide holder, tag 26 keeps the
    // inputs for createRenderers, and any other tag starts a repeating task.
    constructor(context: Context, tag: Int) {
        this.tag = tag
        when (tag) {
            15 -> {
                val availability = AvailabilityChecker.INSTANCE
                primary = AppSetIdClient(context, availability)
                var shared: MultiTypeHolder?
                synchronized(MultiTypeHolder::class.java) {
                    if (instance == null) {
                        instance = MultiTypeHolder(context.applicationContext, 0)
                    }
                    shared = instance
                }
                secondary = shared
            }
            26 -> {
                // Tag 26 supplies the context and codec factory that createRenderers reads back.
                primary = context
                secondary = CodecFactory(context)
            }
            else -> {
                // Every other tag, the tag 0 shared instance among them, keeps a separate
                // single-thread executor in secondary and schedules c0_2(3, this) with no initial
                // delay.
                val scheduler = Executors.newSingleThreadScheduledExecutor()
                secondary = Executors.newSingleThreadExecutor()
                primary = context
                // Runs once a day.
                scheduler.scheduleAtFixedRate(c0_2(3, this), 0L, 86400L, TimeUnit.SECONDS)
            }
        }
    }

    constructor(context: Context, emotionApiKey: String) {
        // Tag 8 keeps the context in primary and emotionApiKey in secondary.
        tag = 8
        val registry = Registries.DEFAULT
        primary = context
        secondary = emotionApiKey
    }

    // Tag 27 pairs a lock object with an event queue. poll and offer synchronize on primary, so
    // uploadPlugin must be non-null and the same object for every caller.
    constructor(uploadPlugin: Any?) {
        tag = 27
        primary = uploadPlugin
        secondary = ArrayDeque<Any?>()
    }

    // Tag 19 stores the node and a value holder wrapping owner; getOwner reads the owner back out
    // of secondary.
    constructor(nodeParent: TreeNode, owner: SlotOwner) {
        tag = 19
        primary = nodeParent
        secondary = States.holderOf(owner)
    }

    // Tag 6 wraps a quality profile source and, when the quirk list is non-empty, builds an
    // override map in secondary that findProfile consults before the source.
    constructor(quirks: Quirks, cameraInfo: CameraInfoView, source: QualityProfileSource) {
        tag = 6
        primary = source
        val list = quirks.getAll(ExtraSupportedQualityQuirk::class.java)
        if (!list.isEmpty()) {
            // Exactly one quirk entry is expected; checkCondition receives whether that holds.
            val single = list.size == 1
            var info: VideoEncoderInfo? = null
            var map: Map<*, *>? = null
            Assertions.checkCondition(null, single)
            // Profiles are synthesized only on one specific device brand and model, for camera id
            // "1" lacking a quality 4 profile. Other devices get an empty override map. On the
            // matching device, failing camera or profile checks leave map null and secondary null,
            // which findProfile also treats as no overrides.
            if ("motorola".equals(Build.BRAND, ignoreCase = true) && "moto c".equals(Build.MODEL, ignoreCase = true)) {
                if ("1" == cameraInfo.cameraId && !source.hasProfile(4)) {
                    val profiles = source.getProfile(1)
                    val profile: VideoProfile?
                    if (profiles != null && !profiles.videoProfiles.isEmpty()) {
                        profile = profiles.videoProfiles.get(0) as VideoProfile
                    } else {
                        profile = null
                    }
                    if (profile != null) {
                        val settings = ProfileScaler.toEncoderSettings(profile)
                        // A failed encoder lookup is only logged; info stays null and the default
                        // bitrate range is used instead.
                        try {
                            info = EncoderInfoFinder.find(EncoderConfigs.fromSettings(settings), null)
                        } catch (e: EncoderInfoException) {
                            Logger.warn("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e)
                        }
                        val range = if (info != null) info.supportedBitrates else Ranges.DEFAULT_BITRATE
                        val target = Resolutions.TARGET
                        // The base bitrate is rescaled from the base size to the target size. Bit
                        // depth and frame rate are passed as both source and target, so only the
                        // size change affects it, and range supplies the allowed bitrates.
                        val bitrate = ProfileScaler.scaleBitrate(
                            profile.bitrate,
                            profile.bitDepth,
                            profile.bitDepth,
                            profile.frameRate,
                            profile.frameRate,
                            target.width,
                            profile.width,
                            target.height,
                            profile.height,
                            range
                        )
                        // Copies the base profile, swapping in the scaled bitrate and the target
                        // width and height.
                        val scaled = VideoProfile(
                            profile.codec,
                            profile.mediaType,
                            bitrate,
                            profile.frameRate,
                            target.width,
                            target.height,
                            profile.profile,
                            profile.bitDepth,
                            profile.chromaSubsampling,
                            profile.hdrFormat
                        )
                        // profiles is non-null here because profile can only be non-null when
                        // profiles held a video profile.
                        val extra = ProfileSetImpl.create(
                            profiles!!.defaultDuration,
                            profiles.fileFormat,
                            profiles.audioProfiles,
                            Collections.singletonList(scaled)
                        )
                        val added = HashMap<Any?, Any?>()
                        map = added
                        // Whenever this block runs, the synthesized set becomes the profile for
                        // quality 4.
                        added.put(4, extra)
                        val size = Size(profile.width, profile.height)
                        val targetWidth = target.width
                        val targetArea = target.height * targetWidth
                        val sizeWidth = size.width
                        // Quality 1 is replaced too, but only when the target area exceeds the
                        // base area. For example, a 1280x720 target (921600) over a 640x480 base
                        // (307200) replaces it, while a smaller target does not.
                        if (targetArea > size.height * sizeWidth) {
                            added.put(1, extra)
                        }
                    }
                }
            } else {
                map = Collections.EMPTY_MAP
            }
            if (map != null) {
                // The result is copied into a new HashMap because findProfile casts secondary to
                // HashMap; an empty quirk list skips this and leaves secondary null.
                secondary = HashMap(map as Map<Any?, Any?>)
            }
        }
    }

    // Tag 18 serves searchForTimestamp: the adjuster turns raw clock values into comparable times,
    // and one buffer is reused for every search.
    constructor(viewModelStore: TimeAdjuster) {
        tag = 18
        primary = viewModelStore
        secondary = ParsableBuffer()
    }

    // Tag 12 stores the lower and upper inset bounds, which toString prints.
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        tag = 12
        primary = InsetBox.from(bounds.lowerBound)
        secondary = InsetBox.from(bounds.upperBound)
    }

    // Tag 21 serves computeTransform: the float array is the scratch matrix overwritten at each
    // step, and the two ints receive a window location.
    constructor(snapshotState: FloatArray) {
        tag = 21
        primary = snapshotState
        secondary = IntArray(2)
    }

    // Removes and returns the oldest event while holding the primary lock. An empty queue gives
    // null, and an element that is none of the known event kinds makes it throw j1_2.
    fun poll(): QueueEvent? {
        synchronized(primary!!) {
            val event = (secondary as ArrayDeque<*>).removeFirstOrNull() as QueueEvent?
            return when (event) {
                is ValueEvent -> event
                is ErrorEvent -> event
                EmptyEvent.INSTANCE -> event
                null -> null
                else -> throw j1_2()
            }
        }
    }

    // Appends under the same lock as poll, so events come out in the order offered. A null event
    // is queued too, and poll later returns it as null, the same as an empty queue.
    fun offer(event: QueueEvent?) {
        synchronized(primary!!) {
            (secondary as ArrayDeque<Any?>).addLast(event)
        }
    }

    /**
     * Multiplies into [matrix] the transforms of [view] and all of its ancestors.
     */
    fun accumulateTransform(view: View, matrix: FloatArray) {
        // The scratch array is reset before each use, so the recursive call below overwriting it
        // does no harm to this level.
        val temp = primary as FloatArray
        val parent = view.parent
        if (parent is View) {
            // Recursing first applies the ancestors' transforms to the matrix before this view's
            // own, starting from the root.
            accumulateTransform(parent, matrix)
            // Scroll offsets are negated because a positive scrollX or scrollY shifts the content
            // left or up on screen.
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixMath.resetToIdentity(temp)
            MatrixMath.translate(temp, scrollX, scrollY)
            TransformMath.preMultiply(matrix, temp)
            // left and top place the view within its parent's coordinates.
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixMath.resetToIdentity(temp)
            MatrixMath.translate(temp, left, top)
            TransformMath.preMultiply(matrix, temp)
        } else {
            // For the topmost view, whose parent is not a View, the window location replaces left
            // and top, so the result maps into window coordinates.
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixMath.resetToIdentity(temp)
            MatrixMath.translate(temp, scrollX, scrollY)
            TransformMath.preMultiply(matrix, temp)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            MatrixMath.resetToIdentity(temp)
            MatrixMath.translate(temp, left, top)
            TransformMath.preMultiply(matrix, temp)
        }
        val viewMatrix = view.matrix
        // An identity matrix is skipped; any rotation, scale or translation set on the view is
        // applied after its position.
        if (!viewMatrix.isIdentity) {
            AndroidMatrices.copyFrom(viewMatrix, temp)
            TransformMath.preMultiply(matrix, temp)
        }
    }

    override fun map(value: Any?): Any? {
        // Delegates entirely to the function held in secondary.
        return (secondary as UnaryFunction).invoke(value)
    }

    // Activates the entry for the key in secondary if one exists, then resolves that key in the
    // registry whether or not an entry was found.
    override fun apply(): SlotResult {
        val registry = primary as SlotRegistry
        val entry = findEntry()
        if (entry != null) {
            registry.activate(entry, false)
        }
        return registry.resolve(secondary)
    }

    // The outcome is converted into a picture at the node's size hint. If no picture results and
    // the request's fallback option is true, the node's placeholder is used when present. The
    // node's state is updated in every case, possibly with a null picture.
    override fun onResult(outcome: Outcome?) {
        val request = primary as LoadRequest
        val node = secondary as LoaderNode
        var picture: Picture?
        if (outcome != null) {
            picture = LoadHelpers.convert(outcome, request.context, node.sizeHint)
        } else {
            picture = null
        }
        if (picture == null && OptionReader.read(request, LoadHelpers.FALLBACK_OPTION) as Boolean) {
            val placeholder = node.placeholder()
            if (placeholder != null) {
                picture = placeholder
            }
        }
        LoaderNode.updateState(node, LoadState(picture))
    }

    // Registering an observer again deactivates its earlier wrapper before the new one is stored,
    // so only the latest registration stays active. The runnable receives both the old and new
    // wrappers and is handed to the direct executor while the map lock is still held.
    override fun addObserver(executor: Executor, observer: StateObserver) {
        synchronized(secondary as HashMap<Any?, Any?>) {
            val observers = secondary as HashMap<Any?, Any?>
            val previous = observers.get(observer) as ObserverWrapper?
            if (previous != null) {
                previous.active.set(false)
            }
            val wrapper = ObserverWrapper(executor, observer)
            observers.put(observer, wrapper)
            SharedExecutors.direct().execute(PairRunnable(this, previous, wrapper, 6))
        }
    }

    // Releases the slot only when an entry with content exists for the key; otherwise nothing
    // happens.
    override fun cancel() {
        val entry = findEntry()
        if ((entry?.content) != null) {
            SlotRegistry.release(primary as SlotRegistry, secondary)
        }
    }

    override fun computeTransform(view: View, matrix: FloatArray) {
        // Starting from identity means the result holds only the transforms of this view's chain.
        MatrixMath.resetToIdentity(matrix)
        accumulateTransform(view, matrix)
    }

    // Removing an unknown observer does nothing. A known one is deactivated first and then passed
    // to a runnable on the direct executor.
    override fun removeObserver(observer: StateObserver) {
        synchronized(secondary as HashMap<Any?, Any?>) {
            val wrapper = (secondary as HashMap<Any?, Any?>).remove(observer) as ObserverWrapper?
            if (wrapper != null) {
                wrapper.active.set(false)
                SharedExecutors.direct().execute(TaggedRunnable(20, this, wrapper))
            }
        }
    }

    override fun hasProfile(quality: Int): Boolean {
        // True when either the override map or the source yields a profile for quality.
        return findProfile(quality) != null
    }

    override fun fetchData(): ListenableResult {
        // Each call creates a new future whose resolver is tagged 10 and refers to this holder.
        return FutureBuilders.create(TaggedResolver(10, this))
    }

    override fun combine(context: ScopeContext, value: Any?): Any? {
        // Delegates to the binary function held in primary.
        return (primary as BinaryFunction).invoke(context, value)
    }

    // A missing entry or missing content counts as disposed.
    override fun isDisposed(): Boolean {
        val entry = findEntry()
        if (entry != null) {
            val content = entry.content
            if (content != null) {
                return content.isDisposed()
            }
        }
        return true
    }

    override fun getProfile(quality: Int): ProfileSet? {
        return findProfile(quality)
    }

    override fun onSeekFinished() {
        // Resets the seek buffer to the empty constant, so no bytes from the previous search
        // remain in it.
        val buffer = secondary as ParsableBuffer
        val empty = ByteConstants.EMPTY
        buffer.resetWith(empty.size, empty)
    }

    /**
     * Scans up to 20000 bytes of pack headers for the pack whose adjusted clock reference is
     * closest to [targetTimestamp].
     */
    override fun searchForTimestamp(input: DataInput, targetTimestamp: Long): SeekResult {
        // Offsets in the returned SeekResult are absolute: this position plus an offset inside the
        // peeked window.
        val position = input.position
        // Peeks at most 20000 bytes, fewer near the end of input; for example, position 95000 in a
        // length of 100000 gives 5000.
        val bytesToSearch = Math.min(20000L, input.length - position).toInt()
        val buffer = secondary as ParsableBuffer
        buffer.reset(bytesToSearch)
        input.peekFully(buffer.data, 0, bytesToSearch)
        var lastPackEnd = -1
        var lastScrOffset = -1
        // This sentinel means no clock has been seen yet; the reader returns the same value when
        // it cannot read a clock.
        var lastScr = -9223372036854775807L
        while (buffer.bytesLeft() >= 4) {
            // Moves one byte at a time until the 4-byte value 442 appears, which this method
            // treats as the start of a pack.
            if (PsBytes.peekInt(buffer.position, buffer.data) != 442) {
                buffer.skipBytes(1)
                continue
            }
            buffer.skipBytes(4)
            val scr = ScrReader.readScr(buffer)
            if (scr != -9223372036854775807L) {
                val adjusted = (primary as TimeAdjuster).adjust(scr)
                // This is the first readable clock past the target. If no earlier clock was seen,
                // the result is kind -1 with that time at the start position. Otherwise it is kind
                // 0 at the offset recorded after the previous clock.
                if (adjusted > targetTimestamp) {
                    if (lastScr == -9223372036854775807L) {
                        return SeekResult(-1, adjusted, position)
                    }
                    return SeekResult(0, -9223372036854775807L, position + lastScrOffset)
                }
                // A clock less than 100000 below the target is close enough, and the result is
                // kind 0 just past it. For example, with a target of 500000, an adjusted clock of
                // 450000 qualifies but 390000 does not.
                if (adjusted + 100000L > targetTimestamp) {
                    val offset = position + buffer.position
                    return SeekResult(0, -9223372036854775807L, offset)
                }
                // Remembers the offset just past this clock, for use if the next clock overshoots.
                lastScrOffset = buffer.position
                lastScr = adjusted
            }
            val limit = buffer.limit
            // Skip the rest of this pack; on truncated data jump to the end of the buffer.
            skipPack@ do {
                if (buffer.bytesLeft() < 10) {
                    buffer.setPosition(limit)
                    break@skipPack
                }
                // After skipping 9 bytes, the low 3 bits of the next byte give a stuffing length
                // from 0 to 7.
                buffer.skipBytes(9)
                val stuffingLength = buffer.readUnsignedByte() and 7
                if (buffer.bytesLeft() < stuffingLength) {
                    buffer.setPosition(limit)
                    break@skipPack
                }
                buffer.skipBytes(stuffingLength)
                if (buffer.bytesLeft() < 4) {
                    buffer.setPosition(limit)
                    break@skipPack
                }
                // An optional block starting with value 443 may follow; its 2-byte length says how
                // many bytes to skip.
                if (PsBytes.peekInt(buffer.position, buffer.data) == 443) {
                    buffer.skipBytes(4)
                    val headerLength = buffer.readUnsignedShort()
                    if (buffer.bytesLeft() < headerLength) {
                        buffer.setPosition(limit)
                        break@skipPack
                    }
                    buffer.skipBytes(headerLength)
                }
                while (buffer.bytesLeft() >= 4) {
                    val startCode = PsBytes.peekInt(buffer.position, buffer.data)
                    // Stops at the next pack (442), at 441, or at any value whose upper three
                    // bytes are not 0, 0, 1; anything else is a packet whose 2-byte length is
                    // skipped.
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }
                    buffer.skipBytes(4)
                    if (buffer.bytesLeft() < 2) {
                        buffer.setPosition(limit)
                        break
                    }
                    val packetLength = buffer.readUnsignedShort()
                    // A length running past the buffer is clamped to the limit rather than
                    // failing.
                    buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength))
                }
            } while (false)
            // Records where this pack ended. If the window runs out with every clock below the
            // target, the result is kind -2 with the last clock at this offset.
            lastPackEnd = buffer.position
        }
        // Without any readable clock in the window, NOT_FOUND is returned.
        if (lastScr != -9223372036854775807L) {
            return SeekResult(-2, lastScr, position + lastPackEnd)
        }
        return SeekResult.NOT_FOUND
    }

    // Events reach the content only when it exists and is not disposed; otherwise true is
    // returned.
    override fun dispatchEvent(event: InputEvent): Boolean {
        val entry = findEntry()
        var observer: UnaryFunction? = null
        val content: ContentHolder?
        if (entry != null) {
            content = entry.content
        } else {
            content = null
        }
        if (content != null && !content.isDisposed()) {
            // The handler runs between makeCurrent and restore, and restore sits in finally, so
            // the earlier snapshot state returns even if handleEvent throws.
            val scope = Snapshots.current()
            if (scope != null) {
                observer = scope.readObserver
            }
            val previous = Snapshots.makeCurrent(scope)
            val handled = try {
                content.handleEvent(event)
            } finally {
                Snapshots.restore(scope, previous, observer)
            }
            return handled
        }
        return true
    }

    // Needs a tag 26 holder, since the context and codec factory come from the slots; renderers
    // are returned in the order they are added below.
    fun createRenderers(
        handler: Handler,
        videoListener: RendererListener?,
        audioListener: RendererListener?,
        textOutput: RendererListener?,
        metadataOutput: RendererListener?
    ): Array<PlaybackRenderer> {
        val rendererList = ArrayList<PlaybackRenderer>()
        val context = primary as Context
        val builder = VideoRendererBuilder(context)
        val codecFactory = secondary as CodecFactory
        builder.codecFactory = codecFactory
        builder.joiningTimeMs = 5000L
        builder.eventHandler = handler
        builder.eventListener = videoListener
        builder.maxDroppedFrames = 50
        // A builder may be built only once, and the handler and listener must be both set or both
        // null. handler is always non-null here, so a null videoListener fails this check.
        Checks.checkState(!builder.built)
        val eventHandler = builder.eventHandler
        Checks.checkState(
            eventHandler == null && builder.eventListener == null ||
                eventHandler != null && builder.eventListener != null
        )
        builder.built = true
        rendererList.add(VideoRenderer(builder))
        val sinkBuilder = AudioSinkBuilder(context)
        Checks.checkState(!sinkBuilder.built)
        sinkBuilder.built = true
        // An empty processing chain and default capabilities are filled in only when the builder
        // has none.
        if (sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = ProcessorChain(arrayOf<AudioStage>())
        }
        if (sinkBuilder.capabilities == null) {
            sinkBuilder.capabilities = capabilities.CapabilitiesProvider(context)
        }
        val sink = AudioSink(sinkBuilder)
        val audioContext = primary as Context
        rendererList.add(AudioRenderer(audioContext, codecFactory, handler, audioListener, sink))
        // Text and metadata renderers deliver their output on the handler's looper.
        val textLooper = handler.looper
        rendererList.add(TextRenderer(textOutput, textLooper))
        val looper = handler.looper
        rendererList.add(MetadataRenderer(metadataOutput, looper))
        rendererList.add(MetadataRenderer(metadataOutput, looper))
        rendererList.add(MotionRenderer())
        rendererList.add(ImageRenderer(ImageDecoderFactory(context, '\u0000')))
        return rendererList.toTypedArray()
    }

    /**
     * Sorts the pending nodes and dispatches those that still need it, from the last one down.
     */
    fun dispatchPending() {
        val pending = primary as NodeVector
        // Sorting fixes the dispatch order, and the backward walk below dispatches the last-sorted
        // node first.
        pending.sortWith(NodeOrdering.COMPARATOR)
        var count = pending.size
        // secondary caches a node array between calls; when missing or too small, it is replaced
        // by one of at least 16 slots or the pending count.
        var nodes = secondary as Array<TreeNode?>?
        if (nodes == null || nodes.size < count) {
            nodes = arrayOfNulls<TreeNode>(Math.max(16, count))
        }
        // While the pass runs, secondary is null, so any call made in the meantime allocates its
        // own array instead of sharing this one.
        secondary = null
        for (i in 0 until count) {
            nodes[i] = pending.content[i] as TreeNode?
        }
        // The pending list is emptied before dispatching, so nodes added during dispatch wait for
        // the next call.
        pending.clear()
        count--
        while (-1 < count) {
            val node = nodes[count]!!
            if (node.needsDispatch) {
                dispatchNodeTree(node)
            }
            // Each slot is nulled after use, so the cached array holds no nodes between calls.
            nodes[count] = null
            count--
        }
        secondary = nodes
    }

    override fun onFailure(t: Throwable) {
        when (tag) {
            // Tag 1 drops this pending task from the encoder, then reports codec exceptions with
            // code 1 and any other failure with code 0.
            1 -> {
                val encoder = (secondary as EncoderTask).encoder
                encoder.pendingFutures.remove(primary as PendingTask)
                if (t is MediaCodec.CodecException) {
                    val codecException: Throwable = t
                    encoder.handleError(codecException.message, codecException, 1)
                } else {
                    encoder.handleError(t.message, t, 0)
                }
            }

            5 -> {
                // Tag 5 cancels the future in secondary when the request was cancelled, and
                // otherwise completes the setter with null. Either way, the call's return value is
                // passed to checkCondition.
                if (t is RequestCancelledException) {
                    Assertions.checkCondition(null, (secondary as CallbackFuture).cancel(false))
                } else {
                    Assertions.checkCondition(null, (primary as ResultSetter).set(null))
                }
            }

            else -> throw IllegalStateException(
                "SurfaceReleaseFuture did not complete nicely.",
                t
            )
        }
    }

    override fun onSuccess(result: Any?) {
        when (tag) {
            1 -> {
                // Tag 1 success only removes the pending task from the encoder.
                result as Void?
                (secondary as EncoderTask).encoder.pendingFutures.remove(primary as PendingTask)
            }

            5 -> {
                result as Void?
                Assertions.checkCondition(null, (primary as ResultSetter).set(null))
            }

            else -> {
                // On other tags, a result code of 3 fails this check with the message shown. After
                // that, the texture is released and the owner's detached texture reference is
                // cleared.
                Assertions.checkCondition(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceResult).code != 3
                )
                Logger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (primary as SurfaceTexture).release()
                val owner = (secondary as SurfaceListener).owner
                if (owner.detachedTexture != null) {
                    owner.detachedTexture = null
                }
            }
        }
    }

    // Needs a tag 15 holder. If the availability check returns 0, the API call is made; otherwise
    // the task fails at once with an ApiException of status 17. Either way, a continuation tagged
    // 11 is attached on the main executor, and its own result task is returned.
    fun fetchAppSetIdInfo(): TaskImpl {
        val client = primary as AppSetIdClient
        val task: TaskImpl
        if (client.availability.checkAvailability(client.context, 212800000) == 0) {
            val builder = ApiCallBuilder()
            builder.features = arrayOf<ApiFeature>(FeatureList.APP_SET)
            builder.body = ClientCall(client)
            builder.autoResolve = false
            builder.methodKey = 27601
            task = client.doApiCall(0, builder.build())
        } else {
            val error = ApiException(Status(17, null, null, null))
            task = TaskImpl()
            task.setException(error)
        }
        val continuation = TaggedContinuation(11, this)
        val executor = TaskExecutors.MAIN
        val result = TaskImpl()
        val listener = ContinuationListener(executor, continuation, result)
        task.listeners.add(listener)
        task.flushIfComplete()
        return result
    }

    fun getOwner(): SlotOwner {
        // Reads the owner out of the value holder stored by the tag 19 constructor.
        return (secondary as ValueHolder).value as SlotOwner
    }

    fun findEntry(): SlotEntry? {
        // Looks up the node for the key in secondary, then that node's entry; the result is null
        // if either lookup misses.
        val registry = primary as SlotRegistry
        val node = registry.nodesBySlot.get(secondary) as TreeNode?
        if (node != null) {
            return registry.entriesByNode.get(node) as SlotEntry?
        }
        return null
    }

    /**
     * Returns the overriding profile for [quality] if there is one, else the source's profile.
     */
    fun findProfile(quality: Int): ProfileSet? {
        val overrides = secondary as HashMap<Any?, Any?>?
        if (overrides != null && overrides.containsKey(quality)) {
            return overrides.get(quality) as ProfileSet?
        }
        return (primary as QualityProfileSource).getProfile(quality)
    }

    override fun toString(): String {
        when (tag) {
            // Only tag 12 has custom text; every other tag uses the default.
            12 -> return "Bounds{lower=" + (primary as InsetBox) + " upper=" + (secondary as InsetBox) + "}"
            else -> return super.toString()
        }
    }

    @Synchronized
    fun asReadOnlyMap(): Map<Any?, Any?> {
        // Built on the first call from a copy of primary and cached in secondary, so later changes
        // to primary are not seen. The method is synchronized, so concurrent first calls build it
        // only once.
        if (secondary as Map<Any?, Any?>? == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<Any?, Any?>
    }

    fun clearCounts() {
        (primary as SparseIntArray).clear()
    }

    fun deliverTypeface(result: TypefaceResult) {
        val executor = secondary as SerialExecutor
        val callback = primary as FontRequestCallback
        val status = result.status
        // Status 0 delivers the typeface; any other status goes to the failure runnable. Both run
        // through the executor in secondary.
        if (status == 0) {
            val typeface = result.typeface
            executor.execute(DeliveryRunnable(2, callback, typeface))
            return
        }
        executor.execute(TypefaceFailureRunnable(callback, status, 0))
    }

    companion object {
        @JvmField
        var instance: MultiTypeHolder? = null

        @JvmStatic
        fun getAppSetIdPreferences(context: Context): SharedPreferences {
            // All app set ID values are kept in this one private preferences file.
            return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
        }

        @JvmStatic
        @Throws(AppSetIdException::class)
        fun storeLastUsedTime(context: Context) {
            val preferences = getAppSetIdPreferences(context)
            val now = System.currentTimeMillis()
            // Use commit() here to ensure that the App Set ID last used time is stored into storage
            // synchronously.
            if (!preferences.edit()
                    .putLong("app_set_id_last_used_time", now)
                    .commit()
            ) {
                Log.e("AppSet", "Failed to store app set ID last used time for App " + context.packageName)
                throw AppSetIdException("Failed to store the app set ID last used time.")
            }
        }

        @JvmStatic
        fun dispatchNodeTree(parent: TreeNode) {
            // Only nodes with a positive attach count are visited. The chain notification also
            // requires the node to be idle, with no pending measure or layout, not deactivated and
            // attached. needsDispatch is cleared and children are visited even when those
            // conditions fail.
            if (parent.attachCount > 0) {
                if (parent.stateHolder.state == NodeState.Idle && !parent.hasPendingMeasure() &&
                    !parent.hasPendingLayout() && !parent.isDeactivated && parent.isAttached()
                ) {
                    val head = parent.chainHolder.head

                    // Walk the element chain and notify every element of kind 256.
                    if ((head.aggregateKindSet and 256) != 0) {
                        var element: ChainElement? = head
                        while (element != null) {
                            if ((element.kindSet and 256) != 0) {
                                // Each element of kind 256 is resolved to the nodes that handle
                                // it: placement-aware nodes are notified directly, and a
                                // delegating node has its delegate list searched.
                                var chain: ChainElement? = element
                                var before256Nodes: NodeVector? = null
                                while (chain != null) {
                                    if (chain is PlacementAwareNode) {
                                        chain.onPlaced(NodeTraversal.coordinatorFor(chain, 256))
                                    } else if ((chain.kindSet and 256) != 0 && chain is DelegatingNode) {
                                        var delegate = chain.delegate
                                        var count256 = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 256) != 0) {
                                                count256++
                                                if (count256 == 1) {
                                                    chain = delegate
                                                } else {
                                                    if (before256Nodes == null) {
                                                        before256Nodes = NodeVector(arrayOfNulls<ChainElement>(16))
                                                    }
                                                    if (chain != null) {
                                                        before256Nodes.add(chain)
                                                        chain = null
                                                    }
                                                    before256Nodes.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }

                                        if (count256 == 1) {
                                            continue
                                        }
                                    }
                                    chain = NodeTraversal.pop(before256Nodes)
                                }
                            }
                            // Stops once no element further down the chain has kind 256.
                            if ((element.aggregateKindSet and 256) == 0) {
                                break
                            }
                            element = element.child
                        }
                    }
                }

                // Cleared before recursing into the children.
                parent.needsDispatch = false

                val children = parent.children
                val dataArray = children.content
                // Children are dispatched depth-first in their stored order.
                for (i in 0 until children.size) dispatchNodeTree(dataArray[i] as TreeNode)
            }
        }

        /**
         * Counts the groups of [pageSize] over [itemCount] items, plus one when the last group
         * is about to be full.
         */
        @JvmStatic
        fun countPages(itemCount: Int, pageSize: Int): Int {
            // For 5 items with page size 2, groups close at items 2 and 4 and curr ends at 1, so
            // the result is 2. For 0 items with a positive page size, the result is 0.
            var curr = 0
            var count = 0
            repeat(itemCount) {
                curr++
                if (curr == pageSize) {
                    count++
                    curr = 0
                } else if (curr > pageSize) {
                    count++
                    curr = 1
                }
            }
            if (curr + 1 > pageSize) count++
            return count
        }

        /**
         * Encodes each string as a quoted, escaped JSON string and builds the options from them.
         */
        @JvmStatic
        fun ofJsonStrings(vararg jsonList: String): MultiTypeHolder {
            try {
                // Holds one encoded byte sequence per input string, in the same order.
                val buggyDevicesList = arrayOfNulls<Utf8Bytes>(jsonList.size)
                val stringBuilder = SegmentBuffer()
                for (i in jsonList.indices) {
                    val json = jsonList[i]
                    val replacements = JsonEscaping.REPLACEMENT_CHARS
                    // 34 is the double quote written before and after each string.
                    stringBuilder.writeByte(34)
                    var last = 0
                    val length = json.length
                    for (j in 0 until length) {
                        val c = json[j]
                        val replacement: String?
                        if (c.code < 0x80) {
                            replacement = replacements[c.code] ?: continue
                        } else if (c.code == 0x2028) {
                            replacement = "\\u2028"
                        } else if (c.code == 0x2029) {
                            replacement = "\\u2029"
                        } else {
                            continue
                        }
                        // Unescaped runs are copied with one range write. For input abXc where X
                        // has a replacement, ab is written, then X's replacement, and c is written
                        // after the loop.
                        if (last < j) {
                            stringBuilder.writeUtf8Range(last, j, json)
                        }
                        stringBuilder.writeUtf8(replacement)
                        last = j + 1
                    }
                    if (last < length) {
                        stringBuilder.writeUtf8Range(last, length, json)
                    }
                    stringBuilder.writeByte(34)
                    stringBuilder.readByte()
                    // Reading the full remaining size empties the buffer, so each string starts
                    // from an empty buffer.
                    buggyDevicesList[i] = stringBuilder.readBytes(stringBuilder.size)
                }
                // Tag 23 keeps a copy of the input strings in primary and the encoded options in
                // secondary.
                return MultiTypeHolder(
                    23,
                    jsonList.clone(),
                    ByteOptions.of(buggyDevicesList),
                    false
                )
            } catch (e: IOException) {
                throw AssertionError(e) // Writing to an in-memory buffer does not fail.
            }
        }
    }
}
