/*
 * Packs many unrelated callback and helper roles into one class. Each constructor picks an integer
 * kind and fills two untyped slots, primary and secondary. Each method casts those slots to the
 * types its role expects. The roles include an AES-GCM store in SharedPreferences, a serializer
 * cache keyed by Java class, camera2 access through a handler holder, a work-dependency query,
 * remote-config logging, text-boundary search over a BreakIterator, a codec factory and result
 * observers that map or peek values. Most methods cast without checking kind, so a caller must
 * pair each method with the constructor that built the matching slots; otherwise the cast throws
 * ClassCastException.
 */
package app.core3

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Trace
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface
import android.widget.EditText
import androidx.lifecycle.g0_2
import androidx.lifecycle.i
import androidx.work.impl.WorkDatabase_Impl
import com.google.android.gms.common.api.Status
import dev.messenger.app.App
import io.appmetrica.analytics.impl.ep
import java.io.IOException
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import ru.rustore.sdk.pay.internal.presentation.ui.PayActivity
import com.google.android.gms.common.api.ApiException
import availability.AvailabilityChecker
import java.text.BreakIterator
import cameracompat.AvailabilityRelay
import cameracompat.CameraAccessFailure
import cameracompat.CameraHandlerHolder
import cameracore.OperationResult
import cameracore.StateValue
import camerainternal.AvailabilityListener
import camerainternal.CameraController
import camerainternal.CaptureSession
import camerainternal.CodecConfiguration
import camerainternal.ExecutorStateCallback
import camerainternal.States
import android.os.CancellationSignal.OnCancelListener
import checks.Checks
import codec.BufferEnqueuer
import codec.CodecFactory
import codec.CodecInfo
import codec.ThreadSupplier
import completers.ResultCompleter
import completers.complete
import completers.fail
import datastructures.HashTable
import datastructures.ValueList
import dragging.DragAction
import emoji.EditTextWatcher
import emoji.WatcherEditableFactory
import errors.ErrorReporter
import errors.ErrorType
import extras.ExtraOption
import fragments.FragmentManagerCore
import fragments.TransitionOperation
import futures.FutureListener
import gestures.DragContinuation
import gestures.DragHandler
import layoutnodes.NodeKey
import logging.TaggedLogger
import media.AsyncCodecAdapter
import media.StateSource
import androidx.media3.exoplayer.DecoderCounters
import androidx.compose.foundation.MutatePriority
import providers.Callbacks
import providers.Initializers
import quality.QualityFallback
import quality.VideoQuality
import reactive.MappingSource
import reactive.PeekingSource
import reactive.ResultObserver
import registry.Registry
import remoteconfig.ConfigListener
import remoteconfig.DataId
import remoteconfig.ResponseParseException
import roomdb.RoomDb
import roomdb.RoomQuery
import roomdb.assertNotSuspended
import scheduling.ScheduledTaskHandle
import scrolling.ScrollBlock
import scrolling.ScrollLogic
import serialcache.SerializerEntry
import serialcache.SoftRefHolder
import serialcache.SoftRefTable
import subscriptions.SubscriptionHandle
import tasks.TaskSource
import tasks.fail
import textsegments.SegmentFinder
import workdao.EntityAdapter

