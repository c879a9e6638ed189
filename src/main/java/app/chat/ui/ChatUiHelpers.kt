// Java callers name the facade ChatUiHelpers (ChatUiHelpers.FavoritesRow).
@file:JvmName("ChatUiHelpers")

package app.chat.ui

import app.chatlist.ConnectionState as SyncState
import app.compose.layout.BoxLayout
import app.compose.layout.SizeModifiers
import app.draw.Clipping
import app.effects.ModifierLambdas
import app.flow.FlowStates
import app.foundation.Backgrounds
import app.graphics.ColorMath
import app.graphics.ColorValue
import app.graphics.GradientBrush
import androidx.compose.ui.graphics.SolidColor
import app.graphics.path.PathCommands
import app.graphics.path.arcTo
import app.graphics.path.arcToRelative
import app.graphics.vector.VectorBuilder
import app.graphics.vector.addPath
import app.icons.IconCache
import app.media.MainViewModel
import app.shapes.Shapes
import app.theme.AppColors
import app.theme.ThemeLocals
import app.compose.layout.Alignments
import app.ui.content.BaseModifier
import app.ui.content.ComposedModifiers
import app.ui.content.Modifier
import app.ui.node.UiNodeUpdaters
import app.ui2.Composer
import app.ui2.ComposerUtils
import app.ui2.EmptyMarker
import androidx.compose.runtime.MutableState
import app.ui2.ProvidableLocal
import app.ui2.block
import app.ui2.currentLocals
import app.ui2.endGroup
import app.ui4.IconContent
import kotlinx.coroutines.CoroutineScope
import runtime.shouldExecute

/**
 * Built exactly like localSecondary below, from a SupplierSwitch with the same argument.
 */
@JvmField
val localPrimary = ProvidableLocal(SupplierSwitch(7))

@JvmField
val localSecondary = ProvidableLocal(SupplierSwitch(7))

/**
 * Draws a circular gradient avatar with a bookmark icon centered in it, sized by size; JVM callers
 * see it as FavoritesRow. Bit 1 of defaults means the caller left out modifier, and the base
 * modifier is used instead.
 */
