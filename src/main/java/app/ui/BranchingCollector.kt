/*
 * Implements one FlowCollector whose emit switches on an integer mode and reinterprets the two
 * constructor values for that mode as state, callbacks or downstream collectors. Modes 0 and 6
 * keep lists of open interactions and publish a derived flag or boolean. Mode 5 routes
 * interactions into a ripple node and animates a highlight layer's alpha. Modes 1, 2 and 3 give
 * distinct-until-changed, first-match and start-on-first-subscriber behaviour, mode 4 moves an
 * offset animatable, and any other mode filters articles for a host. Every cast assumes the caller
 * passed the types its mode expects, otherwise the first emit throws a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui

import androidx.collection.MutableObjectList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import article.ArticleContext
import article.ArticleHost
import colors.AlphaSource
import dev.messenger.core.Article
import dev.messenger.core.ArticleBlock
import indication.HighlightLayer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.launch
import ripple.RippleAnimationSpecs
import ripple.RippleIndicationNode

/**
 * Flow collector shared by several call sites: [mode] selects the behaviour,
 * [primary] and [secondary] hold the values captured for it.
 */
class BranchingCollector(
    @JvmField val mode: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] once, as soon as there is at least one subscriber. */
    suspend fun onSubscriptionCount(count: Int) {
        // Reached from mode 3 with the subscriber count. Primary is a shared boolean flag, and
        // once it is set no later count emits again. Example: counts 0, 1, 2, 0, 1 emit START
        // once, on the first 1.
        if (count > 0) {
            val started = primary as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                val downstream = secondary as FlowCollector<SharingCommand>
                downstream.emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Tracks active interactions and publishes them as bit flags: focus 1, hover 2, press 4.
                val interaction = value as Interaction
                val holder = secondary as InteractionFlagsHolder
                val interactions = primary as MutableObjectList<Interaction>
                // A start interaction is added, and each end interaction removes the start it
                // refers to, so the list holds only interactions still in progress.
                when (interaction) {
                    is HoverInteraction.Enter, is FocusInteraction.Focus, is PressInteraction.Press ->
                        interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    else -> {}
                }
                // Flags are rebuilt from the whole list on every value instead of being toggled,
                // so an unrelated interaction still republishes the current state. Example: hover
                // and press both active give 2 or 4 = 6.
                var flags = 0
                interactions.forEach { active ->
                    when (active) {
                        is HoverInteraction.Enter -> flags = flags or 2
                        is FocusInteraction.Focus -> flags = flags or 1
                        is PressInteraction.Press -> flags = flags or 4
                        else -> {}
                    }
                }
                holder.interactionFlags.update(flags)
            }

            1 -> {
                // Forwards only values that differ from the previous one.
                val previous = primary as Ref.ObjectRef<Any?>
                val current = previous.element
                // If the ref still holds the NULL marker, the value passes whatever it is.
                // Otherwise it passes only when it is not equal to the last value forwarded.
                // Example: 1, 1, 2, 1 forwards 1, 2, 1.
                if (current === NULL || current != value) {
                    previous.element = value
                    val downstream = secondary as FlowCollector<Any?>
                    downstream.emit(value)
                }
            }

            2 -> {
                // Stores the first value matching the predicate and aborts the flow.
                val predicate = primary as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (secondary as Ref.ObjectRef<Any?>).element = value
                    // The matching value is stored before the throw, so it survives in the ref
                    // after the exception stops further upstream emissions.
                    throw AbortFlowException(this)
                }
            }

            3 -> onSubscriptionCount((value as Number).toInt())

            4 -> {
                // Animates vertical moves between specified positions, otherwise jumps directly.
                val target = value as Offset
                val animatable = primary as Animatable<Offset, AnimationVector2D>
                // Example: moving from (0, 10) to (5, 10) snaps because y is unchanged, while (0,
                // 10) to (0, 20) animates. An unspecified offset on either side always snaps.
                if (animatable.value.isSpecified && target.isSpecified && animatable.value.y != target.y) {
                    (secondary as CoroutineScope).launch {
                        animatable.animateTo(target)
                    }
                } else {
                    // snapTo runs inside emit, so collection waits for it. animateTo is launched
                    // instead, so emit returns at once and a later launch may overlap it.
                    animatable.snapTo(target)
                }
            }

            5 -> {
                val interaction = value as Interaction
                val node = primary as RippleIndicationNode
                if (interaction is PressInteraction) {
                    // A press that arrives before the node has a valid size is queued on
                    // pendingInteractions instead of being handled.
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = secondary as CoroutineScope
                    // The highlight layer is created lazily on the first non-press interaction,
                    // with alpha starting at 0, and stored on the node for later values. This
                    // happens even when that interaction then reaches the returning else branch.
                    val layer = node.stateLayer ?: HighlightLayer().also { created ->
                        val bounded = node.bounded
                        val alphaSource = node.rippleAlpha
                        created.bounded = bounded
                        created.alphaSource = alphaSource
                        created.animatedAlpha = Animatable(0f)
                        created.interactions = ArrayList<Interaction>()
                        node.invalidateDraw()
                        node.stateLayer = created
                    }
                    val interactions = layer.interactions as ArrayList<Interaction>
                    // Unrecognised interactions return before the alpha logic and leave the
                    // current highlight untouched.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    val newest = interactions.lastOrNull()
                    // Alpha animates only when the most recent open interaction changes, because
                    // the last list element wins. Example: after hover then focus, the newest is
                    // focus, so the target is 0.1 over a 45 ms linear tween. On unfocus the hover
                    // is newest again, and alpha goes to 0.08 with the default tween.
                    if (layer.currentInteraction as Interaction? != newest) {
                        if (newest != null) {
                            (layer.alphaSource as AlphaSource).invoke()
                            val isHover = newest is HoverInteraction.Enter
                            val targetAlpha = if (isHover) 0.08f
                            else if (newest is FocusInteraction.Focus) 0.1f
                            else if (newest is DragInteraction.Start) 0.16f
                            else 0f
                            var spec: TweenSpec<Float> = RippleAnimationSpecs.defaultTween
                            if (!isHover) {
                                if (newest is FocusInteraction.Focus) {
                                    spec = TweenSpec(45, 0, LinearEasing)
                                } else if (newest is DragInteraction.Start) {
                                    spec = TweenSpec(45, 0, LinearEasing)
                                }
                            }
                            val incomingSpec = spec
                            scope.launch {
                                layer.animatedAlpha.animateTo(targetAlpha, incomingSpec)
                            }
                        } else {
                            // When no interaction remains, alpha fades to 0. The fade uses a 150
                            // ms linear tween only if the interaction being left was a drag start,
                            // and the default tween otherwise.
                            val previous = layer.currentInteraction as Interaction?
                            var spec: TweenSpec<Float> = RippleAnimationSpecs.defaultTween
                            if (previous !is HoverInteraction.Enter && previous !is FocusInteraction.Focus &&
                                previous is DragInteraction.Start
                            ) {
                                spec = TweenSpec(150, 0, LinearEasing)
                            }
                            val outgoingSpec = spec
                            scope.launch {
                                layer.animatedAlpha.animateTo(0f, outgoingSpec)
                            }
                        }
                        // Recording the newest interaction stops the next value from restarting an
                        // animation toward the same target.
                        layer.currentInteraction = newest
                    }
                }
            }

            6 -> {
                // Publishes whether any press is still active.
                val interaction = value as Interaction
                val pressInteractions = primary as ArrayList<Interaction>
                // The pressed state is true while at least one press has been neither released nor
                // cancelled. Other interactions only republish the same value.
                when (interaction) {
                    is PressInteraction.Press -> pressInteractions.add(interaction)
                    is PressInteraction.Release -> pressInteractions.remove(interaction.press)
                    is PressInteraction.Cancel -> pressInteractions.remove(interaction.press)
                    else -> {}
                }
                (secondary as MutableState<Boolean>).value = !pressInteractions.isEmpty()
            }

            else -> {
                val article = value as Article
                // An article is handed over when its body has text. With a blank body it still
                // passes if at least one block has text or media.
                if (article.body.isBlank()) {
                    val blocks = article.blocks as Iterable<ArticleBlock>
                    // Nothing to hand over when every block is blank and has no attachment.
                    if (blocks.all { block -> block.text.isBlank() && block.media == null }) {
                        return
                    }
                }
                (primary as ArticleHost).handleArticle((secondary as ArticleContext).key, article)
            }
        }
    }

    /**
     * Builds a mode 1 collector, with previous as the holder of the last forwarded value and
     * downstream as the collector that receives changed values.
     */
    constructor(
        flow: Flow<*>,
        previous: Ref.ObjectRef<Any?>,
        downstream: FlowCollector<Any?>,
    ) : this(1, previous, downstream)
}