// Shared implementation of several callbacks; [kind] selects which behaviour applies.
open class SwitchableWrapper(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField val secondary: Any?
) : DragHandler, ConfigListener, ResultObserver, CodecFactory, SegmentFinder, OnCancelListener, FutureListener {

    /**
     * Stores the second object as primary and the first as secondary, which is the reverse of the
     * primary constructor's order.
     */
    constructor(i: Int, a: Any?, a1: Any?, flag: Boolean) : this(i, a1, a)
    /**
     * Kind 20 keeps the Checks instance in primary and the string in secondary.
     */
    constructor(s: String?, ce: Checks?, a2: ExtraOption?) : this(20, ce, s)

    /**
     * Kind 8 sets up the encrypted preference store. Primary is the private preferences file, and
     * secondary is a Lazy that readEncryptedBytes and writeEncryptedBytes cast to SecretKey, so
     * the key is produced on the first read or write, not here.
     */
    constructor(app: App) : this(8, app.getSharedPreferences("secrets", 0), lazy(Initializers(18)))
    /**
     * The kind is whatever v is. The entity adapter gets variant 3 only when v is 11, and variant
     * 0 for any other value.
     */
    constructor(workDatabase_Impl: WorkDatabase_Impl?, v: Int) : this(
        v,
        workDatabase_Impl,
        if (v == 11) EntityAdapter(workDatabase_Impl, 3) else EntityAdapter(workDatabase_Impl, 0)
    )
    /**
     * For keys 6 and 23, both slots get separate fresh instances of the same type. For 29, primary
     * is a new SparseIntArray and secondary is the shared AvailabilityChecker. Any other key gets
     * two distinct Registry(0) objects. Key 23 gives synchronized weak maps, which is the shape
     * notifyListeners locks on and snapshots.
     */
    constructor(worksetKey: Int) : this(worksetKey, when (worksetKey) {
        6 -> HashTable()
        23 -> Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
        29 -> SparseIntArray()
        else -> Registry(0)
    }, when (worksetKey) {
        6 -> HashTable()
        23 -> Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
        29 -> AvailabilityChecker.shared
        else -> Registry(0)
    })
    /**
     * Kind 18 pairs the executor with a counter that starts at 0.
     */
    constructor(set: Executor?) : this(18, set, AtomicInteger(0))
    /**
     * Kind 17 passes StateValue(5, null) to the new secondary holder at construction time, before
     * any other method can touch it.
     */
    constructor(source: StateSource?) : this(17, source, g0_2<Any?>()) {
        (secondary as g0_2<Any?>).i(StateValue(5, null))
    }
    /**
     * Kind 21 takes the camera system service as primary. The handler holder supplies the handler
     * and the listener map used by the open and availability methods.
     */
    constructor(context: Context, handlerHolder: CameraHandlerHolder?) : this(21, context.getSystemService("camera") as CameraManager, handlerHolder)
    /**
     * Kind 25 gets a ConcurrentHashMap and every other kind gets a SoftRefTable. getSerializer
     * uses the soft table only for kind 24 and casts to ConcurrentHashMap for anything else, so
     * only kinds 24 and 25 line up with that method.
     */
    constructor(alistener: Int, set: (KClass<*>) -> KSerializer<*>?) : this(alistener, set, if (alistener == 25) ConcurrentHashMap<Any, Any>() else SoftRefTable())
    /**
     * Kind 28 starts with an empty copy-on-write callback list. The propagate methods read this
     * list together with the fragment manager core in secondary.
     */
    constructor(a: FragmentManagerCore?) : this(28, CopyOnWriteArrayList<Any?>(), a)
    /**
     * Kind 12 requires a non-empty list or a fallback other than NONE. An empty list with NONE
     * fails; an empty list with any other fallback passes. The list is copied into an unmodifiable
     * list, so later edits to the caller's list have no effect.
     */
    constructor(list: List<*>, a: QualityFallback?) : this(
        12,
        list.also {
            // The check runs inside also, before the copy, so a rejected argument never creates
            // the copy.
            Checks.argument("No preferred quality and fallback strategy.", it.isNotEmpty() || a != QualityFallback.NONE)
        }.let { Collections.unmodifiableList(ArrayList(it)) },
        a
    )
    /**
     * Kind 22 copies the boxed lists into primitive arrays sized by the first list. a must be
     * non-null, a2 must be at least as long as a, and any extra floats in a2 are dropped.
     */
    constructor(a: ArrayList<Int>?, a2: ArrayList<Float>?) : this(22, IntArray(a!!.size) { a[it] }, FloatArray(a.size) { a2!![it] })
    /**
     * Two values placed at positions 0.0 and 1.0.
     */
    constructor(i: Int, i1: Int) : this(22, intArrayOf(i, i1), floatArrayOf(0.0f, 1.0f))
    /**
     * Kind 14 attaches the watcher to the field. It also installs one process-wide editable
     * factory on the field, creating that factory on first use.
     */
    constructor(d: EditText) : this(14, d, EditTextWatcher(d)) {
        d.addTextChangedListener(secondary as TextWatcher)
        // The unlocked null check skips the lock once the factory exists. The repeated check
        // inside the lock stops two threads from both creating a factory.
        if (WatcherEditableFactory.instance == null) {
            val lock: Any = WatcherEditableFactory.LOCK
            synchronized(lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // The class is looked up without initializing it (false). If the lookup
                        // fails, changeWatcherClass stays unset but the factory is still
                        // installed.
                        WatcherEditableFactory.changeWatcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (throwable: Throwable) {
                        // the change watcher class is optional
                    }
                    // The instance is published only after the lookup attempt, so other threads
                    // never see a factory whose class lookup is still pending.
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        // Every EditText built this way shares the same factory instance.
        d.setEditableFactory(WatcherEditableFactory.instance)
    }
    /**
     * Three values placed at evenly spaced positions 0.0, 0.5 and 1.0.
     */
    constructor(i: Int, i1: Int, i2: Int) : this(22, intArrayOf(i, i1, i2), floatArrayOf(0.0f, 0.5f, 1.0f))
    /**
     * Kind 1 keeps a Callbacks wrapper as primary and the ScrollLogic as secondary. emitUserInput
     * drives scrolling through that secondary slot.
     */
    constructor(listElementClassName: ScrollLogic?) : this(1, Callbacks(1, listElementClassName), listElementClassName)
    /**
     * Kind 16 leaves primary null, so the default branch of onSuccess removes null from the
     * controller's releasingSessions.
     */
    constructor(next: CameraController?) : this(16, null, next)

    companion object {

        @JvmStatic
        fun createQualitySelector(qualities: List<*>?, fallbackStrategy: QualityFallback?): SwitchableWrapper {
            Checks.notNull(qualities, "qualities cannot be null")
            Checks.argument("qualities cannot be empty", !qualities!!.isEmpty())
            for (quality in qualities as List<VideoQuality>) {
                val contains = VideoQuality.ALL.contains(quality)
                Checks.argument("qualities contain invalid quality: " + quality, contains)
            }
            return SwitchableWrapper(qualities, fallbackStrategy)
        }
    }

    private fun ignoreError(throwable: Throwable) {}

    fun propagateA(newVOA: Boolean) {
        val activity: PayActivity? = (secondary as FragmentManagerCore).host.activity
        // The parent's dispatcher is always called with true, whatever newVOA was at this level.
        propagateAny(newVOA) { it.propagateA(true) }
    }
    fun propagateB(newVOA: Boolean) { propagateAny(newVOA) { it.propagateB(true) } }
    fun propagateC(newVOA: Boolean) { propagateAny(newVOA) { it.propagateC(true) } }
    fun propagateD(newVOA: Boolean) { propagateAny(newVOA) { it.propagateD(true) } }
    fun propagateE(newVOA: Boolean) { propagateAny(newVOA) { it.propagateE(true) } }
    fun propagateF(newVOA: Boolean) {
        val activity: PayActivity? = (secondary as FragmentManagerCore).host.activity
        propagateAny(newVOA) { it.propagateF(true) }
    }
    fun propagateG(newVOA: Boolean) { propagateAny(newVOA) { it.propagateG(true) } }
    fun propagateH(newVOA: Boolean) { propagateAny(newVOA) { it.propagateH(true) } }
    fun propagateI(newVOA: Boolean) { propagateAny(newVOA) { it.propagateI(true) } }
    fun propagateJ(newVOA: Boolean) { propagateAny(newVOA) { it.propagateJ(true) } }
    fun propagateK(newVOA: Boolean) { propagateAny(newVOA) { it.propagateK(true) } }
    fun propagateL(newVOA: Boolean) { propagateAny(newVOA) { it.propagateL(true) } }
    fun propagateM(newVOA: Boolean) { propagateAny(newVOA) { it.propagateM(true) } }
    fun propagateZ(newVOA: Boolean) { propagateAny(newVOA) { it.propagateZ(true) } }

    // Forwards the event to the parent's dispatcher; any registered callback cannot be handled here.
    private fun propagateAny(newVOA: Boolean, forward: (SwitchableWrapper) -> Unit) {
        // Each dispatcher first hands the event to its parent's dispatcher and only then looks at
        // its own list. In a child, parent, root chain, the root's list is examined first and the
        // child's last.
        val parent = (secondary as FragmentManagerCore).parent
        if (parent != null) forward(parent.getOwnerManager().lifecycleDispatcher)
        val iterator = (primary as CopyOnWriteArrayList<*>).iterator()
        if (iterator.hasNext()) {
            if (iterator.next() != null) throw ClassCastException()
            if (newVOA) throw NullPointerException()
            throw NullPointerException()
        }
    }

    /**
     * Caches one SerializerEntry per Java class. The entry wraps the factory result even when that
     * result is null, so a class with no serializer is not recomputed and null is returned.
     */
    fun getSerializer(decoder: KClass<*>): KSerializer<*>? {
        if (kind == 24) {
            val getterProvider = secondary as SoftRefTable
            // Kind 24 keeps each entry behind a SoftReference, so the collector may clear it under
            // memory pressure. It is then rebuilt on the next call.
            val getter = getterProvider.get(decoder.java) as SoftRefHolder
            var memberGetter: Any? = getter.reference.get()
            if (memberGetter == null) {
                // A second read under the holder's lock means only one thread rebuilds a cleared
                // entry for a given class.
                synchronized(getter) {
                    memberGetter = getter.reference.get()
                    if (memberGetter == null) {
                        memberGetter = SerializerEntry((primary as (KClass<*>) -> Any?).invoke(decoder) as KSerializer<*>?)
                        getter.reference = SoftReference(memberGetter)
                    }
                }
            }
            return (memberGetter as SerializerEntry).serializer
        }
        val concurrentMap = secondary as ConcurrentHashMap<Any, Any>
        val javaClass = decoder.java
        var kSerializer: Any? = concurrentMap[javaClass]
        if (kSerializer == null) {
            // Without a lock, two threads can both run the factory for the same class. putIfAbsent
            // keeps the first entry stored, and the loser adopts it, so every caller ends up with
            // the same entry.
            kSerializer = SerializerEntry((primary as (KClass<*>) -> Any?).invoke(decoder) as KSerializer<*>?)
            val previous = concurrentMap.putIfAbsent(javaClass, kSerializer)
            if (previous != null) {
                kSerializer = previous
            }
        }
        return (kSerializer as SerializerEntry).serializer
    }

    /**
     * The stored value is NO_WRAP Base64 of a 12-byte IV followed by ciphertext that ends in a
     * 128-bit tag. For example, 40 decoded bytes give IV bytes 0 to 11, doFinal runs over the
     * remaining 28, and 12 plaintext bytes come back after the 16-byte tag is checked.
     */
    fun readEncryptedBytes(key: String?): ByteArray? {
        val prefs: SharedPreferences = primary as SharedPreferences
        val s = prefs.getString(key, null) ?: return null
        // Any failure returns null, just like a missing key. This covers bad Base64, a wrong key,
        // altered data and input shorter than the IV.
        return try {
            val bArr = Base64.decode(s, 2)
            val instance: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val key2 = (secondary as Lazy<*>).value
            // Mode 2 is Cipher.DECRYPT_MODE. The IV is read straight out of the decoded array.
            instance.init(2, key2 as SecretKey, GCMParameterSpec(128, bArr, 0, 12))
            instance.doFinal(bArr, 12, bArr.size - 12)
        } catch (throwable: Throwable) {
            null
        }
    }

    @Throws(CameraAccessFailure::class)
    fun loadCameraCharacteristics(cameraId: String): CameraCharacteristics? {
        return try {
            (primary as CameraManager).getCameraCharacteristics(cameraId)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    @Throws(CameraAccessFailure::class)
    fun getConcurrentCameraIds(): Set<*> {
        return Collections.EMPTY_SET
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite is id. A null id binds
     * SQL NULL, which no row matches with =, so the result is empty.
     */
    fun getDependentWorkIds(id: String?): ArrayList<String?> {
        val database: RoomDb = primary as WorkDatabase_Impl
        val acquire = RoomQuery.acquire("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1)
        if (id == null) {
            acquire.bindNull(1)
        } else {
            acquire.bindString(1, id)
        }
        database.assertNotSuspended()
        val cursor: Cursor = database.query(acquire)
        try {
            // The list is sized up front from the cursor's row count.
            val arrayList = ArrayList<String?>(cursor.count)
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0))
            }
            return arrayList
        } finally {
            cursor.close()
            acquire.release()
        }
    }

    /**
     * Returns null when the entry is missing or cannot be decrypted. The UTF-8 decoding matches
     * the encoding used by writeEncryptedString.
     */
    fun readDecryptedString(key: String?): String? {
        val encoding = Charsets.UTF_8
        val encrypted = readEncryptedBytes(key)
        return encrypted?.toString(encoding)
    }

    @Throws(CameraAccessFailure::class)
    fun openCameraDevice(cameraId: String, executor: Executor?, callback: CameraDevice.StateCallback?) {
        // Both the executor and the callback are asserted non-null, so a null throws before the
        // camera is opened. The state events reach the callback through the wrapper built with
        // that executor.
        val stateCallbackExecutor = ExecutorStateCallback(executor!!, callback!!)
        val handler: CameraHandlerHolder = secondary as CameraHandlerHolder
        try {
            (primary as CameraManager).openCamera(cameraId, stateCallbackExecutor, handler.handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    /**
     * Null data removes the entry, after which readEncryptedBytes returns null for that key.
     */
    fun writeEncryptedBytes(key: String?, data: ByteArray?) {
        try {
            val prefs: SharedPreferences = primary as SharedPreferences
            if (data == null) {
                val editor: SharedPreferences.Editor = prefs.edit()
                editor.remove(key)
                editor.apply()
                return
            }
            val instance: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val value = (secondary as Lazy<*>).value
            // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed here; the cipher's own IV is read
            // back and stored.
            instance.init(1, value as SecretKey)
            val result = instance.iv
            val doFinal = instance.doFinal(data)
            // The IV goes first because the read side takes the first 12 bytes as the IV. For 5
            // plaintext bytes: 12 IV + 5 ciphertext + 16 tag = 33 bytes, which encode to 44 Base64
            // characters.
            val thisResult: ByteArray = result + doFinal
            val editor2: SharedPreferences.Editor = prefs.edit()
            // apply writes the change without waiting for it to reach disk.
            editor2.putString(key, Base64.encodeToString(thisResult, 2))
            editor2.apply()
        } catch (throwable: Throwable) {
            throw throwable
        }
    }

    /**
     * A null string is passed on as null data, so it removes the entry.
     */
    fun writeEncryptedString(key: String?, str: String?) {
        var toByteArray: ByteArray? = null
        if (str != null) {
            val charset = Charsets.UTF_8
            toByteArray = str.toByteArray(charset)
        }
        writeEncryptedBytes(key, toByteArray)
    }

    /**
     * Keeps one relay per listener. Registering the same listener again reuses the relay already
     * stored, and the manager registration happens outside the map lock.
     */
    fun registerAvailabilityListener(executor: Executor?, listener: AvailabilityListener?) {
        val wrapper: CameraHandlerHolder = secondary as CameraHandlerHolder
        synchronized(wrapper.callbacks) {
            var listener2: AvailabilityRelay? = wrapper.callbacks[listener] as AvailabilityRelay?
            if (listener2 == null) {
                listener2 = AvailabilityRelay(executor, listener)
                wrapper.callbacks[listener] = listener2
            }
            listener2
        }!!.let {
            (primary as CameraManager).registerAvailabilityCallback(it, wrapper.handler)
        }
    }

    fun unregisterAvailabilityListener(listener: CameraManager.AvailabilityCallback?) {
        var orNull: AvailabilityRelay? = null
        if (listener != null) {
            val wrapper: CameraHandlerHolder = secondary as CameraHandlerHolder
            synchronized(wrapper.callbacks) {
                orNull = wrapper.callbacks.remove(listener) as AvailabilityRelay?
            }
        }
        // Sets the relay's disabled flag under the relay's own lock before detaching it from the
        // manager.
        orNull?.let { synchronized(it.lock) { it.disabled = true } }
        orNull?.let { (primary as CameraManager).unregisterAvailabilityCallback(it) }
    }

    /**
     * Each remote-config listener callback writes one formatted line to the TaggedLogger held in
     * primary.
     */
    override fun logActualTimeout(dataId: DataId?) {
        (primary as TaggedLogger).log("onWaitForActualTimeout: $dataId")
    }

    fun checkMultiValueEntry(key: NodeKey?) {
        val s = (secondary as HashTable).get(key) ?: return
        if (s !is ValueList) throw ClassCastException()
        // a stored value can never be of the expected type
        if (s.size > 0) {
            throw ClassCastException()
        }
    }

    override fun logResponseSuccess(dataId: DataId?) {
        (primary as TaggedLogger).log("onResponseSuccess: $dataId")
    }

    /**
     * Each map is copied while holding that map's own lock, so the loops run on snapshots without
     * holding either lock. When b is true every entry is acted on; otherwise only entries whose
     * value is true.
     */
    fun notifyListeners(b: Boolean, code: Status?) {
        val hashMap = synchronized(primary as Map<*, *>) { HashMap(primary as Map<Any?, Any?>) }
        val hashMap2 = synchronized(secondary as Map<*, *>) { HashMap(secondary as Map<Any?, Any?>) }
        for (entry2 in hashMap.entries) {
            if (b || entry2.value as Boolean) {
                entry2.key!!
                throw ClassCastException()
            }
        }
        for (entry2 in hashMap2.entries) {
            if (b || entry2.value as Boolean) {
                (entry2.key as TaskSource).fail(ApiException(code!!))
            }
        }
    }

    override fun forwardItem(a: SubscriptionHandle?) {
        (primary as ResultObserver).forwardItem(a)
    }

    override fun logCacheHit(dataId: DataId?, outdated: Boolean) {
        (primary as TaggedLogger).log("onCacheHit: dataId: $dataId, outdated: $outdated")
    }

    override fun logCacheMiss(dataId: DataId?) {
        (primary as TaggedLogger).log("onCacheMiss: $dataId")
    }

    /**
     * Here the data id arrives as a plain string, not a DataId.
     */
    override fun logGetDataError(dataId: String?, throwable: Throwable?) {
        (primary as TaggedLogger).log("onGetDataError: throwable: $throwable, data: $dataId")
    }

    override fun logWaitForActualTime(dataId: DataId?) {
        (primary as TaggedLogger).log("onWaitForActualOnTime: $dataId")
    }

    /**
     * Steps forward through the boundaries until the character at a boundary is not whitespace.
     * Reaching the end of the text or DONE (-1) returns -1. For "ab  cd" with boundaries 0, 2, 4
     * and 6, starting at 0 gives 2 (a space) and then 4 ('c'), so the result is 4.
     */
    override fun findNextNonWhitespaceForward(a: Int): Int {
        val text = primary as CharSequence
        var position = a
        do {
            position = (secondary as BreakIterator).following(position)
            if (position == -1 || position == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[position]))
        return position
    }

    /**
     * Steps backward, testing the character just before each boundary. Reaching 0 or DONE returns
     * -1. For "ab  cd" from 6: 4 has a space before it, then 2 has 'b' before it, so the result is
     * 2.
     */
    override fun findNextNonWhitespaceBackward(a: Int): Int {
        var position = a
        do {
            position = (secondary as BreakIterator).preceding(position)
            if (position == -1 || position == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    /**
     * Besides the log line, the parse exception goes to the ErrorReporter in secondary as a parse
     * error.
     */
    override fun logResponseParseException(dataId: DataId?, exception: ResponseParseException?) {
        (primary as TaggedLogger).log("onResponseParseException: dataId: $dataId, exception: $exception")
        (secondary as ErrorReporter).report(exception, ErrorType.OMICRON_PARSE_ERROR)
    }

    override fun logResponseException(dataId: DataId?, throwable: Throwable?) {
        (primary as TaggedLogger).log("onResponseException: dataId: $dataId, exception: $throwable")
    }

    override fun logResponseNotModified(dataId: DataId?) {
        (primary as TaggedLogger).log("onResponseNotModified: $dataId")
    }

    override fun logConfigRequestEnded(requestId: Int) {
        (primary as TaggedLogger).log("onConfigRequestEnded: $requestId")
    }

    override fun logConfigRequestFailed(exception: Throwable?) {
        (primary as TaggedLogger).log("onConfigRequestFailedWithException: $exception")
    }

    /**
     * The !! throws NullPointerException for a null config instead of logging "null".
     */
    override fun logConfigReceived(newConfig: String?) {
        (primary as TaggedLogger).log("onConfigReceivedFromNetwork: ${newConfig!!}")
    }

    /**
     * Ends the animator at once, then logs the cancelled operation at level 2, matching the Log.v
     * call, when that level is enabled.
     */
    override fun onCancel() {
        (primary as Animator).end()
        val v = 2
        if (FragmentManagerCore.isLoggable(v)) {
            Log.v("FragmentManager", "Animator from operation " + (secondary as TransitionOperation) + " has been canceled.")
        }
    }

    /**
     * Both branches forward the error to the observer in primary. A null throwable throws
     * NullPointerException.
     */
    override fun onError(throwable: Throwable?) {
        when (kind) {
            4 -> {
                (primary as ResultObserver).onError(throwable!!)
            }
            else -> {
                (primary as ResultObserver).onError(throwable!!)
            }
        }
    }

    /**
     * Only kind 9 reacts to a failure; every other kind ignores it.
     */
    override fun onFailure(a: Throwable) {
        when (kind) {
            9 -> {
                (primary as ResultCompleter).fail(a)
            }
        }
    }

    /**
     * For kinds 4 and 5, each value produces exactly one downstream call: onSuccess if the action
     * or mapper returns, onError if it throws. An exception thrown by the downstream onSuccess
     * itself is outside runCatching and propagates to the caller.
     */
    override fun onSuccess(a: Any?) {
        when (kind) {
            4 -> {
                val h = primary as ResultObserver
                val cacheStopper = secondary as PeekingSource
                // Kind 4 runs the side action for its effect only and then passes the original
                // value on unchanged.
                val runWithParams = runCatching {
                    (cacheStopper.action as (Any?) -> Any?).invoke(a)
                    Unit
                }
                if (runWithParams.isSuccess) {
                    h.onSuccess(a)
                }
                val a5 = runWithParams.exceptionOrNull()
                if (a5 != null) {
                    h.onError(a5)
                }
            }
            5 -> {
                val h2 = primary as ResultObserver
                val inFlightFetchCallbacks = secondary as MappingSource
                // Kind 5 passes on the mapper's result instead of the original value.
                val runWithParams = runCatching {
                    (inFlightFetchCallbacks.mapper as (Any?) -> Any?).invoke(a)
                }
                if (runWithParams.isSuccess) {
                    h2.onSuccess(runWithParams.getOrNull())
                }
                val a52 = runWithParams.exceptionOrNull()
                if (a52 != null) {
                    h2.onError(a52)
                }
            }
            // Kind 9 completes with the OperationResult stored in secondary, not with the value
            // received here.
            9 -> {
                (primary as ResultCompleter).complete(secondary as OperationResult?)
            }
            else -> {
                val controller = secondary as CameraController
                controller.releasingSessions.remove(primary as CaptureSession?)
                // Control goes on to the close check for state indices 1 and 4, for 5, and for 6
                // only when errorCode is non-zero. Any other index returns early. For example,
                // index 6 with errorCode 0 returns without closing.
                val operatingState = States.indexOf(controller.state)
                if (operatingState != 1 && operatingState != 4) {
                    if (operatingState != 5) {
                        if (operatingState != 6 || controller.errorCode == 0) {
                            return
                        }
                    }
                    controller.debugLog("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }
                // The device is closed only after the last releasing session is gone. Clearing the
                // field afterwards stops a later completion from closing it a second time.
                if (controller.releasingSessions.isEmpty() && controller.cameraDevice != null) {
                    controller.debugLog("closing camera", null)
                    controller.cameraDevice!!.close()
                    controller.cameraDevice = null
                }
            }
        }
    }

    override fun logConfigRequestStarted(requestId: String?) {
        (primary as TaggedLogger).log("onConfigRequestStarted: ${requestId!!}")
    }

    override fun findNextNonWhitespaceSkipForward(a: Int): Int {
        var position = a
        do {
            position = (secondary as BreakIterator).preceding(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position]))
        return position
    }

    override fun findNextNonWhitespaceSkipBackward(a: Int): Int {
        var position = a
        do {
            position = (secondary as BreakIterator).following(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    override fun logResponseError(dataId: DataId?, statusCode: Int) {
        (primary as TaggedLogger).log("onResponseError: dataId: $dataId, statusCode: $statusCode")
    }

    override fun toString(): String {
        // Only kind 12 prints its preferred qualities and fallback; every other kind uses the
        // default text.
        return when (kind) {
            12 -> {
                "QualitySelector{preferredQualities=" + primary + ", fallbackStrategy=" + secondary + "}"
            }
            else -> super.toString()
        }
    }

    override fun logCacheUpdated(dataId: DataId?) {
        (primary as TaggedLogger).log("onCacheUpdated: $dataId")
    }

    /**
     * Runs the scroll at UserInput priority with a block bound to this wrapper. The
     * COROUTINE_SUSPENDED marker is returned unchanged so the calling coroutine suspends; any
     * other result becomes Unit.
     */
    override fun emitUserInput(p0: DragAction?, continuation: DragContinuation?): Any? {
        val scrollLogic = secondary as ScrollLogic
        val block = ScrollBlock(this, p0, null)
        val result = scrollLogic.scroll(MutatePriority.UserInput, block, continuation)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    /**
     * Clearing primary makes a second call return early. cancel(true) also interrupts the future's
     * task if it is already running.
     */
    fun cancelPendingTask() {
        val handle = primary as ScheduledTaskHandle? ?: return
        (handle.cancelled as AtomicBoolean).set(true)
        (handle.future as ScheduledFuture<*>).cancel(true)
        primary = null
    }

    @Throws(IOException::class)
    override fun createCodec(configuration: CodecConfiguration?): AsyncCodecAdapter? {
        val codecName = (configuration!!.codecInfo as CodecInfo).name
        var autoClearedValue: AsyncCodecAdapter? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val enqueuer = BufferEnqueuer(codec, (secondary as ThreadSupplier).get() as HandlerThread)
            autoClearedValue = AsyncCodecAdapter(codec, (primary as ThreadSupplier).get() as HandlerThread, enqueuer, configuration.controller as ScheduledTaskHandle?)
            Trace.endSection()
            val surface = configuration.surface as Surface?
            val flags = if (surface == null && (configuration.codecInfo as CodecInfo).detachedSurfaceSupported && Build.VERSION.SDK_INT >= 35) 8 else 0
            AsyncCodecAdapter.configure(autoClearedValue, configuration.mediaFormat as MediaFormat?, surface, configuration.crypto as MediaCrypto?, flags)
            return autoClearedValue
        } catch (b: Exception) {
            // If the adapter was never built, only the raw codec is released; once it exists, the
            // adapter's release is used. The exception is then rethrown unchanged.
            if (autoClearedValue == null) {
                codec?.release()
            } else {
                autoClearedValue.release()
            }
            throw b
        }
    }

    /**
     * Posts a task built from this wrapper and the counters to the handler in primary. When
     * primary is null, nothing is posted.
     */
    fun postToHandler(task: DecoderCounters?) {
        synchronized(task!!) {
        }
        (primary as Handler?)?.post(ep(19, this, task))
    }
}
