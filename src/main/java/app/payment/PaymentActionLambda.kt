/*
 * Runs one of several unrelated bodies, chosen by caseIndex, behind a single one-argument function
 * object. Each body takes its argument from p0 and its three captured values from receiver,
 * payload and continuation. The bodies cover a signature verifier, an HTTPS request, saved-card
 * payment handling, a payment request source, node and view drawing, animation values, placement,
 * drag-and-drop and focus searches, and service-connection callbacks. Whoever builds an instance
 * has to store values of exactly the types that its case casts to, or invoke fails with
 * ClassCastException.
 */
package app.payment

import android.content.Context
import android.content.ServiceConnection
import android.os.IInterface
import android.os.RemoteException
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterExitState
import app.animation.EnterTransition
import app.animation.ExitTransition
import app.animation.ItemHolder
import app.animation.SharedElementScope
import app.animation.effects.AnimationLambda
import app.binding.ServiceBindings
import app.common.Extensions
import app.lambdas.IndexedLambda
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import app.service.connection.PendingRequest
import app.service.connection.ServiceCallbacks
import app.service.connection.ServiceConnector
import app.service.remote.RemoteCallback
import app.tasks.TaskCompletions
import androidx.compose.ui.Alignment
import app.ui.animation.AnimationOwner
import app.ui.draganddrop.DragAndDropManagerImpl
import app.ui.draganddrop.DragAndDropNode
import app.ui.dragevent.DragEvent
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.focus.FocusOwner
import app.ui.focus.FocusTargetNode
import app.ui.graphics.CanvasConversions
import app.ui.graphics.GraphicsLayerScope
import app.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.MeasureScope
import app.ui.layout.Placeable
import app.ui.layout.PlacementScope
import app.ui.node.DrawModifierNode
import app.ui.node.LayoutNode
import app.ui.node.LayoutNodeDrawScope
import app.ui.node.NodeOwners
import app.ui.node.TraversableNode
import app.ui.node.TraversalDecision
import app.ui.platform.ComposeHostView
import app.ui.util.DragEvents
import app.ui.viewinterop.ViewFactoryHolder
import reactive.CallbackEmitter
import reactive.CreateSource
import reactive.SourceFactory
import reactive.scheduler.Schedulers
import reactive.single.SingleOperators
import reactive.single.TransformSource
import reactive.single.WrappedSource
import java.net.URL
import java.security.Signature
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.pay.model.PurchaseId
import ru.rustore.sdk.pay.model.SdkTheme

