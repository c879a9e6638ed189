/*
 * Runs one of thirty small tasks as a zero-argument function, chosen by `field1`, with `field2`
 * and `field3` cast to whatever that task needs. The tasks cover TLS socket factory setup, cached
 * trust holders, AES-GCM decryption from the Android key store, payment discount checks and
 * request building, a walk over a layout node's chain, graphics-layer shape and clip tracking,
 * accessibility bounds refresh after scrolling, file paths, and reactive subscription and timeout
 * handling. Each branch returns its result, or `Unit` when it acts only by side effect. A
 * mismatched field type fails with a cast exception when the task runs.
 */
package app.network

import android.app.job.JobParameters
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import app.bounds.Found
import app.call.CallHolder
import app.collection.NodeStack
import app.datastore.Named
import app.device.Host
import app.geometry.RectFactory
import app.graphics.GraphicsLayerScope
import app.info.Logger2
import app.input.Binder
import app.input.Event
import app.layout.DrawModifierNode
import app.layout.Kind
import app.layout.LayoutNode
import app.layout.Measured
import app.layout.NodeChain
import app.measure.MeasureScope
import app.modifier.DefaultModifier
import app.payment.AccountStatus
import app.payment.Accrual
import app.payment.ActivityHost
import app.payment.AnonymousSessionDependencies
import app.payment.SelectionAvailable
import app.payment.CouponSelected
import app.payment.Discount
import app.payment.DiscountSelectionParams
import app.payment.PaymentRequestFactory
import app.payment.PostRequest
import app.payment.PublicKey2
import app.payment.PurchaseBranding
import app.payment.RepositoryHolder
import app.payment.RequestDependencies
import app.payment.SignatureComponents
import app.payment.SignatureResponseDto
import app.payment.store
import app.payment.UpdateDiscountSelectionUseCase
import app.payment.Withdraw
import app.platform.DragState
import app.platform.Owner
import app.platform.Touch
import app.request.Request
import app.request.handle
import app.rx.Cancellable
import app.rx.Disposable2
import app.rx.Emitter
import app.rx.Holder2
import app.rx.Timeout
import app.rx.disposables.Disposable
import reactive.CallbackEmitter
import reactive.DelayedSource
import reactive.DispatchSource
import reactive.FrameCalculation
import app.rx.operators.TimeoutSource
import app.semantics.NodeCoordinator
import app.semantics.Slot
import app.sheet.Sheet
import app.state.Source
import app.tls.ClientFactory
import app.tls.ClientKey
import app.tls.TrustHolder
import app.tracer.DropsFile
import app.ui.Node
import app.unit.SizeConversions
import java.io.File
import java.io.IOException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.X509TrustManager
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import ru.rustore.sdk.metrics.internal.presentation.SendMetricsEventJobService
import ru.rustore.sdk.pay.model.RuStorePaymentException

