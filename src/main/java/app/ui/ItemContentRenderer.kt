/*
 * Serves as a three-argument composable or measure callback chosen by kind. Composable branches
 * take the Composer and the changed bits from the second and third arguments and ask shouldExecute
 * whether to run; when it declines, they call skipToGroupEnd instead. Kinds 0 and 1 forward to a
 * passed content lambda, kinds 2 and 9 emit styled boxes, kinds 5 to 7 emit fixed section titles
 * and kind 8 emits a spacer. Kinds 3 and 4 measure a child against constraints offset by a double
 * inset and report the size minus that inset.
 */
package app.ui

import app.chat.ui.BoostSection
import background.Backgrounds
import app.theme.Dimens
import draw.Shadows
import graphics.ColorUtils
import graphics.Spacing
import insets.Padding
import insets.RowMeasureLambda
import app.compose.layout.Alignments
import app.compose.layout.BoxLayout
import app.compose.layout.ModifierFactory
import measure.BoxMeasureScope
import measure.Measurable
import measure.measure
import measure.roundToPx
import modifier.Modifier
import modifier.empty
import runtime.Composer
import shapes.Shapes
import styles.ChipState
import styles.ItemColors
import units.Constraints
import units.ConstraintsUtils
import units.value
import runtime.*

class ItemContentRenderer(val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val content = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When bits 1 and 2 are both clear, the caller gave no change state for content,
                // so it is looked up here: 4 if the instance changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(content)) 4 else 2
                }
                // The second argument is false only when the masked bits equal exactly 18; changed
                // 18 masks to 18, while 20 masks to 16 and passes true.
                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    // Only bits 1 to 3 are passed on, so bit 0 and any bit above 3 never reach
                    // content.
                    content.invoke(composer, changed and 14)
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Same steps as kind 0.
            1 -> {
                val content = p1 as Function2<Composer, Int, Unit>
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changedInstance(content)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    content.invoke(composer, changed and 14)
                } else composer.skipToGroupEnd()
                return Unit
            }
            2 -> {
                val colors = p1 as ItemColors
                val composer = p2 as Composer
                var changed = p3 as Int
                if ((changed and 6) == 0) {
                    // Unlike kinds 0 and 1, the colors argument is checked with changed rather
                    // than changedInstance.
                    changed = changed or if (composer.changed(colors)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    // The modifiers nest from the innermost call out: vertical padding, full
                    // width, fixed item height, then the colour background in ColorUtils.shape.
                    BoxLayout.box(
                        Backgrounds.background(
                            Alignments.height(
                                Alignments.fillMaxWidth(
                                    ModifierFactory.padding(Modifier.empty, 0.0f, ChipState.verticalPadding, 1),
                                    1.0f
                                ),
                                ChipState.itemHeight
                            ),
                            colors.color,
                            ColorUtils.shape
                        ),
                        composer,
                        0
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
            3 -> {
                val scope = p1 as BoxMeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The child is measured with room for the inset on both sides, but the layout
                // reports its width minus that room; inset 8 px and a child 116 px wide give a
                // reported width of 100.
                val inset = scope.roundToPx(Padding.horizontalInset)
                val value = constraints.value
                val doubleInset = inset * 2
                val placeable = measurable.measure(ConstraintsUtils.offset(doubleInset, 0, value))
                val height = placeable.height
                val width = placeable.width - doubleInset
                val placer = RowMeasureLambda(inset, 1, placeable)
                return scope.layout(width, height, emptyMap(), placer)
            }
            4 -> {
                val scope = p1 as BoxMeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val inset = scope.roundToPx(Padding.verticalInset)
                val value = constraints.value
                val doubleInset = inset * 2
                // Vertical counterpart of kind 3: the double inset goes on the height axis, and
                // RowMeasureLambda gets 0 instead of 1.
                val placeable = measurable.measure(ConstraintsUtils.offset(0, doubleInset, value))
                val height = placeable.height - doubleInset
                val width = placeable.width
                val placer = RowMeasureLambda(inset, 0, placeable)
                return scope.layout(width, height, emptyMap(), placer)
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // p1 is unused here, so the mask is 17, and the second argument is false only when
                // bit 4 is set and bit 0 is clear.
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Kinds 5 to 7 differ only in the fixed title string passed to sectionTitle.
                    BoostSection.sectionTitle("Люди и боты", composer, 6)
                } else composer.skipToGroupEnd()
                return Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    BoostSection.sectionTitle("Публичные каналы", composer, 6)
                } else composer.skipToGroupEnd()
                return Unit
            }
            7 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    BoostSection.sectionTitle("Сообщения", composer, 6)
                } else composer.skipToGroupEnd()
                return Unit
            }
            8 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Emits an empty spacer whose height is Dimens.itemSpacing.
                    ModifierFactory.spacer(Alignments.height(Modifier.empty, Dimens.itemSpacing), composer)
                } else composer.skipToGroupEnd()
                return Unit
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The shadow and the background share iconShape, so their outlines match on
                    // the 28-sized box.
                    val modifier = Alignments.size(Modifier.empty, 28)
                    val shape = Shapes.iconShape
                    BoxLayout.box(
                        Backgrounds.background(
                            Shadows.shadow(modifier, 4, shape, 0L, 0L, 28),
                            Spacing.backgroundColor,
                            shape
                        ),
                        composer,
                        0
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The fallback kind emits nothing and only skips the group when shouldExecute
                // declines.
                if (!composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
