/*
 * Supplies two composable bodies behind one three-argument function, where p1 is the scope, p2 the
 * composer and the third argument an Int of change flags. The constructor used fixes the body,
 * since both take the same two values and differ only in parameter order, so swapping the
 * arguments silently selects the other body. Both bodies emit content only when composer.S returns
 * true for the flags and otherwise call composer.V. The first renders the view model's error
 * message, the second renders the text-size slider and writes changes back through a callback kept
 * in the composer.
 */
package app.chat.ui

import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles
import app.media.MainViewModel
import viewmodel.ViewModelCallback
import r2.*

/**
 * Composable content lambdas: case 0 shows the error text inside an AnimatedVisibility,
 * case 1 is the text-size row ("A", slider, "A") of a card group.
 */
class ScreenContentLambda : Function3<Any?, Any?, Any?, Any?> {
    // 0 for the error text body, 1 for the text-size row; set only by the constructors.
    val caseIndex: Int

    val viewModel: MainViewModel

    val colors: AppColors

    constructor(viewModel: MainViewModel, colors: AppColors) {
        caseIndex = 0
        this.viewModel = viewModel
        this.colors = colors
    }

    // Same parameters as the other constructor in reverse order; this order selects case 1.
    constructor(colors: AppColors, viewModel: MainViewModel) {
        caseIndex = 1
        this.colors = colors
        this.viewModel = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, flagsArg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p2 as r2.e0_2
                val flags = flagsArg as Int
                val AnimatedVisibility = p1 as l1.f0
                // The second argument is true unless bits 0 and 4 of the flags equal exactly 16:
                // flags 17 gives true, flags 16 gives false.
                if (composer.S(flags and 1, (flags and 17) != 16)
                ) {
                    // A null error message renders as an empty string, so a text is still emitted.
                    o2.r3_2.b(
                        viewModel.errorMessage.value as String? ?: "", null, colors.shadow,
                        0L, 0L, e5.k(3), 0L, 0, false, 0, 0,
                        TextStyles.bodyLarge,
                        composer, 0, 0, 130042
                    )
                } else {
                    composer.V()
                }
                return Unit
            }

            else -> {
                val composer = p2 as r2.e0_2
                val flags = flagsArg as Int
                val RowScope = p1 as u1.x_2
                if (composer.S(flags and 1, (flags and 17) != 16)
                ) {
                    // Row node: measure policy, locals, key hash and modifier are applied by hand.
                    val verticalAlignment = i3.b_2.m
                    val measurePolicy = u1.p1_2.a(u1.h_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val rowModifier = i3.a_2.c(i3.n_2.b, composer)
                    val factory = i4.g_2.b
                    // The calls from here to composer.p(true) at the end of the branch build the
                    // row node, and the labels and slider are emitted between them, so moving one
                    // outside would take it out of the row.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                    r2.f_2.H(localMap, composer, i4.g_2.e)
                    r2.f_2.H(compositeKeyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(rowModifier, composer, i4.g_2.d)

                    o2.r3_2.b(
                        "A", null, colors.ink2, 0L, 0L,
                        null, 0L, 0, false, 0, 0,
                        TextStyles.bodyLarge,
                        composer, 6, 0, 131066
                    )

                    // The stored text size is truncated to a whole number before becoming a slider
                    // position, so 2.7 shows at 2.
                    val sliderValue = (viewModel.textSize.value as Number).toInt().toFloat()
                    val presets = Preset.steps
                    // The slider runs over preset indices: with 5 presets the range is 0 to 4 and
                    // steps is 3, giving 5 stop positions, one per preset.
                    val valueRange = 0.0f..(presets.size - 1).toFloat()
                    val steps = presets.size - 2
                    // Colors are read as raw Long values so each can be compared with 16L below.
                    val accent = colors.accent.value.toLong()
                    val surface = colors.surface.value.toLong()
                    val accentSoft = colors.accentSoft.value.toLong()
                    val outline = colors.outline.value.toLong()
                    val unspecified = p3.t_2.h
                    // Theme defaults are read once and used only for entries whose color is 16L.
                    val defaults = o2.y2_2.d(composer.j(o2.b0_2.a) as o2.z_2)

                    // 16L is the unspecified color: fall back to the theme's slider defaults.
                    val thumbColor = if (accent != 16L) accent else defaults.a
                    val activeTrackColor = if (accent != 16L) accent else defaults.b
                    // Written with the test reversed, but the rule is the same: accentSoft unless
                    // it is 16L.
                    val activeTickColor = if (accentSoft == 16L) defaults.c else accentSoft
                    val inactiveTrackColor = if (surface != 16L) surface else defaults.d
                    val inactiveTickColor = if (outline != 16L) outline else defaults.e
                    // All five disabled colors take p3.t_2.h, so either they all equal it or, when
                    // it is 16L, each takes its own default field.
                    val disabledThumbColor = if (unspecified != 16L) unspecified else defaults.f
                    val disabledActiveTrackColor = if (unspecified != 16L) unspecified else defaults.g
                    val disabledActiveTickColor = if (unspecified != 16L) unspecified else defaults.h
                    val disabledInactiveTrackColor = if (unspecified != 16L) unspecified else defaults.i
                    val disabledInactiveTickColor = if (unspecified != 16L) unspecified else defaults.j
                    val sliderColors = o2.s2_2(
                        thumbColor,
                        activeTrackColor,
                        activeTickColor,
                        inactiveTrackColor,
                        inactiveTickColor,
                        disabledThumbColor,
                        disabledActiveTrackColor,
                        disabledActiveTickColor,
                        disabledInactiveTrackColor,
                        disabledInactiveTickColor
                    )

                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val sliderModifier = u1.b_2.y(u1.b1_2(1.0f, true), Dimens.spacing, 0.0f, 2)
                    // Keeps the stored callback across recompositions and builds a new
                    // ViewModelCallback with code 14 only when composer.h reports a changed view
                    // model or the slot holds r2.k.a.
                    val changed = composer.h(viewModel)
                    var onValueChange = composer.P()
                    if (changed || onValueChange == r2.k.a) {
                        onValueChange = ViewModelCallback(viewModel, 14)
                        composer.m0(onValueChange)
                    }
                    o2.h3_2.a(
                        sliderValue, onValueChange as (Float) -> Unit, sliderModifier,
                        false, sliderColors, null, steps,
                        FeedActions.sliderStyle, null, valueRange,
                        composer, 100663296
                    )

                    // The trailing label uses labelLarge while the leading one uses bodyLarge;
                    // both use colors.ink2.
                    o2.r3_2.b(
                        "A", null, colors.ink2, 0L, 0L,
                        null, 0L, 0, false, 0, 0,
                        TextStyles.labelLarge,
                        composer, 6, 0, 131066
                    )
                    // Must follow the last child, pairing with composer.f0() above.
                    composer.p(true)
                } else {
                    composer.V()
                }
                return Unit
            }
        }
    }
}
