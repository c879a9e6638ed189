/*
 * One class fills many callback and helper roles. Each constructor records a kind number in
 * preissued_rule and stores one collaborator in subject. Each method that uses subject casts it to
 * the one type it needs, so only the methods that match the constructor used will work, and the
 * others fail with ClassCastException. The Int constructor chooses subject from the kind, and its
 * default RequestQueue is the queue that cancelRequests and resumeAll drain. The transform methods
 * share a PackageRepository subject and run translate, rotate and scale in an order that pivots
 * them about a point.
 */
package app.core3

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.util.Log
import android.view.View
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.CancellationException
import ru.rustore.sdk.pay.model.ProductPurchaseResult
import androidx.camera.core.impl.Quirks
import app.capture.CaptureCallback
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import app.checks.Checks
import app.compat.SharedHelpers
import app.config.SessionConfig
import app.dynamicrange.DynamicRangeDefaults
import app.dynamicrange.DynamicRangeProfilesWrapper
import app.encoder.ConfigureCompleter
import app.fragments.FragmentHost
import app.fragments.HostCallbacks
import app.fragments.PendingSender
import com.google.common.util.concurrent.FutureCallback
import app.geometry.ShapeChecks
import app.geometry.TransformOps
import app.inject.Callback
import app.inject.DelegateScope
import app.listener.ListenerCallback
import app.logging.CameraLog
import app.media.PackageRepository
import app.observer.ObserverCallback
import app.options.OptionsBuilder
import app.outcome.DelegateResult
import app.payment.PurchaseIds
import app.platform.LegacyImpl
import app.playback.SessionEvents
import app.playback.SessionException
import app.preconditions.StateChecks
import app.queue.RequestQueue
import app.quirks.DeviceQuirksHolder
import app.request.DelegateRequest
import app.requests.PendingRequest
import app.result.ActionCallback
import app.result.ActionResult
import app.scheme.SchemeIds
import app.session.SessionCallback
import app.state.Counter
import app.storage.FlagStorage
import app.swipe.DismissFlag
import app.text.TextHolder
import app.waiters.ActiveWaiter
import app.waiters.Waiter
import app.zoom.ViewCallback

