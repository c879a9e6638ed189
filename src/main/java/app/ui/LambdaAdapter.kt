/*
 * Adapts one function type to many small callbacks: the opcode picked at construction decides
 * which branch of invoke runs, and each branch casts the captured object and the single argument
 * to the types it needs. The branches cover selection-handle semantics, clamped scroll deltas,
 * drawable and border drawing, state-read recording, context-menu building, self-aware collection
 * and map printing, pointer handling, link styling, effect disposal and recomposer shutdown.
 * Branches that only act for their side effect return Unit. The rest return a computed value, such
 * as a consumed delta, a flag, a draw result or a copied range.
 */
package app.ui

import android.app.Dialog
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import composejvm.AndroidCompositionLocals_androidKt
import cache.JournalCache
import callbacks.DrawCallback
import callbacks.StateCallback
import contextmenu.ContextMenuNode
import contextmenu.MenuDataNode
import dialogs.ComposeDialog
import dialogs.PopupHost
import drag.DragHandler
import androidx.compose.ui.draw.CacheDrawScope
import drawscope.CanvasDrawingScope
import drawscope.DrawingScope
import drawscope.DrawingStyle
import drawscope.FillStyles
import drawscope.StrokeStyle
import foundation.BorderCache
import foundation.BorderMath
import foundation.BorderNode
import foundation.CachedBorderDraw
import foundation.RectBorderDraw
import foundation.RoundRectBorderDraw
import foundation.ScrollPosition
import functions.ProducerLambda
import geometry.GeometryUtils
import geometry.Point
import geometry.RoundedRect
import gestures.GestureHandler
import graphics.BitmapCanvas
import graphics.BitmapImage
import graphics.CanvasAdapters
import graphics.ColorValues
import graphics.GraphicsPath
import graphics.ImageConfig
import graphics.PathOutline
import graphics.Paths
import graphics.RectOutline
import graphics.RoundedOutline
import graphics.ShapeOutline
import graphics.SolidFill
import graphics.TintFilter
import indexing.IndexedSource
import input.InputState
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.min
import layouts.OffsetTransformer
import kotlinx.coroutines.sync.Mutex
import material.ParentSemanticsNode
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.ui.draw.DrawResult
import node.NodeUtils
import node.TraversalNode
import nodes.CallbackHolder
import observation.StateObserver
import pointer.PointerChange
import pointer.PointerChanges
import registry.RegisteredTarget
import richtext.AnnotatedRange
import richtext.ClickableLink
import richtext.LinkStyles
import richtext.TextAnnotation
import richtext.UrlLink
import runtime.EffectScope
import runtime.ObservingComposition
import runtime.RecomposerCore
import runtime.RecomposerState
import runtime.RuntimeChecks
import runtime.SnapshotFlowManager
import scatter.ObjectIntTable
import scatter.ObjectSet
import scatter.ObjectSets
import selection.FieldSelectionState
import selection.HandleAnchor
import selection.HandlePositionSource
import selection.SelectionAdjustments
import selection.SelectionHandleInfo
import selection.SelectionHandleKeys
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import shapes.RoundRectUtils
import sizes.SizeConversions
import support.CompletionLambda
import androidx.compose.ui.graphics.drawscope.DrawTransform
import unit.DpUtils
import yads.zf3
import runtime.*

