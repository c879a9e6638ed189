/*
 * Implements one single-argument function object that runs one of many unrelated small actions,
 * chosen by the integer it was built with. Each branch casts the captured value and the call
 * argument to the types it expects, so a mismatched pair fails with a ClassCastException. Branches
 * cover the payment sheet's content rendering, location-to-source conversion, alignment-line
 * merging, insets rulers, graphics-layer setup, session and file cleanup, and completion of
 * futures and continuations. The branches share no state apart from what they reach through their
 * arguments, and one branch builds a fresh instance of this class to walk a node tree.
 */
package app.payment

import android.content.pm.PackageInfo
import android.content.res.Resources
import android.graphics.Rect
import android.location.Location
import android.os.CancellationSignal
import channels.SignalChannel
import collections.ElementList
import collections.ElementMap
import collections.ElementSet
import collections.IntKeyedMap
import coroutines.ContinuationHandle
import coroutines.Launcher
import dispatch.DispatchRequest
import dispatch.DispatchTarget
import drawing.DrawingScope
import effects.DisposeAction
import filestore.FileStore
import app.sync.FinalFailure
import futures.JobFuture
import geometry.OffsetMath
import graphics.LayerParams
import graphics.LayerScope
import input.InputEvent
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.AlignmentLine
import layout.InsetsRulerPlacement
import layout.InsetsState
import layout.RectRulers
import layout.ValueInsetsRulers
import listeners.ListenerCall
import listeners.ListenerDispatcher
import listeners.ListenerHandler
import modifier.ModifierElement
import modifier.ModifierNode
import node.AlignmentLines
import node.AlignmentOwner
import node.LayoutElement
import node.NodeDrawScope
import node.NodeTraversal
import node.RulerScope
import node.TraversalAction
import operators.SourceOperators
import overlays.OverlayDrawer
import platform.AccessibilityText
import platform.ApplyNotifier
import platform.LayerNode
import platform.RulerProviderNode
import platform.SessionRegistry
import platform.ViewHost
import reactive.CreateSource
import reactive.Source
import runtime.MutableObservableValue
import runtime.ObservableValue
import semantics.PropertyReceiver
import semantics.SemanticsElement
import semantics.SemanticsSetters
import semantics.ValueHolder
import sessions.SessionHolder
import shadows.ShadowSpec
import suppliers.ValueSupplier
import tasks.NodeTask
import transfer.TransferNode
import transfers.TransferEvent
import vectors.ObjectVector
import yab.messenger.app.R
import runtime.*

/**
 * Single-argument function whose behaviour is selected by [caseId]; [arg] is the captured value.
 */