@JvmName("FavoritesRow")
fun bookmarkAvatar(size: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) {
    composer.startRestartGroup(131662967)
    val modifierDefault = defaults and 2
    var dirty: Int
    var currentModifier: Modifier?
    if (modifierDefault != 0) {
        // A defaulted modifier sets its two-bit slot to 0x30 without asking the composer.
        // Otherwise 32 marks a changed modifier and 16 an unchanged one.
        dirty = changed or 0x30
        currentModifier = modifier
    } else {
        currentModifier = modifier
        dirty = (if (composer.changed(modifier)) 32 else 16) or changed
    }
    // The body can be skipped only when dirty and 0x13 equals 18, an unchanged modifier (16) plus
    // bit 1 from changed; for example, changed = 2 with an unchanged modifier gives 18.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val base = BaseModifier.instance
        if (modifierDefault != 0) {
            currentModifier = base
        }
        val palette = composer.consume(ThemeLocals.palette) as AppColors
        // The circle clip is applied before the background, so the gradient is painted only inside
        // the circle.
        val clipped = Clipping.clip(currentModifier!!.then(SizeModifiers.size(base, size)), Shapes.circle)
        val gradientColors = listOf(ColorValue(palette.gradientStart), ColorValue(palette.gradientEnd))
        // gradient from the origin to an infinite end offset, i.e. across the whole bounds
        val filled = Backgrounds.background(clipped, GradientBrush(0L, 9187343241974906880L, gradientColors))
        val boxPolicy = BoxLayout.measurePolicy(Alignments.center, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val locals = composer.currentLocals()
        val content = ComposedModifiers.materialize(filled, composer)
        val factory = UiNodeUpdaters.factory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposerUtils.updateNode(boxPolicy, composer, UiNodeUpdaters.setMeasurePolicy)
        ComposerUtils.updateNode(locals, composer, UiNodeUpdaters.setLocals)
        ComposerUtils.updateNode(keyHash, composer, UiNodeUpdaters.setKeyHash)
        ComposerUtils.applyKeyHash(composer, UiNodeUpdaters.keyHashApplier)
        ComposerUtils.updateNode(content, composer, UiNodeUpdaters.setModifier)
        // The vector is built on the first call and kept in IconCache.bookmark, so later calls and
        // recompositions reuse the same object.
        var icon = IconCache.bookmark
        if (icon == null) {
            // A 256-unit viewport shown at 24 by 24 that holds one closed bookmark outline.
            val builder = VectorBuilder("BookmarkSimple", 24.0f, 24.0f, 256.0f, 256.0f)
            val fill = SolidColor(ColorMath.color(4278190080L))
            val path = PathCommands(3)
            path.moveTo(184.0f, 32.0f)
            path.horizontalLineTo(72.0f)
            path.arcTo(16.0f, 16.0f, false, false, 56.0f, 48.0f)
            path.verticalLineTo(224.0f)
            path.arcToRelative(8.0f, 8.0f, false, false, 12.24f, 6.78f)
            path.lineTo(128.0f, 193.43f)
            path.lineToRelative(59.77f, 37.35f)
            path.arcTo(8.0f, 8.0f, false, false, 200.0f, 224.0f)
            path.verticalLineTo(48.0f)
            path.arcTo(16.0f, 16.0f, false, false, 184.0f, 32.0f)
            path.close()
            builder.addPath(path.nodes, fill)
            icon = builder.build()
            IconCache.bookmark = icon
        }
        // The icon takes 46% of the avatar, for example 18.4 for a size of 40, tinted with the
        // palette's onAccent color, with Избранное as its description.
        IconContent.render(icon, "Избранное", SizeModifiers.size(base, 0.46f * size), palette.onAccent, composer, 48)
        composer.endGroup(true)
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope gets a FloatAction holding the same arguments, so this group can be
    // recomposed on its own.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = FloatAction(size, currentModifier, changed, defaults)
    }
}

/**
 * Passes key, visible and enabled, in that order, to KeyedModifierFactory, which builds the real
 * modifier when it is composed.
 */
fun keyModifier(modifier: Modifier, key: String, enabled: Boolean, visible: Boolean): Modifier {
    return ComposedModifiers.composed(modifier, KeyedModifierFactory(key, visible, enabled))
}

/**
 * Returns a remembered flag that starts false. A SyncStateEffect holding the collected connection
 * state and that flag is launched each time the state value changes. The two rememberedValue calls
 * must stay in this order, because each one reads the composer's next slot.
 */
fun rememberSyncFinished(vm: MainViewModel, composer: Composer): Boolean {
    val syncState = FlowStates.collectAsState(vm.app.sync.connectionStateFlow, composer)
    var flag = composer.rememberedValue()
    val empty = EmptyMarker.value
    if (flag === empty) {
        flag = ComposerUtils.mutableStateOf(false)
        composer.updateRememberedValue(flag)
    }
    val flagState = flag as MutableState<Boolean>
    val value = syncState.value as SyncState
    val stateChanged = composer.changed(syncState)
    var effect = composer.rememberedValue()
    // The effect object is rebuilt only when the state holder itself changes; launchedEffect below
    // restarts whenever the connection value it is keyed on changes.
    if (stateChanged || effect === empty) {
        effect = SyncStateEffect(syncState, flagState, null, 1)
        composer.updateRememberedValue(effect)
    }
    ComposerUtils.launchedEffect(value, composer, effect as suspend CoroutineScope.() -> Unit)
    return flagState.value
}

/**
 * Follows the same composed pattern as keyModifier, but starts from the bare base modifier and
 * uses a ModifierLambdas factory.
 */
fun keyedModifier(key: String): Modifier {
    val factory = ModifierLambdas(13, key)
    return ComposedModifiers.composed(BaseModifier.instance, factory)
}