// caseIndex selects which of the merged lambda bodies runs.
class PaymentActionLambda(
   @JvmField val receiver: Any?,
   @JvmField val payload: Any?,
   @JvmField val continuation: Any?,
   @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

   /**
    * Binds case 4: the draw node and its draw block are stored so that the block can later run
    * with that node set as the scope's current drawNode.
    */
   constructor(nodeDrawScope: LayoutNodeDrawScope, drawNode: DrawModifierNode, block: Function1<*, *>) :
      this(nodeDrawScope, drawNode, block as Lambda<*>, 4)

   /**
    * Binds case 12. focusTarget may be null, and then no visited node is treated as the starting
    * node to skip.
    */
   constructor(focusTarget: FocusTargetNode?, focusOwner: FocusOwner, onFound: Function1<*, *>) :
      this(focusTarget, focusOwner, onFound as Lambda<*>, 12)

   @Suppress("UNCHECKED_CAST")
   override fun invoke(p0: Any?): Any? {
      // Indexes 0 to 14 each have their own branch, and any other index falls through to the
      // Throwable branch at the end.
      return when (this.caseIndex) {
         0 -> {
            val callbackEmitter = p0 as CallbackEmitter
            val keyProvider = this.receiver as RuStoreKeyProvider
            val signingKey = this.payload as SigningKey
            val payload = this.continuation as String
            // Key parsing and every Signature call run inside runCatching, so a bad key or an
            // unsupported algorithm turns into a failure value instead of an exception thrown out
            // of invoke.
            val result = runCatching {
               val key = keyProvider.keyParser.parse(signingKey)
               // The Signature is only set up for verification over the UTF-8 bytes of payload,
               // and verify is not called here, so the emitted object still needs the signature
               // bytes passed to verify.
               val signature = Signature.getInstance("SHA256withRSA")
               signature.initVerify(key)
               signature.update(payload.toByteArray(Charsets.UTF_8))
               signature
            }
            // A Result is either a failure or a success, so exactly one of the two emits fires.
            val error = result.exceptionOrNull()
            if (error != null) {
               callbackEmitter.emitError(error)
            }
            if (result.isSuccess) {
               callbackEmitter.emitSuccess(result.getOrThrow())
            }
            Unit
         }
         1 -> {
            // The host and the endpoint are joined by plain concatenation, so any slash between
            // them has to come from one of the two strings.
            val resolvedHost = p0 as String
            val requestFactory = this.receiver as RequestFactory
            val request = this.payload as NetworkRequest
            val session = this.continuation as ResultSuccess
            val url = URL(resolvedHost + request.urlEndpoint)
            val httpsUrlConnection = url.openConnection() as HttpsURLConnection
            // Both timeouts are in milliseconds, so connecting and reading each give up after 30
            // seconds.
            httpsUrlConnection.connectTimeout = 30000
            httpsUrlConnection.readTimeout = 30000
            httpsUrlConnection.hostnameVerifier = UrlHostnameVerifier(url, 0)
            val responseMapper = requestFactory.responseMapper
            // The socket factory comes from requestFactory, so TLS setup is shared by every
            // request built here instead of being set per request.
            httpsUrlConnection.sslSocketFactory = requestFactory.sslSocketFactory
            httpsUrlConnection.requestMethod = request.method
            httpsUrlConnection.setRequestProperty("content-type", "application/json")
            httpsUrlConnection.setRequestProperty("RuStore-Payment-Token", session.token)
            val sdkInfo = requestFactory.sdkInfoProvider.getSdkInfo()
            httpsUrlConnection.setRequestProperty("Sdk-Version", "11.1.0")
            httpsUrlConnection.setRequestProperty("Sdk-Type", sdkInfo.type)
            httpsUrlConnection.setRequestProperty("Device-Id", requestFactory.deviceIdProvider.getDeviceId())
            // The version header is optional, and a null value from the provider leaves it out.
            val appVersion = requestFactory.packageNameProvider.appVersion.value as Long?
            if (appVersion != null) {
               httpsUrlConnection.setRequestProperty("App-Version", appVersion.toString())
            }

            // Only a DeviceTokenResult session adds the deviceId header, and an empty id is
            // treated as null, so an id of "" sends no header.
            val deviceTokenResult = session as? DeviceTokenResult
            if (deviceTokenResult != null) {
               var deviceId = deviceTokenResult.deviceId
               if (deviceId != null) {
                  if (deviceId.length <= 0) {
                     deviceId = null
                  }

                  if (deviceId != null) {
                     httpsUrlConnection.setRequestProperty("deviceId", deviceId)
                  }
               }
            }

            // Request headers are applied after the defaults, and setRequestProperty overwrites an
            // existing key, so a request header with the same name replaces a default one.
            for (entry in request.headers.entries) {
               httpsUrlConnection.setRequestProperty(entry.key as String, entry.value as String)
            }

            // POST and PUT send their body and GET sends none. Any other request subtype throws
            // NoWhenBranchMatchedException.
            val body: String?
            if (request is PostRequest) {
               body = request.body
            } else if (request is PutRequest) {
               body = request.body
            } else {
               if (request !is GetRequest) {
                  throw NoWhenBranchMatchedException()
               }

               body = null
            }

            // Output is enabled only when a body exists. The body is written as UTF-8, and use
            // closes the stream before the response is read.
            if (body == null) {
               httpsUrlConnection.doOutput = false
            } else {
               httpsUrlConnection.doOutput = true
               httpsUrlConnection.outputStream.use { outputStream ->
                  outputStream.write(body.toByteArray(Charsets.UTF_8))
                  outputStream.flush()
               }
            }

            // HttpResponseReader reads the response and maps it with the factory's mapper. Because
            // disconnect runs in finally, the connection is released even when reading or mapping
            // throws, and that exception still leaves invoke.
            try {
               HttpResponseReader.read(httpsUrlConnection, responseMapper)
            } finally {
               httpsUrlConnection.disconnect()
            }
         }
         2 -> {
            // Before either follow-up path runs, the delegate is switched to SavedCard for this
            // purchase and the purchase type store takes its type from the result.
            val savedCard3 = p0 as SavedCard3
            val savedCardPaymentResultHandler = this.receiver as ConfirmViewModel
            (savedCardPaymentResultHandler.components.delegateHolder.value as DelegateHolder)
               .setDelegate(SavedCard(this.payload as PurchaseId))
            (savedCardPaymentResultHandler.components.purchaseTypeStore.value as PurchaseTypeStore)
               .updatePurchaseType(savedCard3.purchaseType)
            // With a payment URL, a content state is rebuilt with the new URL and keeps its
            // purchase, details and submitting flag, while a closed state is kept unchanged.
            val url = savedCard3.paymentUrl
            if (url != null) {
               val stateHolder = savedCardPaymentResultHandler.stateHolder
               val state = when (val current = stateHolder.state as PaymentScreenState) {
                  is LoadingPaymentState -> throw NullPointerException()
                  is ContentPaymentState ->
                     ContentPaymentState(url, current.purchase, current.details, current.isSubmitting)
                  is ErrorPaymentState -> throw NullPointerException()
                  is ClosedPaymentState -> current
                  else -> throw NoWhenBranchMatchedException()
               }
               stateHolder.update(state)
            } else {
               // Without a URL, the saved-card call runs on io and its result passes through two
               // transforms. It is then delivered on main to the error or result handler, and the
               // subscription is kept in the handler's subscriptions.
               val purchaseId = this.payload as PurchaseId
               val listener = this.continuation as PaymentResultListener
               val interactor =
                  savedCardPaymentResultHandler.components.savedCardInteractor.value as SavedCardInteractor
               val source = SourceFactory.fromCallable(SavedCardPaymentCall(interactor, purchaseId))
               val scheduledSource = SingleOperators.subscribeOn(source, Schedulers.io())
               val mappedSource = TransformSource(scheduledSource, IndexedLambda(24, interactor), 1)
               val handledSource = TransformSource(mappedSource, CaseLambda(1, 23))
               val subscription = SingleOperators.subscribe(
                  SingleOperators.observeOn(WrappedSource(handledSource), Schedulers.main()),
                  SavedCardErrorHandler(savedCardPaymentResultHandler),
                  SavedCardResultHandler(savedCardPaymentResultHandler, listener)
               )
               savedCardPaymentResultHandler.subscriptions.add(subscription)
            }
            Unit
         }
         3 -> {
            val str = p0 as String
            val paymentRepository = this.receiver as PaymentRepository
            val purchaseId = this.payload as PurchaseId
            val sdkTheme = this.continuation as SdkTheme
            // The task is wrapped in a source built from purchaseId, theme, the string argument
            // and the repository. It is set to subscribe on io, and that source is what this case
            // returns.
            val createSource = CreateSource(PaymentRequestTask(purchaseId, sdkTheme, str, paymentRepository, 0))
            Extensions.subscribeOnScheduler(createSource, Schedulers.io())
         }
         4 -> {
            val drawScope = p0 as DrawScope
            // The payload node becomes the scope's drawNode, and the canvas draw params switch to
            // the incoming draw context just for this block. Both are put back afterwards, so
            // later draws through the same scope see their own node and canvas.
            val nodeDrawScope = this.receiver as LayoutNodeDrawScope
            val canvasDrawScope = nodeDrawScope.canvasDrawScope
            val previousDrawNode = nodeDrawScope.drawNode
            nodeDrawScope.drawNode = this.payload as DrawModifierNode
            try {
               val density = drawScope.drawContext.density
               val layoutDirection = drawScope.drawContext.layoutDirection
               val canvas = drawScope.drawContext.canvas
               val size = drawScope.drawContext.size
               val graphicsLayer = drawScope.drawContext.graphicsLayer as GraphicsLayer?
               val block = this.continuation as Lambda<*>
               // All five previous params are saved before any is overwritten, so the inner
               // finally can restore them even if the block throws.
               val previousDensity = canvasDrawScope.drawParams.density
               val previousLayoutDirection = canvasDrawScope.drawParams.layoutDirection
               val previousCanvas = canvasDrawScope.drawParams.canvas
               val previousSize = canvasDrawScope.drawParams.size
               val drawParams = canvasDrawScope.drawParams
               val previousGraphicsLayer = drawParams.graphicsLayer as GraphicsLayer?
               drawParams.density = density
               drawParams.layoutDirection = layoutDirection
               drawParams.canvas = canvas
               drawParams.size = size
               drawParams.graphicsLayer = graphicsLayer
               // The save and restore pair undoes any transform or clip that the block leaves on
               // the canvas.
               canvas.save()
               try {
                  (block as Function1<LayoutNodeDrawScope, Any?>).invoke(nodeDrawScope)
               } finally {
                  canvas.restore()
                  val restoredParams = canvasDrawScope.drawParams
                  restoredParams.density = previousDensity
                  restoredParams.layoutDirection = previousLayoutDirection
                  restoredParams.canvas = previousCanvas
                  restoredParams.size = previousSize
                  restoredParams.graphicsLayer = previousGraphicsLayer
               }
            } finally {
               // This runs in the outer finally, so drawNode is reset even when reading the draw
               // context fails.
               nodeDrawScope.drawNode = previousDrawNode
            }
            Unit
         }
         5 -> {
            val drawScope = p0 as DrawScope
            val holder = this.receiver as ViewFactoryHolder
            val layoutNode = this.payload as LayoutNode
            val view: View = this.continuation as ViewFactoryHolder
            val canvas = drawScope.drawContext.canvas
            // A GONE view is skipped. isDrawing is true only around the draw step, and the view is
            // drawn onto the native canvas only when the layout node's owner is a ComposeHostView.
            if (holder.view.visibility != View.GONE) {
               holder.isDrawing = true
               if (layoutNode.owner is ComposeHostView) {
                  val nativeCanvas = CanvasConversions.nativeCanvas(canvas)
                  view.draw(nativeCanvas)
               }
               holder.isDrawing = false
            }
            Unit
         }
         6 -> {
            p0 as DisposableEffectScope
            val animationOwner = this.receiver as AnimationOwner
            val value = this.payload
            val animatedContentScope = this.continuation as AnimatedContentScope
            // The effect scope itself is unused. The case returns a new AnimationLambda with case
            // 2, built from the owner, the value and the content scope.
            AnimationLambda(animationOwner, value, animatedContentScope, 2)
         }
         7 -> {
            // Returns payload when p0 equals the holder's current foreground state and
            // continuation otherwise, so p0 true with foreground true gives payload.
            if ((p0 as Boolean) == ((this.receiver as ItemHolder).itemHolder.foregroundState.value as Boolean))
               this.payload as Alignment
            else
               this.continuation as Alignment
         }
         8 -> {
            val graphicsLayerScope = p0 as GraphicsLayerScope
            // receiver holds the alpha state and payload holds the scale state. A null state gives
            // the identity value, so alpha is 1 and both scales are 1, and a null origin state
            // gives TransformOrigin.Center.
            val scaleState = this.payload as State<*>?
            val alphaState = this.receiver as State<*>?
            graphicsLayerScope.alpha = if (alphaState != null) (alphaState.value as Number).toFloat() else 1.0f
            graphicsLayerScope.scaleX = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
            graphicsLayerScope.scaleY = if (scaleState != null) (scaleState.value as Number).toFloat() else 1.0f
            val originState = this.continuation as State<*>?
            graphicsLayerScope.transformOrigin =
               if (originState != null) (originState.value as TransformOrigin).packedValue else TransformOrigin.Center
            Unit
         }
         9 -> {
            // The ordinal follows EnterExitState order: PreEnter 0, Visible 1, PostExit 2.
            // Entering prefers the enter scale's origin, then the exit one, and leaving prefers
            // exit, then enter. Visible uses receiver as it is, and no origin at all falls back to
            // Center.
            val enterExitState = p0 as EnterExitState
            val enterTransition = this.payload as EnterTransition
            val exitTransition = this.continuation as ExitTransition
            var transformOrigin: TransformOrigin? = null
            when (enterExitState.ordinal) {
               0 -> {
                  val enterScale = enterTransition.data.scale
                  if (enterScale != null) {
                     transformOrigin = TransformOrigin(enterScale.transformOrigin)
                  } else {
                     val exitScale = exitTransition.data.scale
                     if (exitScale != null) {
                        transformOrigin = TransformOrigin(exitScale.transformOrigin)
                     }
                  }
               }
               1 -> transformOrigin = this.receiver as TransformOrigin?
               2 -> {
                  val exitScale = exitTransition.data.scale
                  if (exitScale != null) {
                     transformOrigin = TransformOrigin(exitScale.transformOrigin)
                  } else {
                     val enterScale = enterTransition.data.scale
                     if (enterScale != null) {
                        transformOrigin = TransformOrigin(enterScale.transformOrigin)
                     }
                  }
               }
               else -> throw NoWhenBranchMatchedException()
            }

            val packedValue = if (transformOrigin != null) transformOrigin.packedValue else TransformOrigin.Center
            TransformOrigin(packedValue)
         }
         10 -> {
            // Lookahead passes record into lookaheadCoordinates and real passes into coordinates,
            // while null coordinates record nothing. The placeable is placed at offset 0,0 in
            // every case.
            val placementScope = p0 as PlacementScope
            val sharedElementScope = this.payload as SharedElementScope
            val coordinates = placementScope.coordinates
            if (coordinates != null) {
               if (!(this.receiver as MeasureScope).isLookingAhead) {
                  sharedElementScope.state.coordinates = coordinates
               } else {
                  sharedElementScope.state.lookaheadCoordinates = coordinates
               }
            }

            PlacementScope.place(placementScope, this.continuation as Placeable, 0, 0)
            Unit
         }
         11 -> {
            // This is the visitor for a node traversal. The first node that the manager lists as
            // interested and whose bounds contain the drag position is stored in the receiver ref
            // and stops the walk, and every other node lets the walk continue.
            val node = p0 as TraversableNode
            val dragAndDropNode = node as DragAndDropNode
            val manager = (NodeOwners.requireOwner(this.payload as DragAndDropNode) as ComposeHostView)
               .dragAndDropManager as DragAndDropManagerImpl
            if (manager.interestedNodes.contains(dragAndDropNode) &&
               Extensions.containsPosition(dragAndDropNode, DragEvents.positionInRoot(this.continuation as DragEvent))
            ) {
               (this.receiver as Ref.ObjectRef<Any?>).element = node
               TraversalDecision.CancelTraversal
            } else {
               TraversalDecision.ContinueTraversal
            }
         }
         12 -> {
            // This is one step of a focus search. The starting node in receiver yields false,
            // reaching the owner's root focus node throws, and any other node goes to the
            // continuation callback, whose answer is returned.
            val focusTarget = p0 as FocusTargetNode
            var result = false
            if (focusTarget != (this.receiver as FocusTargetNode?)) {
               if (focusTarget == (this.payload as FocusOwner).rootFocusNode) {
                  throw IllegalStateException("Focus search landed at the root.")
               }
               result = (this.continuation as Function1<FocusTargetNode, Boolean>).invoke(focusTarget)
            }

            result
         }
         13 -> {
            // Runs a queued request against the bound interface in payload, with the remote
            // callback in continuation.
            val request = p0 as PendingRequest
            val connector = this.receiver as ServiceConnector
            connector.logger.debug("Executing pending request as connection is alive now")

            try {
               request.execute(this.payload as IInterface, this.continuation as RemoteCallback, ServiceCallbacks.EMPTY)
            } catch (e: RemoteException) {
               connector.logger.error("Could not execute request", e)
               TaskCompletions.complete(request.callback, request.errorMapper.invoke(e))
            }

            Unit
         }
         14 -> {
            // The result goes to the callback slot first, and then the connection held in the ref
            // is unbound. The final branch does the same with a Throwable.
            val identifier = p0 as String
            (this.receiver as CallbackSlot).invoke(identifier)
            ServiceBindings.unbindSafely(
               this.payload as Context,
               (this.continuation as Ref.ObjectRef<*>).element as ServiceConnection
            )
            Unit
         }
         else -> {
            // Any caseIndex outside 0 to 14 lands here, and it expects a Throwable in p0.
            val throwable = p0 as Throwable
            (this.receiver as CallbackSlot).invoke(throwable)
            ServiceBindings.unbindSafely(
               this.payload as Context,
               (this.continuation as Ref.ObjectRef<*>).element as ServiceConnection
            )
            Unit
         }
      }
   }
}