class DispatchLambda2(val caseId: Int, val arg: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    // Builds an instance for branch 24, where arg becomes the payload of each listener call it
    // posts.
    constructor(dispatcher: ListenerDispatcher, arg: Any?) : this(24, arg)

    // Picks the branch by caseId; any id outside 0 to 28 falls through to the final branch. Most
    // branches return Unit, and the others return a value that the caller uses.
    override fun invoke(o: Any?): Any? {
        return when (caseId) {
            // Fills the purchase sheet from a ContentState. Each view is nullable and is skipped
            // when absent, so a state can arrive before or after the views exist without failing.
            0 -> {
                val placeholder: Int? = R.drawable.sdk_pay_ic_product_image_placeholder
                val fragment = arg as PurchaseSheetFragment
                val state = o as PurchaseSheetState
                // Loading and any other state leave the views unchanged.
                when (state) {
                    is LoadingState -> Unit
                    is ContentState -> {
                        val watermarkView = fragment.watermarkView
                        if (watermarkView != null) {
                            // The values 0 and 8 are the Android View.VISIBLE and View.GONE
                            // constants, so the watermark is hidden only when white-label mode is
                            // on.
                            watermarkView.visibility = if (!state.whiteLabelEnabled) 0 else 8
                        }
                        val item = state.purchase.item
                        val user = state.user
                        val productImage = fragment.productImage
                        if (productImage != null) {
                            ImageLoader.loadRounded(
                                productImage, item.icon.value, placeholder,
                                fragment.requireResources().getDimension(R.dimen.sdk_pay_bottom_sheet_image_product_radius)
                            )
                        }
                        val productTitle = fragment.productTitle
                        if (productTitle != null) {
                            productTitle.text = item.title.value
                        }
                        val productSubtitle = fragment.productSubtitle
                        if (productSubtitle != null) {
                            // The `when` is used as an expression with no else, so item must be
                            // either a ProductInfo2 or a SubscriptionInfo here.
                            val subtitle = when (item) {
                                is ProductInfo2 -> fragment.getString(R.string.sdk_pay_product_purchase_subtitle)
                                is SubscriptionInfo -> fragment.getString(R.string.sdk_pay_subscription_purchase_subtitle)
                            }
                            productSubtitle.text = subtitle
                        }
                        // A null user hides the whole user block. A user with no avatar URL still
                        // shows the block, only without an avatar load.
                        if (user != null) {
                            val userName = fragment.userName
                            if (userName != null) {
                                userName.text = user.name
                            }
                            val avatarUrl = user.avatarUrl
                            if (avatarUrl != null) {
                                val userAvatar = fragment.userAvatar
                                if (userAvatar != null) {
                                    ImageLoader.loadImage(userAvatar, avatarUrl.value, R.drawable.sdk_pay_no_user_avatar, 4)
                                }
                            }
                            val userContainer = fragment.userContainer
                            if (userContainer != null) {
                                userContainer.visibility = 0
                            }
                        } else {
                            val userContainer = fragment.userContainer
                            if (userContainer != null) {
                                userContainer.visibility = 8
                            }
                        }
                    }
                    else -> Unit
                }
                Unit
            }
            1 -> {
                // The call argument must be a Pair of a String key and a RequestConfig, and it is
                // handed to the mapper's request factory.
                val (key, config) = o as Pair<*, *>
                (arg as RequestMapper).requestFactory.create(key as String, config as RequestConfig)
            }
            2 -> {
                val location = o as Location?
                val source: Source
                // A known location becomes a reverse-geocoding source that must emit within 1000
                // ms. A null location gives a source built on NoLocationSource instead.
                if (location != null) {
                    val provider = (arg as LocationCountryResolver).countryCodeByCoordinatesProvider
                    val latitude = location.latitude
                    val longitude = location.longitude
                    val geocoder = ReverseGeocoder(provider, latitude, longitude)
                    val createSource = CreateSource(geocoder)
                    val timeUnit = TimeUnit.MILLISECONDS
                    source = SourceOperators.timeout(createSource, 1000L)
                } else {
                    source = CreateSource(NoLocationSource)
                }
                source
            }
            3 -> {
                val owner = o as AlignmentOwner
                val lines = arg as AlignmentLines
                // An owner whose placeOrder equals Int.MAX_VALUE adds nothing.
                if (owner.placeOrder() != Int.MAX_VALUE) {
                    // Dirty alignment lines are recomputed first, so the values copied below are
                    // current.
                    if (owner.alignmentLines().dirty) {
                        owner.layoutChildren()
                    }
                    for (entry in owner.alignmentLines().lineMap.entries) {
                        AlignmentLines.addAlignmentLine(
                            lines, entry.key as AlignmentLine, (entry.value as Number).toInt(), owner.innerCoordinator()
                        )
                    }
                    // Walks the wrapper chain outward from the child's inner coordinator up to the
                    // parent owner's inner coordinator, and re-adds each line recorded at each
                    // step. If the chain ends with a null before reaching that coordinator, the !!
                    // throws.
                    var coordinator = owner.innerCoordinator().wrappedBy!!
                    while (coordinator != (lines.owner as AlignmentOwner).innerCoordinator()) {
                        for (line in lines.linesOf(coordinator).keys) {
                            AlignmentLines.addAlignmentLine(lines, line, lines.positionOf(coordinator, line), coordinator)
                        }
                        coordinator = coordinator.wrappedBy!!
                    }
                }
                Unit
            }
            4 -> {
                (arg as ObjectVector).add(o as ModifierElement)
                // Returns true after adding the element. The caller may use the result as a
                // continue-iteration flag.
                true
            }
            5 -> {
                (arg as LayoutElement).applyDensity(o as DensityValue)
                Unit
            }
            6 -> {
                val event = o as InputEvent
                val modifierNode = arg as ModifierNode
                // A detached node has no usable coroutine scope, so the event is dropped instead
                // of launching a task.
                if (modifierNode.attached) {
                    Launcher.launch(modifierNode.coroutineScope(), null, null, NodeTask(modifierNode, event, null, 7), 3)
                }
                Unit
            }
            // A collection that holds itself prints "(this)" for that element instead of recursing
            // into its own toString forever. Branches 8 and 9 do the same for sets and maps.
            7 -> if (o === (arg as ElementList)) "(this)" else o.toString()
            8 -> if (o === (arg as ElementSet)) "(this)" else o.toString()
            9 -> if (o === (arg as ElementMap)) "(this)" else o.toString()
            10 -> (o as DispatchTarget).dispatch((arg as DispatchRequest).payload)
            11 -> {
                val scope = o as RulerScope
                val view = (arg as RulerProviderNode).view
                // Rulers are provided only while the view's listener reports at least one active
                // inset. Otherwise the scope is left untouched.
                if (view.getInsetsListener().activeInsets.size() > 0) {
                    val allRulers = InsetsRulerPlacement.allRulers
                    scope.rulersProvided = true
                    val owner = scope.owner
                    val coordinates = owner.coordinates()
                    // The root position and size are captured once, the first time the scope still
                    // holds this sentinel value, and are reused after that.
                    if (PackedInts.isEqual(scope.rootPosition, 9223372034707292159L)) {
                        scope.rootPosition = OffsetMath.roundToInt(coordinates.positionInRoot(0L))
                        scope.rootSize = coordinates.size()
                    }
                    // Invalidates the node's ruler tracker before new ruler values are set.
                    owner.layoutNode().rulerTracker.invalidate()
                    val size = coordinates.size()
                    val insetsByType = view.getInsetsListener().insetsByType
                    // size is packed as width in the high and height in the low 32 bits
                    val width = (size shr 32).toInt()
                    // For example, a size of (100 shl 32) or 200 gives width 100 and height 200.
                    val height = (size and 0xffffffffL).toInt()
                    // Each insets type always gets its current and maximum rulers. Its source and
                    // target rulers are set only while that type is animating, and the !! throws
                    // if the map lacks a type.
                    for (rulers in InsetsRulerPlacement.rulerTypes) {
                        val insetsState = insetsByType.get(rulers)!! as InsetsState
                        val valueRulers = rulers as ValueInsetsRulers
                        InsetsRulerPlacement.provideRulers(scope, valueRulers.current, insetsState.currentInsets, width, height)
                        if (insetsState.animating.value as Boolean) {
                            InsetsRulerPlacement.provideRulers(scope, insetsState.sourceRulers, insetsState.sourceInsets, width, height)
                            InsetsRulerPlacement.provideRulers(scope, insetsState.targetRulers, insetsState.targetInsets, width, height)
                        }
                        InsetsRulerPlacement.provideRulers(scope, valueRulers.maximum, insetsState.maximumInsets, width, height)
                    }
                    val cutoutRects = view.getInsetsListener().cutoutRects
                    // Each cutout rectangle at index i sets the four edges of the ruler set at the
                    // same index in cutoutRulers, so both lists must line up in order and length.
                    if (cutoutRects.isNotEmpty()) {
                        val cutoutRulers = view.getInsetsListener().cutoutRulers
                        val content = cutoutRects.content
                        val count = cutoutRects.size
                        for (i in 0 until count) {
                            val rectState: ObservableValue = content[i] as MutableObservableValue
                            val rulers = cutoutRulers.get(i) as RectRulers
                            val value = rectState.value as Rect
                            scope.setRuler(rulers.left(), value.left)
                            scope.setRuler(rulers.top(), value.top)
                            scope.setRuler(rulers.right(), value.right)
                            scope.setRuler(rulers.bottom(), value.bottom)
                        }
                    }
                }
                Unit
            }
            // Looks up the entry stored under the element's id; the result is whatever the map
            // returns for a missing id.
            12 -> (arg as IntKeyedMap).get((o as SemanticsElement).id)
            13 -> AccessibilityText.describe(o as SemanticsElement, arg as Resources)
            14 -> DisposeAction(5, arg as ViewHost)
            15 -> {
                // The atomic flag lets only the first caller send a signal. Later calls do nothing
                // until something resets the flag to false.
                if (ApplyNotifier.scheduled.compareAndSet(false, true)) {
                    (arg as SignalChannel).trySend(Unit)
                }
                Unit
            }
            16 -> {
                val drawingScope = o as DrawingScope
                val layerNode = arg as LayerNode
                val canvas = drawingScope.drawContext().canvas()
                val drawBlock = layerNode.drawBlock
                // Without a draw block, nothing is drawn into the canvas.
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, drawingScope.drawContext().graphicsLayer as GraphicsLayer)
                }
                Unit
            }
            17 -> {
                val holder = o as SessionHolder
                val pending = holder.pending
                // Any pending item is released and cleared before the holder is removed from the
                // registry.
                if (pending != null) {
                    holder.release(pending)
                    holder.pending = null
                }
                val registry = arg as SessionRegistry
                val sessions = registry.sessions
                val content = sessions.content
                val size = sessions.size
                var index = 0
                // A linear search compares by equality and yields -1 when the holder is absent, so
                // only the first match is removed.
                while (true) {
                    if (index >= size) {
                        index = -1
                        break
                    }
                    if (content[index] == holder) {
                        break
                    }
                    index++
                }
                if (index >= 0) {
                    sessions.removeAt(index)
                }
                // onEmpty runs whenever the list ends up empty, even if this holder was not in it.
                if (sessions.size == 0) {
                    registry.onEmpty.invoke()
                }
                Unit
            }
            18 -> {
                val error = o as Throwable?
                val jobFuture = arg as JobFuture
                // A null error means normal completion, and the future must already be done or
                // require throws.
                if (error == null) {
                    require(jobFuture.future.isDone())
                } else if (error is CancellationException) {
                    // Cancellation is passed on as cancelling the future, with interruption
                    // allowed.
                    jobFuture.future.cancel(true)
                } else {
                    val future = jobFuture.future
                    val cause = error.cause
                    // The wrapped cause is reported when one exists, so a wrapper exception with a
                    // cause is unwrapped one level.
                    future.setException(cause ?: error)
                }
                Unit
            }
            19 -> {
                var action = TraversalAction.ContinueTraversal
                val transferNode = o as TransferNode
                // A detached node stops the walk into its subtree. An attached node keeps the walk
                // going and passes the event down its active chain.
                if (!transferNode.nodeRef.attached) {
                    action = TraversalAction.SkipSubtreeAndContinueTraversal
                } else {
                    val child = transferNode.activeChild
                    if (child != null) {
                        val event = arg as TransferEvent
                        // The child and its descendants are visited with the same event
                        val visitor = DispatchLambda2(19, event)
                        // The child's own visit must return ContinueTraversal, meaning it is
                        // attached, before its descendants are walked.
                        if (visitor.invoke(child) == action) {
                            NodeTraversal.traverseDescendants(child, visitor)
                        }
                    }
                    // The active child and target are cleared on every attached node visited, so
                    // the event reaches each chain only once.
                    transferNode.activeChild = null
                    transferNode.activeTarget = null
                }
                action
            }
            20 -> {
                val info = o as PackageInfo
                var found = false
                val providers = info.providers
                if (providers != null) {
                    for (provider in providers) {
                        val authority = provider.authority
                        val packageName: String = provider.packageName
                        // Returns true only if a declared provider's authority equals its own
                        // package name followed by this fixed suffix. A null providers array gives
                        // false.
                        if (authority == packageName + ".VkpnsDeviceIdContentProvider") {
                            found = true
                            break
                        }
                    }
                }
                found
            }
            21 -> {
                val drawScope = o as NodeDrawScope
                (arg as OverlayDrawer).invoke(drawScope)
                // The overlay is drawn first and the node's content after it, so the content
                // appears on top of the overlay.
                drawScope.drawContent()
                Unit
            }
            22 -> {
                val scope = o as LayerScope
                val spec = arg as ShadowSpec
                val elevation = spec.elevation
                // Elevation is scaled by the scope's density, so an elevation of 4 at density 2.5
                // becomes 10.
                scope.shadowElevation = scope.density * elevation
                scope.shape = spec.shape
                scope.clip = spec.clip
                scope.ambientShadowColor = spec.ambientColor
                scope.spotShadowColor = spec.spotColor
                Unit
            }
            23 -> {
                val error = o as Throwable?
                if (error != null) {
                    val stateFlow = (arg as FileStore).stateFlow
                    stateFlow.updateState(null, FinalFailure(error))
                }
                val lock = FileStore.activeFilesLock
                val store = arg as FileStore
                synchronized(lock) {
                    FileStore.activeFiles.remove(store.file().absolutePath)
                }
                Unit
            }
            24 -> {
                val listenerHandler = o as ListenerHandler
                val listener = listenerHandler.listener
                if (listener != null) {
                    ListenerDispatcher.post(null, ListenerCall(listener, arg, 1))
                }
                Unit
            }
            25 -> {
                val scope = o as LayerScope
                val params = arg as LayerParams
                scope.scaleX = params.scaleX
                scope.scaleY = params.scaleY
                scope.alpha = params.alpha
                // Translation is always reset to zero, whatever the params contain.
                scope.translationX = 0.0f
                scope.translationY = 0.0f
                scope.shadowElevation = params.shadowElevation
                val cameraDistance = params.cameraDistance
                // The mutated-fields bit is set only when the camera distance actually changes, so
                // an unchanged value leaves the flags untouched. The compositing strategy below
                // follows the same rule.
                if (scope.cameraDistance != cameraDistance) {
                    scope.mutatedFields = scope.mutatedFields or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.transformOrigin = params.transformOrigin
                scope.shape = params.shape
                scope.clip = params.clip
                scope.ambientShadowColor = params.ambientShadowColor
                scope.spotShadowColor = params.spotShadowColor
                val compositingStrategy = params.compositingStrategy
                if (scope.compositingStrategy != compositingStrategy) {
                    scope.mutatedFields = scope.mutatedFields or 0x80000
                    scope.compositingStrategy = compositingStrategy
                }
                Unit
            }
            26 -> {
                // Any throwable cancels the signal, and a null completion does nothing.
                if (o as Throwable? != null) {
                    (arg as CancellationSignal).cancel()
                }
                Unit
            }
            27 -> {
                val continuation = arg as ContinuationHandle
                // Resumes only an active continuation, so a continuation that was already resumed
                // or cancelled is not resumed a second time.
                if (continuation.isActive()) {
                    continuation.resumeWith(Result.success(Unit))
                }
                Unit
            }
            28 -> {
                // Copies the holder's current value into the semantics receiver.
                SemanticsSetters.setValue(o as PropertyReceiver, (arg as ValueHolder).value)
                Unit
            }
            else -> {
                (o as MutableList<Any?>).add((arg as ValueSupplier).invoke() as Float)
                // The supplier's result must be a Float or the cast throws. Returns true once the
                // value has been appended to the list.
                true
            }
        }
    }
}