class LambdaAdapter(
    @JvmField val opcode: Int,
    @JvmField val captured: Any?
) : (Any?) -> Any? {

    // The extra argument is accepted but not stored, so the adapter behaves exactly as if built
    // from opcode and captured alone.
    constructor(opcode: Int, captured: Any?, extra: Any?) : this(opcode, captured)

    // Each branch casts captured and arg1 to the types it needs, so an adapter built with an
    // opcode that does not match its captured object fails with a ClassCastException on the first
    // call.
    override fun invoke(arg1: Any?): Any? = when (opcode) {
        0 -> {
            val source = captured as HandlePositionSource
            val receiver = arg1 as SemanticsPropertyReceiver
            // Publishes a cursor handle at the source's current position, anchored in the middle,
            // under the handle-info semantics key.
            receiver.set(
                SelectionHandleKeys.handleInfo,
                SelectionHandleInfo(Handle.Cursor, source.position(), HandleAnchor.Middle, true)
            )
            Unit
        }
        1 -> {
            val scroller = captured as ScrollerPosition
            val arg = arg1 as Float
            val firstOffset = scroller.offset
            val proposed = firstOffset.get() + arg
            // Clamps the delta so the offset stays within 0..maximum. For example, with offset 90,
            // maximum 100 and arg 20, the proposed 110 is over the maximum, so 10 is applied and
            // returned. With offset 30 and arg -50, the proposed -20 is below zero, so -30 is
            // applied.
            val constrained = when {
                proposed > scroller.maximum.get() -> scroller.maximum.get() - firstOffset.get()
                proposed < 0f -> -firstOffset.get()
                else -> arg
            }
            firstOffset.set(firstOffset.get() + constrained)
            constrained
        }
        2 -> {
            val producer = captured as ProducerLambda
            producer.invoke()
        }
        3 -> {
            val callback = (captured as CallbackHolder).callback
            // With no callback set, every argument is accepted.
            if (callback != null) callback.accepts(arg1) else true
        }
        4 -> (captured as IndexedSource).lookup(arg1 as Int?)
        5 -> {
            val drawable = captured as Drawable
            val drawScope = arg1 as DrawingScope
            val canvas = drawScope.drawContext().canvas()
            // The size is a packed Long with the width's float bits in the high 32 bits and the
            // height's in the low 32. The bounds truncate both, so a 100.7 x 50.2 scope gives
            // 0,0,100,50.
            drawable.setBounds(
                0,
                0,
                Float.fromBits((drawScope.size() shr 32).toInt()).toInt(),
                Float.fromBits((drawScope.size() and 0xFFFFFFFFL).toInt()).toInt()
            )
            drawable.draw(CanvasAdapters.nativeCanvas(canvas))
            Unit
        }
        6 -> {
            val observer = captured as StateObserver
            // Runs under the observer lock, and needs an active map and scope, or the !! throws.
            // The read table for the current scope is created lazily and registered in
            // scopeToValues, so later reads in the same scope reuse it.
            synchronized(observer.lock) {
                val scopeMap = observer.currentMap!!
                val plane = scopeMap.currentScope!!
                val colorSpace = scopeMap.currentToken
                var reads = scopeMap.currentScopeReads
                if (reads == null) {
                    reads = ObjectIntTable()
                    scopeMap.currentScopeReads = reads
                    scopeMap.scopeToValues.put(plane, reads)
                }
                scopeMap.recordRead(arg1, colorSpace, plane, reads)
            }
            Unit
        }
        7 -> {
            val journalCache = captured as JournalCache
            val error = arg1 as IOException?
            journalCache.hasJournalErrors = true
            Unit
        }
        8 -> {
            val menuNode = captured as ContextMenuNode
            val menu = arg1 as TextContextMenuBuilderScope
            // Hands the menu builder to the node's onRequest together with the node's current
            // value of the composition local read through NodeUtils.
            menuNode.onRequest.invoke(menu, NodeUtils.currentValueOf(menuNode, AndroidCompositionLocals_androidKt.b))
            Unit
        }
        9 -> {
            val menu = captured as TextContextMenuBuilderScope
            @Suppress("UNCHECKED_CAST")
            val action = arg1 as (Any?) -> Any?
            action.invoke(menu)
            Unit
        }
        // Used as a traversal visitor: a node reached under the menu-data key that is not a
        // MenuDataNode throws, and otherwise its menuData is forwarded to the nested adapter
        // before returning true.
        10 -> {
            val adapter = captured as LambdaAdapter
            val traversed = arg1 as TraversalNode
            if (traversed !is MenuDataNode) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            adapter.invoke(traversed.menuData)
            true
        }
        11 -> {
            val target = captured as RegisteredTarget
            // Returns an EffectDisposal built with code 4 around the target; what disposal does is
            // decided by that class.
            val scope = arg1 as EffectScope?
            EffectDisposal(4, target)
        }
        // Prints an element of a collection, using the placeholder for the collection itself so
        // that a collection containing itself does not recurse forever when printed.
        12 -> if (arg1 === (captured as AbstractCollection<*>)) "(this Collection)" else arg1.toString()
        13 -> {
            val map = captured as AbstractMap<*, *>
            val entry = arg1 as Map.Entry<*, *>
            // Same self-reference guard for maps, applied separately to key and value, producing
            // text such as "a=(this Map)".
            buildString {
                val key = entry.key
                append(if (key === map) "(this Map)" else key.toString())
                append('=')
                val value = entry.value
                append(if (value !== map) value.toString() else "(this Map)")
            }
        }
        14 -> {
            val callback = captured as StateCallback
            val state = arg1 as InputState
            callback.onState(state)
            Unit
        }
        15 -> {
            val handler = captured as GestureHandler
            val change = arg1 as PointerChange
            val position = change.position
            val localSelectionRegistrar = handler.state as FieldSelectionState
            // A pointer change is handled only when the field is focused, its text is non-empty
            // and a layout result exists. Only then is the selection moved to the pointer position
            // and the change consumed.
            val shouldConsume: Boolean = if (localSelectionRegistrar.isFocused() &&
                localSelectionRegistrar.value().annotatedString.text.length != 0 &&
                localSelectionRegistrar.layoutProxy?.layoutResult() != null
            ) {
                handler.updateSelection(localSelectionRegistrar.value(), position, false, SelectionAdjustments.standard)
                true
            } else {
                false
            }
            if (shouldConsume) {
                change.consume()
            }
            Unit
        }
        16 -> {
            val borderNode = captured as BorderNode
            val scope = arg1 as CacheDrawScope
            val intensity = borderNode.width
            val drawResult: DrawResult
            // Border drawing needs a non-negative scaled width and a non-empty size; otherwise
            // only DrawCallback(25) is installed.
            if (scope.density() * intensity >= 0.0f && GeometryUtils.minDimension(scope.cacheParams.size()) > 0.0f) {
                // Stroke width in pixels: a zero width becomes a 1-pixel hairline, otherwise
                // density times width rounded up, capped at half the smaller side. For example,
                // density 2.5 and width 1.5 give ceil(3.75) = 4. On a 6 x 20 size the cap ceil(3)
                // = 3 wins.
                val maxRadius = if (DpUtils.equal(borderNode.width, 0.0f)) 1.0f else ceil(scope.density() * borderNode.width)
                val minDimension = GeometryUtils.minDimension(scope.cacheParams.size())
                val radius = min(maxRadius, ceil(minDimension / 2f))
                val halfRadius = radius / 2f
                // Packs halfRadius into both halves, giving an offset of (half, half). With
                // edgeSize (size minus radius), this describes a rectangle inset by half the
                // stroke. For 100 x 40 with radius 4, that is the top-left (2,2) and the size 96 x
                // 36.
                val blurredEdgesTopLeft =
                    (halfRadius.toRawBits().toLong() shl 32) or (halfRadius.toRawBits().toLong() and 0xFFFFFFFFL)
                val edgeWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) - radius
                val edgeHeight = Float.fromBits((scope.cacheParams.size() and 0xFFFFFFFFL).toInt()) - radius
                val edgeSize = (edgeWidth.toRawBits().toLong() shl 32) or (edgeHeight.toRawBits().toLong() and 0xFFFFFFFFL)
                val strokeWidth = radius * 2f
                // True when a stroke twice the radius is wider than the smaller side. In that case
                // the border would cover the whole shape, so the path and rect branches fill it
                // instead of stroking it.
                val useEdgeEffect = strokeWidth > GeometryUtils.minDimension(scope.cacheParams.size())
                val outline = borderNode.shape.createOutline(scope.cacheParams.size(), scope.cacheParams.getLayoutDirection(), scope)
                if (outline is PathOutline) {
                    val texture = borderNode.brush
                    val shapePath = outline.path
                    // When not filling, a path border is rendered once into a cached offscreen
                    // bitmap and then drawn from it.
                    if (useEdgeEffect) {
                        drawResult = scope.onDrawWithContent(OutlineDraw(17, outline, texture))
                    } else {
                        val tint: TintFilter?
                        val config: Int
                        // A solid brush becomes a tint filter of its colour at full alpha, and
                        // uses config 1 for the bitmap; other brushes use config 0 with no tint.
                        if (texture is SolidFill) {
                            val color = ColorValues.copyWithAlpha(texture.color, 1.0f)
                            tint = TintFilter(color, 5)
                            config = 1
                        } else {
                            config = 0
                            tint = null
                        }
                        val container = shapePath.bounds()
                        val boundsTop = container.top
                        val boundsLeft = container.left
                        // The cache and its path are created lazily and reused across draws; the
                        // path is reset each time before the mask is rebuilt.
                        if (borderNode.cache == null) {
                            borderNode.cache = BorderCache()
                        }
                        val pathCache = borderNode.cache!!
                        var maskPath = pathCache.path
                        if (maskPath == null) {
                            maskPath = Paths.newPath()
                            pathCache.path = maskPath
                        }
                        maskPath.reset()
                        val left = container.left
                        val bottom = container.bottom
                        val right = container.right
                        val top = container.top
                        // Rejects NaN bounds before they reach RectF and the platform path.
                        if (left.isNaN() || top.isNaN() || right.isNaN() || bottom.isNaN()) {
                            Paths.throwIllegalArgument("Invalid rectangle, make sure no value is NaN")
                        }
                        if (maskPath.rectF == null) {
                            maskPath.rectF = RectF()
                        }
                        val rectF = maskPath.rectF!!
                        rectF.set(left, top, right, bottom)
                        val androidPath = maskPath.internalPath
                        val rect = maskPath.rectF!!
                        androidPath.addRect(rect, Path.Direction.CCW)
                        // Mask covers the bounds minus the shape itself
                        maskPath.op(maskPath, shapePath, 0)
                        val imageRef = kotlin.jvm.internal.w_2()
                        // The bitmap size is the bounds' width and height rounded up, packed
                        // width-high and height-low. For example, a left of 0.5 and a right of
                        // 100.2 give ceil(99.7) = 100.
                        val imageSize = (ceil(container.right - boundsLeft).toInt().toLong() shl 32) or
                            (ceil(container.bottom - boundsTop).toInt().toLong() and 0xFFFFFFFFL)
                        val borderCache = borderNode.cache!!
                        val cachedImage = borderCache.image
                        val cachedCanvas = borderCache.canvas
                        val currentConfig = if (cachedImage != null) ImageConfig(cachedImage.config()) else null
                        // With no cached image this is false. A cached image whose config value is
                        // 0 counts as matching any requested config; otherwise the requested
                        // config must equal the cached one.
                        val configMatches = if (currentConfig == null || currentConfig.value != 0) {
                            val imageConfig = if (cachedImage != null) ImageConfig(cachedImage.config()) else null
                            imageConfig != null && config == imageConfig.value
                        } else {
                            true
                        }
                        val image: BitmapImage
                        val canvas: BitmapCanvas
                        // The cached image and canvas are reused only if the bitmap is at least as
                        // wide and as tall as imageSize and the config matches. Otherwise a
                        // new image of imageSize replaces both cache entries.
                        if (cachedImage != null && cachedCanvas != null &&
                            (imageSize shr 32).toInt() <= cachedImage.bitmap.width &&
                            (imageSize and 0xFFFFFFFFL).toInt() <= cachedImage.bitmap.height &&
                            configMatches
                        ) {
                            image = cachedImage
                            canvas = cachedCanvas
                        } else {
                            image = ShapeOutline.createImage((imageSize shr 32).toInt(), (imageSize and 0xFFFFFFFFL).toInt(), config, 24)
                            borderCache.image = image
                            canvas = ShapeOutline.createCanvas(image)
                            borderCache.canvas = canvas
                        }
                        // The offscreen draw scope is reused. Its density, layout direction,
                        // canvas and size are swapped for this bitmap here and put back after
                        // drawing, leaving the shared scope as it was found.
                        var offscreenScope = borderCache.drawScope
                        if (offscreenScope == null) {
                            offscreenScope = CanvasDrawingScope()
                            borderCache.drawScope = offscreenScope
                        }
                        val drawContext = offscreenScope.context
                        val params = offscreenScope.params
                        val size = SizeConversions.toSize(imageSize)
                        val layoutDirection = scope.cacheParams.getLayoutDirection()
                        val imageScope: DrawingScope = offscreenScope
                        val previousDensity = params.density
                        val previousLayoutDirection = params.layoutDirection
                        val previousCanvas = params.canvas
                        val previousSize = params.size
                        params.density = scope
                        params.layoutDirection = layoutDirection
                        params.canvas = canvas
                        params.size = size
                        canvas.save()
                        // A rectangle covering the whole imageSize area is drawn before the
                        // translation, so it also covers pixels left over in a reused, larger
                        // bitmap.
                        DrawingScope.drawRectDefaults(imageScope, ColorValues.BLACK, 0L, size, 0.0f, null, 58)
                        // Shifts drawing by minus the path's top-left so the shape lands at the
                        // bitmap origin. For example, bounds starting at (10, 5) are drawn shifted
                        // by (-10, -5).
                        val dx = -boundsLeft
                        val dy = -boundsTop
                        (drawContext.transform as DrawTransform).translate(dx, dy)
                        // The finally block undoes the translation even if a draw call throws.
                        try {
                            // The stroke is twice the radius wide because a path stroke is centred
                            // on the outline, so only half of it lies inside the shape.
                            DrawingScope.drawPathDefaults(imageScope, outline.path, texture, 0.0f, StrokeStyle(strokeWidth, 0.0f, 0, 0, null, 30), 52)
                            val scopeWidth = Float.fromBits((imageScope.size() shr 32).toInt())
                            // Scales the mask by (w+1)/w about the centre; a 100-pixel width gives
                            // 1.01, so the mask grows by about one pixel.
                            val scaleX = (scopeWidth + 1f) / Float.fromBits((imageScope.size() shr 32).toInt())
                            val scaleY = (Float.fromBits((imageScope.size() and 0xFFFFFFFFL).toInt()) + 1f) /
                                Float.fromBits((imageScope.size() and 0xFFFFFFFFL).toInt())
                            val pivot = imageScope.center()
                            val savedSize = drawContext.size()
                            // Canvas state and draw size are saved around the scaled mask draw and
                            // restored in finally, so the scale does not leak into later drawing.
                            drawContext.canvas().save()
                            try {
                                (drawContext.transform as DrawTransform).scale(scaleX, scaleY, pivot)
                                DrawingScope.drawPathDefaults(imageScope, maskPath, texture, 0.0f, null, 28)
                            } finally {
                                drawContext.canvas().restore()
                                drawContext.setSize(savedSize)
                            }
                        } finally {
                            (drawContext.transform as DrawTransform).translate(-dx, -dy)
                        }
                        canvas.restore()
                        params.density = previousDensity
                        params.layoutDirection = previousLayoutDirection
                        params.canvas = previousCanvas
                        params.size = previousSize
                        // Lets the platform prepare the bitmap before its first draw. The image
                        // then goes through the ref into CachedBorderDraw along with the bounds,
                        // size and tint.
                        image.bitmap.prepareToDraw()
                        imageRef.c = image
                        drawResult = scope.onDrawWithContent(CachedBorderDraw(container, imageRef, imageSize, tint))
                    }
                } else if (outline is RoundedOutline) {
                    val texture = borderNode.brush
                    val rRec = outline.roundRect
                    // For a round rect that passes isSimple, only the top-left corner radius is
                    // passed on, with the inset, the edge size and a stroke of width radius.
                    if (RoundRectUtils.isSimple(rRec)) {
                        val pathProvider = rRec.topLeftRadius
                        val m = StrokeStyle(radius, 0.0f, 0, 0, null, 30)
                        drawResult = scope.onDrawWithContent(
                            RoundRectBorderDraw(
                                useEdgeEffect,
                                texture,
                                pathProvider,
                                halfRadius,
                                radius,
                                blurredEdgesTopLeft,
                                edgeSize,
                                m
                            )
                        )
                    } else {
                        if (borderNode.cache == null) {
                            borderNode.cache = BorderCache()
                        }
                        val pathCache = borderNode.cache!!
                        var roundedRectPath = pathCache.path
                        if (roundedRectPath == null) {
                            roundedRectPath = Paths.newPath()
                            pathCache.path = roundedRectPath
                        }
                        roundedRectPath.reset()
                        GraphicsPath.addRoundRect(roundedRectPath, rRec)
                        // Unless the border fills the shape, an inner rounded rect inset by
                        // radius, with each corner shrunk by radius, is subtracted from the outer
                        // one to leave a ring. For 100 x 40 with radius 4, the inner rect spans
                        // 4..96 by 4..36.
                        if (!useEdgeEffect) {
                            val rRect2 = Paths.newPath()
                            val right = rRec.width() - radius
                            val bottom = rRec.height() - radius
                            val topLeft = BorderMath.shrinkCorner(rRec.topLeftRadius, radius)
                            val topRight = BorderMath.shrinkCorner(rRec.topRightRadius, radius)
                            val bottomLeft = BorderMath.shrinkCorner(rRec.bottomLeftRadius, radius)
                            val bottomRight = BorderMath.shrinkCorner(rRec.bottomRightRadius, radius)
                            GraphicsPath.addRoundRect(
                                rRect2,
                                RoundedRect(radius, radius, right, bottom, topLeft, topRight, bottomRight, bottomLeft)
                            )
                            roundedRectPath.op(roundedRectPath, rRect2, 0)
                        }
                        drawResult = scope.onDrawWithContent(OutlineDraw(16, roundedRectPath, texture))
                    }
                } else {
                    // An outline that is not a path, rounded or rect outline ends in an exception.
                    if (outline !is RectOutline) {
                        throw androidx.datastore.preferences.protobuf.j1_2()
                    }
                    val texture = borderNode.brush
                    // A filled rect border covers the full size from the origin; otherwise a
                    // stroke of width radius follows the inset rectangle.
                    val topLeft = if (useEdgeEffect) 0L else blurredEdgesTopLeft
                    val slice = if (useEdgeEffect) scope.cacheParams.size() else edgeSize
                    val mask: DrawingStyle = if (useEdgeEffect) FillStyles.FILL else StrokeStyle(radius, 0.0f, 0, 0, null, 30)
                    drawResult = scope.onDrawWithContent(RectBorderDraw(texture, topLeft, slice, mask))
                }
            } else {
                drawResult = scope.onDrawWithContent(DrawCallback(25))
            }
            drawResult
        }
        17 -> {
            val position = captured as ScrollPosition
            val arg = arg1 as Float
            val offsetState = position.offset
            // The offset is whole-numbered, and the fractional leftover is kept in accumulated.
            // Example: offset 10, accumulated 0.3, arg 1.4 and max 50 give 11.7. That is within
            // range, so delta is 1.7, rounded to 2, making the offset 12 with accumulated -0.3,
            // and the call returns 1.4.
            val valueToConsume = offsetState.get() + arg + position.accumulated
            val nextValue = valueToConsume.coerceIn(0.0f, position.maxValue.get().toFloat())
            val atEdge = valueToConsume != nextValue
            val delta = nextValue - offsetState.get()
            val iDelta = Math.round(delta)
            offsetState.set(offsetState.get() + iDelta)
            position.accumulated = delta - iDelta
            // At an edge only the clamped delta is reported as consumed; inside the range the full
            // input is.
            if (atEdge) delta else arg
        }
        18 -> {
            val dialog: Dialog = captured as ComposeDialog
            val scope = arg1 as EffectScope?
            dialog.show()
            EffectDisposal(8, dialog)
        }
        19 -> {
            val styles = captured as LinkStyles
            var range = arg1 as AnnotatedRange
            val annotation = range.item as TextAnnotation
            // Links that carry no styles get the captured styles, through a copy of the range with
            // a rebuilt link. Links that already have styles, and all other annotations, pass
            // through unchanged.
            if (annotation is UrlLink && annotation.styles == null) {
                AnnotatedRange.copyWithItem(range, UrlLink(annotation.url, styles, annotation.listener), 0, 14)
            } else {
                if (annotation is ClickableLink && annotation.styles == null) {
                    range = AnnotatedRange.copyWithItem(range, ClickableLink(annotation.tag, styles, annotation.listener), 0, 14)
                }
                range
            }
        }
        20 -> {
            val host = captured as PopupHost
            // Returns an EffectDisposal built with code 9 around the popup host.
            val scope = arg1 as EffectScope?
            EffectDisposal(9, host)
        }
        21 -> {
            val receiver = captured as SemanticsPropertyReceiver
            val traversed = arg1 as TraversalNode
            val parentNode = traversed as ParentSemanticsNode
            // Marks the parent as pending, writes its semantics properties into the captured
            // receiver, invalidates its semantics and returns false.
            parentNode.pendingUpdate = true
            parentNode.properties.invoke(receiver)
            NodeUtils.invalidateSemantics(parentNode)
            false
        }
        22 -> {
            val handler = captured as DragHandler
            val change = arg1 as PointerChange
            // Passes only the horizontal part of the position change (the high 32 bits) to the
            // drag handler, then consumes the change.
            handler.invoke(change, Float.fromBits((PointerChanges.positionChange(change, false) shr 32).toInt()))
            change.consume()
            Unit
        }
        23 -> {
            val transformer = captured as OffsetTransformer
            val point = arg1 as Point
            // Transforms the packed point value using the transformer's reference and limit, and
            // wraps the result as a new Point.
            val transformed = transformer.transform(transformer.reference, point.packedValue, transformer.limit)
            Point(transformed)
        }
        24 -> com.monetization.ads.mediation.appopenad.b_2.a(
            captured as com.monetization.ads.mediation.appopenad.b_2,
            arg1 as zf3
        )
        25 -> {
            val composition = captured as ObservingComposition
            // Forwards the read object to the composition so it is recorded as a read.
            composition.recordRead(arg1)
            Unit
        }
        26 -> {
            val recomposer = captured as RecomposerCore
            val throwable = arg1 as Throwable?
            val cause = CancellationException("Recomposer effect job completed")
            cause.initCause(throwable)
            synchronized(recomposer.stateLock) {
                // Under the state lock, a live runner job moves the state to ShuttingDown. The job
                // is cancelled, the pending continuation is cleared, and a completion handler is
                // attached. With no job, the cause is stored and the state goes straight to
                // ShutDown.
                val oldState = recomposer.runnerJob
                if (oldState != null) {
                    val state = recomposer.stateFlow
                    state.updateState(null, RecomposerState.ShuttingDown)
                    oldState.cancel(cause)
                    recomposer.workContinuation = null
                    oldState.invokeOnCompletion(CompletionLambda(4, recomposer, throwable))
                } else {
                    recomposer.closeCause = cause
                    val state = recomposer.stateFlow
                    state.updateState(null, RecomposerState.ShutDown)
                }
            }
            Unit
        }
        27 -> {
            val manager = captured as SnapshotFlowManager
            val channel = manager.channel!!
            if (manager.channel != channel) {
                RuntimeChecks.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
            }
            val oldSet = manager.workingWatchSet
            val oldWatched = manager.workingSoleWatchedObject
            if (oldSet == null) {
                if (oldWatched == null) {
                    manager.workingSoleWatchedObject = arg1
                } else {
                    val emptySet = ObjectSets.EMPTY
                    val mutableScatterSet = ObjectSet()
                    mutableScatterSet.add(oldWatched)
                    mutableScatterSet.add(arg1)
                    manager.workingWatchSet = mutableScatterSet
                    manager.workingSoleWatchedObject = null
                }
            } else {
                if (oldWatched != null) {
                    RuntimeChecks.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                }
                oldSet.add(arg1)
            }
            Unit
        }
        28 -> {
            val mutex = captured as Mutex
            val throwable = arg1 as Throwable?
            mutex.unlock(null)
            Unit
        }
        else -> com.monetization.ads.mediation.interstitial.c_2.a(
            captured as com.monetization.ads.mediation.interstitial.c_2,
            arg1 as zf3
        )
    }
}
