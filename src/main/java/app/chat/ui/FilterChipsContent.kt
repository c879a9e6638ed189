/*
 * Draws a wrapping grid of circular accent-colour swatches and lets the user pick one. The same
 * class serves two roles. Kind 0 lays out a FlowRow with 10dp spacing in both directions and
 * passes it a new instance with kind 1 as content. Any other kind emits one swatch for each entry
 * of ColorPalette.colors. The selection is read from selectedState as an index into that list, and
 * clicks go to AccentColorClick together with the index and the shared context, scope and view
 * model.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import layout.FlowRow
import layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.cache
import c3.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import ui.materializeModifier
import node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.media.MainViewModel
import app.model.ColorPalette
import app.theme.AppColors
import app.theme.Palettes
import kotlinx.coroutines.CoroutineScope

internal class FilterChipsContent(
    private val viewModel: MainViewModel,
    private val theme: AppColors,
    private val selectedState: MutableState<Int>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The FlowRow is skipped when its inputs are unchanged and skipping is allowed.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = 10.dp
                    // The content lambda is the kind 1 form of this class, built from the same
                    // fields, so the swatches become the FlowRow's children and wrap onto new rows
                    // when the width runs out.
                    FlowRow(
                        null,
                        Arrangement.spacedBy(spacing),
                        Arrangement.spacedBy(spacing),
                        null,
                        0,
                        0,
                        rememberComposableLambda(
                            796934222,
                            true,
                            FilterChipsContent(viewModel, theme, selectedState, scope, context, 1),
                            composer,
                        ),
                        composer,
                        1573296,
                        57,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The loop runs by index because the index is also the selection value
                    // compared with selectedState.
                    for (index in 0 until ColorPalette.colors.size) {
                        // The first swatch takes the colour of the user's avatar gradient
                        val color = if (index == 0) {
                            // floorMod keeps the pick inside the gradient list even for negative
                            // values: with 5 gradient pairs, a value of -1 picks pair 4 and 12
                            // picks pair 2. The colour stored at index 0 of ColorPalette.colors is
                            // not drawn.
                            val last = viewModel.lastChatColor()
                            val gradients = Palettes.gradientPairs
                            gradients[Math.floorMod(last, gradients.size.toLong()).toInt()].second
                        } else {
                            Color(ColorPalette.colors[index].toLong())
                        }
                        // At most one swatch is marked, and none is marked when selectedState
                        // holds an index outside the list.
                        val selected = selectedState.value == index
                        val swatchModifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(color, RectangleShape)
                            .then(if (selected) Modifier.border(3.dp, theme.accent, CircleShape) else Modifier)
                        // The click handler is rebuilt only when one of its five inputs changes,
                        // so each swatch keeps the same callback across recompositions.
                        val onClick = composer.cache(
                            composer.changed(selectedState) or composer.changed(index) or
                                composer.changedInstance(scope) or composer.changedInstance(viewModel) or
                                composer.changedInstance(context)
                        ) {
                            AccentColorClick(index, context, scope, viewModel, selectedState)
                        }
                        val clickableModifier = swatchModifier.clickable(onClick = onClick)

                        // Each swatch is a centred box node emitted by hand, which holds the check
                        // mark when selected.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxModifier = materializeModifier(composer, clickableModifier)
                        val factory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                        Updater<ComposeUiNode>(composer).set(boxHash, ComposeUiNode.SetCompositeKeyHash)
                        Updater<ComposeUiNode>(composer).init(ComposeUiNode.ApplyOnDeferredFlag)
                        Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                        // The two branches use different group keys, so adding or removing the
                        // check icon is tracked per swatch; the single endReplaceGroup after them
                        // closes whichever group was opened.
                        if (selected) {
                            composer.startReplaceGroup(1713179964)
                            Icon(AppIcons.check(), null, Modifier.size(18.dp), Color.White, composer, 3504)
                        } else {
                            composer.startReplaceGroup(1713293362)
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