class DelegatingCallback
    : CaptureCallback, Callback, SessionCallback, ListenerCallback, ViewCallback, ObserverCallback,
    ActionCallback<Any?>, FutureCallback<Any?> {
    // Kind selector. Only onSuccess branches on it, and only for kind 6. The Int constructor also
    // uses it to decide what subject holds.
    @JvmField
    val preissued_rule: Int
    // Collaborator whose runtime type depends on the constructor used. It is null for kind 16, can
    // be null for kinds 25 and 26 when the device lacks the quirk, and can be null for kind 24
    // without the fps quirk.
    @JvmField
    var subject: Any? = null

    constructor(kind: Int, preissued_consent: Boolean) {
        preissued_rule = kind
    }

    constructor(storage: FlagStorage) {
        preissued_rule = 17
        subject = storage
    }


    // Builds subject from the kind alone: 16 leaves it null, 19 picks an implementation by API
    // level, 23 gets an empty HashMap, and 25 and 26 look up CameraX device quirks. Any other
    // value gets a RequestQueue.
    constructor(kind: Int) {
        preissued_rule = kind
        when (kind) {
            16 -> {
                subject = null
            }

            19 -> {
                // API 28 and above gets SharedHelpers(29), and older releases fall back to
                // LegacyImpl.
                subject = if (android.os.Build.VERSION.SDK_INT >= 28) SharedHelpers(29) else LegacyImpl()
            }

            23 -> {
                Counter(0)
                subject = HashMap<Any?, Any?>()
            }

            25 -> {
                // Quirks.get yields null when the device has no such quirk, so subject can be null
                // here.
                subject = (DeviceQuirksHolder.quirks.get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?)
            }

            26 -> {
                val quirk: ExtraCroppingQuirk? = (DeviceQuirksHolder.quirks.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?)
                subject = quirk
            }

            else -> {
                // The backing array starts with 16 slots (1 shl 4). cancelRequests and resumeAll
                // expect this queue as subject.
                val handler: RequestQueue = RequestQueue(arrayOfNulls<PendingRequest>(1 shl 4))
                subject = handler
            }
        }
    }
    // Stores the caller's collaborator as given. fromCharacteristics uses this constructor with
    // kind 18 and a profiles wrapper.
    constructor(kind: Int, observer: Any?) {
        preissued_rule = kind
        subject = observer
    }
    constructor(quirks: Quirks) {
        preissued_rule = 24
        // Keeps only the quirk's range, or null when the legacy AE fps quirk is absent.
        val quirk: AeFpsRangeLegacyQuirk? = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        subject = if (quirk != null) quirk.range else null
    }

    companion object {
        @JvmStatic
        fun fromCharacteristics(characteristics: CameraCharacteristicsCompat): DelegatingCallback {
            val sdk: Int = Build.VERSION.SDK_INT
            var result: DelegatingCallback? = null
            if (sdk >= 33) {
                val profiles: DynamicRangeProfiles? =
                    characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
                if (profiles != null) {
                    // The guard repeats the API 33 requirement of the wrapper, and inside this
                    // branch it always passes.
                    Checks.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdk >= 33,
                    )
                    result = DelegatingCallback(18, DynamicRangeProfilesWrapper(profiles))
                }
            }
            if (result == null) {
                return DynamicRangeDefaults.DEFAULT
            }
            return result
        }
    }

    override fun onCaptureResult(result: TotalCaptureResult) {}

    // Only kind 6 reacts, and it needs result to be a ProductPurchaseResult and subject an
    // ActiveWaiter. Every other kind ignores success.
    override fun onSuccess(result: Any?) {
        when (preissued_rule) {
            6 -> {
                val adSource: ProductPurchaseResult = result as ProductPurchaseResult
                val consent: ActiveWaiter = subject as ActiveWaiter
                // Resuming is skipped once the waiter is no longer active, so a cancelled or
                // already finished waiter is not resumed again.
                if (consent.isActive()) {
                    consent.resumeWith(Result.success(PurchaseIds(adSource.purchaseId.value, adSource.invoiceId.value)))
                }
            }
        }
    }
    override fun getMaxZoom(): Float {
        // Example: a reported maximum of 4.0 is returned as is, while a missing value or 0.5 both
        // yield 1.0. This matches getMinZoom, so the maximum never falls below the minimum.
        val range: Float? = (subject as CameraCharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (range == null) {
            return 1.0f
        }
        if (range < 1.0f) {
            return 1.0f
        }
        return range
    }

    override fun getMinZoom(): Float {
        return 1.0f
    }

    override fun getDelegateResult(observer: DelegateRequest): DelegateResult {
        return (subject as DelegateScope).getDelegateResult(observer)
    }

    override fun onDismissed(action: OptionsBuilder) {}

    override fun onIntentSenderResult(result: Any?) {
        val action: ActionResult = result as ActionResult
        val container: FragmentHost = subject as FragmentHost
        // Pending senders are taken oldest first, so each result pairs with the earliest launch
        // still waiting. An empty deque means nothing was started, and the result is logged and
        // dropped.
        val call: PendingSender? = container.pendingSenders.pollFirst() as PendingSender?
        if (call == null) {
            android.util.Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who: String? = call.who
        val configuration: Int = call.requestCode
        // The fragment is found by its who key. If no fragment matches, the result is logged and
        // not delivered.
        val fragment = container.store.findByWho(who)
        if (fragment == null) {
            android.util.Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.deliverActivityResult(configuration, action.resultCode, action.data)
    }

    override fun onDetach() {}

    // Consumes a one-shot dismiss flag. It always writes false back, and it returns true only if
    // the stored flag was true and the write reported success; a missing flag counts as false.
    // Example: stored true and a successful write give true, while stored true and a failed write
    // give false.
    suspend fun shouldDismiss(): Boolean {
        val observer: DismissFlag? = (subject as FlagStorage).read()
        val consent: Boolean = if (observer != null) observer.value else false
        val response: Boolean = (subject as FlagStorage).write(DismissFlag(false))
        return if (consent && response) response else false
    }

    override fun onViewSwiped(view: View): Boolean {
        val behavior: SwipeDismissBehavior<*> = subject as SwipeDismissBehavior<*>
        val canDismiss: Boolean = behavior.canSwipeDismissView(view)
        if (canDismiss) {
            // Layout direction 1 is right-to-left. With swipe direction 0 in RTL, or 1 in LTR, the
            // view slides left by its width; any other pair, including other direction values,
            // slides it right. Example: width 300, LTR and direction 1 give an offset of -300.
            val currentRetainStack: Boolean = view.layoutDirection == 1
            val configuration: Int = behavior.swipeDirection
            val roundUp: Int = if (configuration == 0 && currentRetainStack || configuration == 1 && !currentRetainStack) -view.width else view.width
            view.offsetLeftAndRight(roundUp)
            // The view is moved and made transparent before the listener runs. A null listener is
            // skipped, and the method still returns true.
            view.alpha = 0.0f
            val finalConsent = behavior.listener
            if (finalConsent != null) {
                finalConsent.onDismiss(view)
            }
            return true
        }
        return false
    }

    fun onFrameUpdate(callback: SessionEvents) {}

    // Counts the leading positions whose mapped offset is at most rule, capped at the text length.
    // Example: for rule 5 and text of length 10, getOffset of 1, 2, 3 and 4 gives 1, 2, 3 and 5,
    // but getOffset(5) is 6, so the result is 4.
    override fun findIndexForTime(rule: Int): Int {
        var toMessage: Int = 0
        val dictionary: CharSequence = (subject as TextHolder).text
        while (toMessage < dictionary.length && getOffset(toMessage + 1) <= rule) {
            toMessage++
        }
        return toMessage
    }

    // Cancels every queued request with the given exception. subject must be the RequestQueue made
    // by the Int constructor.
    fun cancelRequests(callback: CancellationException) {
        val array: RequestQueue = subject as RequestQueue
        val arraySize: Int = array.size
        // Waiters are copied into an array first, so the queue is not walked while cancellation
        // changes it. After all are cancelled the queue must be empty, or StateChecks.fail is
        // called.
        val target: Array<Waiter?> = arrayOfNulls<Waiter>(arraySize)
        for (continuations in 0 until arraySize) {
            target[continuations] = (array.items[continuations] as PendingRequest).waiter
        }
        for (index in 0 until arraySize) {
            target[index]!!.cancel(callback)
        }
        if (array.size == 0) {
            return
        }
        StateChecks.fail("uncancelled requests present")
    }

    fun getDefaultConfig(): SessionConfig? {
        return null
    }

    fun getEncoderSession(): SessionException {
        return subject as SessionException
    }

    // The configuration failure is logged first, then the ConfigureCompleter held in subject is
    // notified.
    override fun onFailure(t: Throwable) {
        CameraLog.warn("VideoEncoderSession", "VideoEncoder configuration failed.", t)
        (subject as ConfigureCompleter).onConfigureFailed()
    }

    fun getUuid(): UUID {
        return SchemeIds.DEFAULT_UUID
    }

    fun getPriority(): Int {
        return 1
    }

    // Reads the packed size as two float bit patterns, width in the high 32 bits and height in the
    // low 32. It subtracts the horizontal and vertical insets, stores the new size, then shifts
    // the origin by left and top. Example: 100 by 50 with left 10, right 10, top 5 and bottom 5
    // becomes 80 by 40, translated by (10, 5).
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        val transform: PackageRepository = subject as PackageRepository
        val number: TransformOps = transform.transformOps()
        val value: Float = java.lang.Float.intBitsToFloat((transform.packedSize() shr 32).toInt()) - (right + left)
        val value2: Float = java.lang.Float.intBitsToFloat((transform.packedSize() and 0xffffffffL).toInt()) - (bottom + top)
        val bounds: Long = (java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(value2).toLong() and 0xffffffffL)
        // A negative width or height, or NaN, fails this check and goes to
        // ShapeChecks.throwIllegalArgument.
        if (!(java.lang.Float.intBitsToFloat((bounds shr 32).toInt()) >= 0.0f &&
                java.lang.Float.intBitsToFloat((bounds and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            ShapeChecks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        transform.setPackedSize(bounds)
        number.translate(left, top)
    }

    fun flushPending() {
        (subject as HostCallbacks).manager.dispatchPending()
    }

    fun onFrame(callback: SessionEvents) {}

    fun hasFeature(impressionRecorder: String): Boolean {
        return false
    }

    // Resumes each queued waiter with Unit in queue order, then clears the queue. The size is read
    // once, before the loop.
    fun resumeAll() {
        val queue: RequestQueue = subject as RequestQueue
        val size: Int = queue.size
        for (i in 0 until size) {
            (queue.items[i] as PendingRequest).waiter.resumeWith(Result.success(Unit))
        }
        queue.clear()
    }

    // Example: offset 7 maps to 9, offset 9 maps to 12, and offsets 0 to 3 map to themselves.
    override fun getOffset(offset: Int): Int {
        // one extra position after the 3rd, 6th and 8th characters
        return (if (offset > 3) 1 else 0) + (if (offset > 6) 1 else 0) + (if (offset > 8) 1 else 0) + offset
    }

    // Rotates about a pivot: translate to the packed center (x high, y low), rotate, then
    // translate back, so the center stays fixed. Reversing this order would rotate about the
    // origin instead.
    fun rotateAround(center: Long, degrees: Float) {
        val radius: TransformOps = (subject as PackageRepository).transformOps()
        radius.translate(java.lang.Float.intBitsToFloat((center shr 32).toInt()), java.lang.Float.intBitsToFloat((center and 0xffffffffL).toInt()))
        radius.rotate(degrees)
        radius.translate(-java.lang.Float.intBitsToFloat((center shr 32).toInt()), -java.lang.Float.intBitsToFloat((center and 0xffffffffL).toInt()))
    }

    // Uses the same pivot pattern as rotateAround, but scales by phase horizontally and freq
    // vertically about center.
    fun translateAround(phase: Float, freq: Float, center: Long) {
        val orientation: TransformOps = (subject as PackageRepository).transformOps()
        orientation.translate(java.lang.Float.intBitsToFloat((center shr 32).toInt()), java.lang.Float.intBitsToFloat((center and 0xffffffffL).toInt()))
        orientation.scale(phase, freq)
        orientation.translate(-java.lang.Float.intBitsToFloat((center shr 32).toInt()), -java.lang.Float.intBitsToFloat((center and 0xffffffffL).toInt()))
    }

    fun translateBy(transform: Float, currentZoomRatio: Float) {
        (subject as PackageRepository).transformOps().translate(transform, currentZoomRatio)
    }
}
