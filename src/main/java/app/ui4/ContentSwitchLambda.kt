/*
 * Runs one of five bodies picked by kind, each reading payload as a different type. Kinds 0 and 1
 * emit a layout node with a top-start box measure policy and a semantics modifier held in
 * remembered state, then compose content taken from a holder or from a state's value. Kind 2 shows
 * the payload string as Text, and any kind other than 0 to 3 draws an avatar for a user. Kind 3 is
 * not composable: it takes a string and a Link and returns the text with its invite links
 * rewritten. The composable kinds expect p1 to be a Composer and p2 a Number carrying change
 * flags.
 */
package app.ui4

import app.avatar.Avatar
import blocks.SemanticsBlock
import app.chat.ui.Link
import channels.replaceInviteLinks
import chats.ChatStore
import dev.messenger.core.User
import holders.CacheFileHolder
import lambdas.ComposableLambda
import layout.boxMeasurePolicy
import layout.sizeIn
import material.stringResource
import node.ComposeUiNode
import runtime.Composer
import runtime.ComposerSentinels
import runtime.SnapshotState
import runtime.State
import runtime.currentCompositeKeyHash
import runtime.updateNode
import semantics.semantics
import support.applyCompositeKeyHash
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.materializeModifier
import yab.messenger.app.R
import runtime.*

/** Shared two-argument lambda; [kind] selects which body runs for [payload]. */
class ContentSwitchLambda(val kind: Int, val payload: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val holder = payload as CacheFileHolder
                // The lowest flag bit and whether the low two bits differ from 0b10 go to
                // shouldExecute; for example changed = 2 passes 0 and false, while changed = 3
                // passes 1 and true. When it returns false the group is skipped with
                // skipToGroupEnd instead of emitting the node again.
                if (composer.shouldExecute(
                        changed and 0b1,
                        (changed and 0b11) != 0b10,
                    )
                ) {
                    val label = stringResource(R.string.m3c_dialog, composer)
                    val sizedModifier = sizeIn(
                        holder.modifier as Modifier,
                        AnimationDefaults.minWidth,
                        0.0f,
                        AnimationDefaults.maxWidth,
                        10,
                    )
                    val labelChanged = composer.changed(label)
                    var semanticsBlock = composer.rememberedValue()
                    // The LabelLambda is rebuilt only when the label differs from the last
                    // composition or nothing has been remembered yet (the Empty sentinel);
                    // otherwise the cached block is reused, so the semantics follow the current
                    // label without a new lambda on every pass.
                    if (labelChanged || semanticsBlock === ComposerSentinels.Empty) {
                        semanticsBlock = LabelLambda(label, 1)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = sizedModifier.then(semantics(Modifier, false, semanticsBlock as (Any?) -> Any?))
                    val boxPolicy = boxMeasurePolicy(Alignment.TopStart, true)
                    val keyHash = currentCompositeKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap()
                    val nodeModifier = materializeModifier(modifier, composer)
                    // Node setup keeps a fixed order: start the reusable node, create it when
                    // inserting or reuse the existing one otherwise, then set measure policy,
                    // composition locals, key hash and modifier, and only then run the content.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    updateNode(boxPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    updateNode(locals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion, or when the remembered value no
                    // longer equals the current hash; otherwise the write is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updateNode(nodeModifier, composer, ComposeUiNode.SetModifier)
                    (holder.content as ComposableLambda).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(
                        changed and 0b1,
                        (changed and 0b11) != 0b10,
                    )
                ) {
                    // Unlike kind 0, this semantics block depends on no input, so it is created
                    // once while the slot holds the Empty sentinel and is reused on every later
                    // pass.
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock === ComposerSentinels.Empty) {
                        semanticsBlock = SemanticsBlock(5)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    val modifier = semantics(Modifier, false, semanticsBlock as (Any?) -> Any?)
                    val state: State<*> = payload as SnapshotState
                    val boxPolicy = boxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = currentCompositeKeyHash(composer)
                    val locals = composer.currentCompositionLocalMap()
                    val nodeModifier = materializeModifier(modifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    updateNode(boxPolicy, composer, ComposeUiNode.SetMeasurePolicy)
                    updateNode(locals, composer, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    updateNode(nodeModifier, composer, ComposeUiNode.SetModifier)
                    (state.value as (Any?, Any?) -> Any?).invoke(composer, 0)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(
                        changed and 0b1,
                        (changed and 0b11) != 0b10,
                    )
                ) {
                    Text(
                        payload as String,
                        null,
                        0L,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val t = p1 as String
                val ids = p2 as Link
                // The chat store's cachedPreview is passed as a function reference, so
                // replaceInviteLinks gets its previews through this store; the rewritten text is
                // returned instead of Unit.
                return replaceInviteLinks(t, (payload as ChatStore)::cachedPreview, ids)
            }
            else -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute(
                        changed and 0b1,
                        (changed and 0b11) != 0b10,
                    )
                ) {
                    val user = payload as User
                    Avatar(user.name, user.id, 44, false, null, null, composer, 384, 56)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