class SwitchTask(
    @JvmField val field1: Int,
    @JvmField val field2: Any?,
    @JvmField val field3: Any?,
) : Lambda<Any?>(0), () -> Any? {

    override operator fun invoke(): Any? {
        // Values 0 to 28 pick a task; any other value falls through to the timeout branch at the
        // end.
        when(field1) {
            0 -> {
                val block = field2 as (Any?) -> Result<Any?>
                // Returns whatever the wrapped function returns, so the `Result` is passed through
                // unchanged.
                return block.invoke(field3)
            }

            1 -> {
                val block = field2 as (Any?) -> Result<Any?>
                val holder = field3 as CallHolder
                // Same as task 0, except the argument is read from the holder at call time.
                return block.invoke(holder.argument)
            }

            2 -> {
                val service = field2 as SendMetricsEventJobService
                val params = field3 as JobParameters
                if (!service.e) {
                    service.jobFinished(params, false)
                }
                return Unit
            }

            3 -> {
                val sheet = field2 as Sheet
                val node = field3 as Node
                sheet.process(node)
                return Unit
            }

            4 -> {
                val logger = field2 as Logger2
                // Asks for TLS 1.3 first and falls back to the generic "TLS" protocol name; it
                // fails only when neither is available, logging the error and then throwing an
                // `IOException`.
                val sslContext = try {
                    SSLContext.getInstance("TLSv1.3")
                } catch(ignored: NoSuchAlgorithmException) {
                    try {
                        SSLContext.getInstance("TLS")
                    } catch(e: NoSuchAlgorithmException) {
                        logger.error("TLS algorithm not available", e)
                        throw IOException("Failed to create SSL context", e)
                    }
                }
                val trustManager = (field3 as TrustHolder).trustManager
                // An empty key manager array means the context presents no client certificate;
                // trust decisions come only from the holder's trust manager.
                val km = emptyArray<KeyManager>()
                sslContext.init(km, arrayOf<X509TrustManager>(trustManager), SecureRandom())
                return sslContext.socketFactory
            }

            5 -> {
                val factory = field2 as ClientFactory
                val key = ClientKey(factory.context.applicationContext, factory.config, factory.logger)
                val cache = ClientFactory.cache
                val logger = field3 as Logger2
                // One trust holder is shared per client key.
                synchronized(cache) {
                    // Holding the lock makes the lookup and the insert one step, so concurrent
                    // callers with equal keys get the same holder instead of building two.
                    var holder = cache.get(key) as TrustHolder?
                    if (holder == null) {
                        holder = TrustHolder(ClientFactory.certificates(factory), factory.config, logger)
                        cache.put(key, holder)
                    }
                    return holder
                }
            }

            6 -> {
                val encodedText = field2 as String?
                var plaintext: String? = null
                if(encodedText != null) {
                    val result = runCatching {
                        val combinedCtBytes = Base64.decode(encodedText, Base64.NO_WRAP)
                        // The first byte holds the IV length, the IV follows, then the ciphertext with tag.
                        val ivLength = (combinedCtBytes[0].toInt() and 0xFF) + 1
                        // Example: if the first byte is 12, `ivLength` becomes 13, the IV is bytes
                        // 1 to 12 (12 bytes), and the ciphertext with its tag starts at index 13.
                        val iv = combinedCtBytes.copyOfRange(1, ivLength)
                        val ciphertextWithTag = combinedCtBytes.copyOfRange(ivLength, combinedCtBytes.size)

                        val cipher = Cipher.getInstance("AES/GCM/NoPadding")

                        val keyStore = KeyStore.getInstance("AndroidKeyStore")
                        keyStore.load(null)
                        // Loads the key entry stored under this alias; a missing entry or an entry
                        // of another type fails the cast and ends up in the catch below.
                        val secretKeyEntry = keyStore.getEntry("SecretKeyMarker", null) as KeyStore.SecretKeyEntry

                        val secretKey = secretKeyEntry.secretKey

                        // A 128-bit tag length means `doFinal` checks the trailing 16 bytes as the
                        // GCM tag and throws if it does not match.
                        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))

                        val plainBytes = cipher.doFinal(ciphertextWithTag)
                        String(plainBytes, Charsets.UTF_8)
                    }
                    // Any failure in decoding, key lookup or decryption is replaced by one generic
                    // payment exception, so the original cause is not passed on.
                    if(result.exceptionOrNull() != null) {
                        throw RuStorePaymentException.RuStorePaymentCommonException("Error occurred during decryption.")
                    }
                    plaintext = result.getOrNull()
                }
                // A null input returns null without touching the key store.
                return plaintext
            }

            7 -> {
                val useCase = field2 as UpdateDiscountSelectionUseCase
                val params = field3 as DiscountSelectionParams
                // Validation reads only the cached discount, so it fails whenever that cache is
                // empty.
                val discount = useCase.discountRepository.cachedDataSource.discount ?: throw RuStorePaymentException.RuStorePaymentCommonException("Discount not available")
                // A coupon may be chosen only when the coupon state is `SelectionAvailable` or
                // `CouponSelected`; a null `couponId` skips this check.
                if(params.couponId != null) {
                    if(!(discount.coupons is SelectionAvailable) && !(discount.coupons is CouponSelected)) throw RuStorePaymentException.RuStorePaymentCommonException("Coupons selection is unavailable")
                }
                // A bonus amount of zero means no bonus change and skips the check; any other
                // amount needs a `Withdraw` or `Accrual` bonus state.
                if(params.bonusAmount != 0) {
                    if(!(discount.bonuses is Withdraw) && !(discount.bonuses is Accrual)) throw RuStorePaymentException.RuStorePaymentCommonException("Bonuses selection is unavailable")
                }
                // Success is signalled only by not throwing.
                return Unit
            }

            8 -> {
                val factory = field2 as PaymentRequestFactory
                val purchaseStore = factory.purchaseStore
                // Clears the cached invoice, product and purchase and resets branding before a new
                // payment request, so no earlier purchase data carries over.
                purchaseStore.invoiceCache.reference.set(null)
                purchaseStore.productCache.reference.set(null)
                purchaseStore.purchaseCache.reference.set(null)
                purchaseStore.brandingHolder.branding = PurchaseBranding(false)
                // The given host is returned unchanged once the reset is done.
                return field3 as ActivityHost
            }

            9 -> {
                val response = field3 as ActivityHost
                val responseJson = JSONObject(response.body)
                val signatureKeyId = responseJson.getString("signatureKeyId")
                val signature = responseJson.getString("signature")
                // The body is taken as raw JSON text and escaped slashes are restored, for example
                // "a\/b" becomes "a/b"; `getString` throws if either signature field is missing.
                val body = responseJson.get("body").toString().replace("\\/", "/")
                return SignatureResponseDto(signatureKeyId, signature, body)
            }

            10 -> {
                val repository = (field2 as RepositoryHolder).repository
                val keyId = field3 as String
                val key = repository.store.preferences.getString(keyId, null)
                // Returns null when no key is stored under this id; otherwise it pairs the id with
                // the stored value.
                return key?.let { PublicKey2(keyId, it) }
            }

            11 -> {
                val dependencies = field2 as RequestDependencies
                val localUserId = field3 as String?
                val params = buildMap<String, Any?> {
                    put("packageName", dependencies.context.packageName)
                    put("signature", dependencies.appSignatureFactory.signature())
                    // The local user id is included only when it is known; otherwise the body has
                    // just the package name and signature.
                    if(localUserId != null) {
                        put("localUserId", localUserId)
                    }
                }
                // Removes every backslash from the serialized JSON, not only the escapes before
                // slashes.
                val body = JSONObject(params).toString().replace("\\", "")
                // The pair holds the base URL and a POST to the anonymous token path with no extra
                // headers.
                return Pair("https://api-m.rustore.ru/", PostRequest("v2/monetization/api/token/anonymous", body, emptyMap()))
            }

            12 -> {
                val logger = field2 as Logger2
                val request = field3 as Request
                return logger.handle(request)
            }

            13 -> {
                val layoutNode = field2 as LayoutNode
                val config = field3 as Ref.ObjectRef<NodeCoordinator>
                val nodes = layoutNode.nodes
                // Visits every node of kind 8, expanding delegating nodes through a stack.
                if((nodes.tail.aggregateKindSet and 8) != 0) {
                    var entry: Node? = nodes.head
                    while(entry != null) {
                        if((entry.kindSet and 8) != 0) {
                            var stack: NodeStack? = null
                            var node: Node? = entry
                            while(node != null) {
                                // Draw modifier nodes write into the current coordinator; a
                                // clearing node first swaps in a fresh coordinator, so later nodes
                                // write to that one.
                                if(node is DrawModifierNode) {
                                    if(node.clearsDescendants()) {
                                        val cleared = NodeCoordinator()
                                        config.element = cleared
                                        cleared.isClearing = true
                                    }
                                    if(node.mergesDescendants()) {
                                        config.element.isMerging = true
                                    }
                                    node.applyTo(config.element)
                                } else if((node.kindSet and 8) != 0 && node is Kind) {
                                    var delegate = node.delegate
                                    var count = 0
                                    while(delegate != null) {
                                        if((delegate.kindSet and 8) != 0) {
                                            ++count
                                            // The first matching delegate replaces the current
                                            // node. When a second one turns up, both the current
                                            // node and every further match go on the stack,
                                            // growing from an initial capacity of 16.
                                            if(count == 1) {
                                                node = delegate
                                            } else {
                                                if(stack == null) {
                                                    stack = NodeStack(arrayOfNulls<Node>(16))
                                                }
                                                if(node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.next
                                    }
                                    // With exactly one matching delegate the loop goes straight on
                                    // with it and does not pop; with zero or several matches, the
                                    // next node comes from the stack.
                                    if(count == 1) {
                                        continue
                                    }
                                }
                                // Popping an empty or absent stack yields null, which ends the
                                // inner walk; the outer loop then moves on to the next entry in
                                // the chain.
                                node = NodeChain.pop(stack)
                            }
                        }
                        entry = entry.child
                    }
                }
                return Unit
            }

            14 -> {
                val block = field2 as (GraphicsLayerScope) -> Unit
                val scope = Measured.graphicsLayerScope
                block.invoke(scope)
                val coordinator = field3 as Measured
                // The block fills a shared scope, and the result is compared with the values saved
                // on the coordinator to see what changed.
                val sameShape = coordinator.lastShape == scope.shape
                val clip = scope.clip
                val clipChanged = coordinator.lastClip != clip
                if(!sameShape || clipChanged) {
                    coordinator.lastShape = scope.shape
                    coordinator.lastClip = clip
                    // The layer is invalidated only after the first run, and only when the clip
                    // flag changed or clipping is on and the shape changed. For example, a new
                    // shape with clipping off is stored but causes no invalidation.
                    if(coordinator.initialized && (clipChanged || clip && !sameShape)) {
                        coordinator.layoutNode.invalidateLayer()
                    }
                }
                // Marks the first run as done, so only later changes can invalidate the layer.
                coordinator.initialized = true
                // The outline is recomputed on every call from the current size, layout direction
                // and density, even when the shape is unchanged.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                return Unit
            }

            15 -> {
                (field2 as Ref.ObjectRef<Any?>).element = NodeChain.currentValueOf((field3 as MeasureScope), DefaultModifier.key)
                return Unit
            }

            16 -> {
                val context = field2 as Context
                val name = field3 as String
                // For example, the name "net" gives "tracer-lite-net/drops.json" under the app's
                // cache directory.
                val file = context.cacheDir.resolve("tracer-lite-".plus(name)).resolve("drops.json")
                return DropsFile(file)
            }

            17 -> {
                return Touch.handleKeyEvent((field2 as Touch), (field3 as KeyEvent))
            }

            18 -> {
                val touch = field2 as Touch
                val event = field3 as MotionEvent
                return Touch.handleMotionEvent(event, touch)
            }

            19 -> {
                val owner = field3 as Owner
                val scope = field2 as DragState
                val horizontalRange = scope.horizontalRange
                val verticalRange = scope.verticalRange
                val oldHorizontal = scope.oldHorizontalValue
                val oldVertical = scope.oldVerticalValue
                // A range or old value that is missing counts as no movement. For example, an old
                // value of 10 and a current value of 25 give a delta of 15.
                val deltaX = if(horizontalRange != null && oldHorizontal != null) horizontalRange.value.invoke() - oldHorizontal else 0f
                val deltaY = if(verticalRange != null && oldVertical != null) verticalRange.value.invoke() - oldVertical else 0f
                // Bounds, redraw and subtree updates happen only when either axis actually moved.
                if(deltaX != 0f || deltaY != 0f) {
                    val virtualId = owner.toVirtualId(scope.semanticsNodeId)
                    // The focused nodes' screen bounds are refreshed because scrolling moves them;
                    // a focus id missing from the current nodes skips the refresh for that node.
                    val accessibilityFocused = owner.currentNodes().get(owner.accessibilityFocusId) as Slot?
                    if(accessibilityFocused != null) {
                        try {
                            val info = owner.accessibilityFocusInfo
                            if(info != null) {
                                info.nodeInfo.setBoundsInScreen(owner.boundsOf(accessibilityFocused))
                            }
                        } catch(e: IllegalStateException) {
                            // Bounds stay unchanged when they cannot be computed.
                        }
                    }
                    val inputFocused = owner.currentNodes().get(owner.inputFocusId) as Slot?
                    if(inputFocused != null) {
                        try {
                            val info = owner.inputFocusInfo
                            if(info != null) {
                                info.nodeInfo.setBoundsInScreen(owner.boundsOf(inputFocused))
                            }
                        } catch(e: IllegalStateException) {
                            // Bounds stay unchanged when they cannot be computed.
                        }
                    }
                    // Redraws the view so the focus highlights follow the new bounds.
                    owner.view.invalidate()
                    val scrolled = owner.currentNodes().get(virtualId) as Slot?
                    if(scrolled != null) {
                        val entry = scrolled.entry
                        if(entry != null) {
                            val layoutNode = entry.layoutNode
                            if(layoutNode != null) {
                                if(horizontalRange != null) {
                                    // The ranges are stored under the virtual id so the subtree
                                    // change event sent next can report the scroll positions.
                                    owner.pendingHorizontalRanges.set(virtualId, horizontalRange)
                                }
                                if(verticalRange != null) {
                                    owner.pendingVerticalRanges.set(virtualId, verticalRange)
                                }
                                owner.sendSubtreeChange(layoutNode)
                            }
                        }
                    }
                }
                // The old values are updated whether or not anything moved, so the next call
                // measures its delta from the present values; on the first call they are null and
                // the delta is zero.
                if(horizontalRange != null) {
                    scope.oldHorizontalValue = horizontalRange.value.invoke()
                }
                if(verticalRange != null) {
                    scope.oldVerticalValue = verticalRange.value.invoke()
                }
                return Unit
            }

            20 -> {
                val host = field2 as Host
                val projection = arrayOf(
                        "device_id_column"
                )
                // Queries the given URI for just that one column, with no selection, sort order or
                // cancellation signal.
                return host.context.contentResolver.query(field3 as Uri, projection, null, null, null, null)
            }

            21 -> {
                (field2 as Binder).onEvent.invoke(field3 as Event)
                return Unit
            }

            22 -> {
                val holder = field2 as Ref.ObjectRef<Any?>
                val source = field3 as Source
                holder.element = source.read()
                return Unit
            }

            23 -> {
                val boundsProvider = field2 as (() -> Found?)?
                if(boundsProvider != null) {
                    // A non-null result from the provider wins, and the coordinator is not
                    // consulted.
                    boundsProvider.invoke()?.let {
                        return it
                    }
                }
                var coordinator: Measured? = field3 as Measured
                // A coordinator whose chain tail is not attached yields null instead of bounds.
                if(!coordinator!!.tail().isAttached) {
                    coordinator = null
                }
                var bounds: Any? = null
                if(coordinator != null) {
                    // The bounds start at the origin and take the coordinator's size.
                    bounds = RectFactory.rect(0L, SizeConversions.toSize(coordinator.size))
                }
                return bounds
            }

            24 -> {
                val context = field2 as Context
                val name = (field3 as Named).name
                val fileName = name.plus(".preferences_pb")
                // For example, the name "settings" gives "datastore/settings.preferences_pb" under
                // the app's files directory.
                return File(context.applicationContext.filesDir, "datastore/".plus(fileName))
            }

            25 -> {
                ((field2 as Holder2).target as Emitter).setCancellable(field3 as Cancellable)
                return Unit
            }

            26 -> {
                (field2 as CallbackEmitter).emitSuccess(field3)
                return Unit
            }

            27 -> {
                val disposable = field2 as Disposable2
                // A disposable already disposed before this runs is never subscribed.
                if(!disposable.disposed.get()) {
                    (field3 as DelayedSource).subscribe(disposable)
                }
                return Unit
            }

            28 -> {
                (field2 as DispatchSource).upstream.subscribe(field3 as FrameCalculation)
                return Unit
            }

            else -> {
                val source = field3 as TimeoutSource
                val timeout = field2 as Timeout
                // `getAndSet(null)` lets only one caller take the pending disposable, so it is
                // disposed at most once.
                val pending = timeout.pending.getAndSet(null) as Disposable?
                if(pending != null) {
                    pending.dispose()
                }
                val message = "No value after timeout " + source.timeoutMillis + " " + TimeUnit.MILLISECONDS
                // The message includes the configured timeout and its unit, and the error is sent
                // after the pending work is disposed.
                timeout.onError(TimeoutException(message))
                return Unit
            }
        }
    }
}
