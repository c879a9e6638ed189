/*
 * Composable content for an animated slot that shows either a tappable cancel label or a hint row
 * with a left caret, chosen by the Boolean the slot passes in. Invoke first folds that Boolean
 * into the changed bits and then, unless composer.S turns it down, draws one branch. In the picker
 * branch, tapping the label calls onCancel. In the other branch, the row is shifted by a
 * TranslationBlock built from offset. The caret vector is built once and kept in vk.a_2.f.
 */
package app.chat.ui

import r2.e0_2
import app.theme.CaptionStyle
import app.theme.LabelStyle
import app.theme.AppColors
import r2.*
import v3.b

class AnimatedCancelButton(

    val colors: AppColors,

    val onCancel: () -> Unit,

    val offset: Float

) : (l1.p_2, Boolean, e0_2, Int) -> Unit {

    override fun invoke(animatedContentScope: l1.p_2, isPickerState: Boolean, composer: e0_2, changed: Int) {

        var changed = changed

        // The Boolean is checked only when the caller left bits 0x30 empty: if
        // composer.g(isPickerState) is true, changed gains 32, otherwise 16, so the later mask
        // always sees one of them set.
        if (changed and 0x30 == 0) {

            changed = changed or if (composer.g(isPickerState)) 32 else 16

        }

        // The second argument is false only when the masked bits equal 144 (0x90). For changed =
        // 0x90 it is false, while 0xA0 masks to 0x80 and gives true.
        if (composer.S(changed and 1, changed and 0x91 != 144)) {

            val modifier = i3.n_2.b

            val palette = colors

            if (isPickerState) {

                composer.b0(-305059743)

                val style = LabelStyle

                val enabledContentColor = palette.accent

                o2.r3_2.b(

                    "Отмена",

                    u1.b_2.x(

                        o1.n_2.k(m3.g_2.a(modifier, a2.e_2.b(10)), false, null, onCancel, 15),

                        14, 8

                    ),

                    enabledContentColor, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131064

                )

                composer.p(false)

            } else {

                composer.b0(2068377221)

                val px = offset

                val pxChanged = composer.c(px)

                var layerBlock = composer.P()

                // The stored block is reused between calls. A new TranslationBlock is built and
                // passed to composer.m0 only when composer.c reports a new offset or the stored
                // value is still r2.k.a.
                if (pxChanged || layerBlock == r2.k.a) {

                    layerBlock = TranslationBlock(1, px)

                    composer.m0(layerBlock)

                }

                val layerModifier = p3.a0_2.o(modifier, layerBlock as (Any?) -> Unit)

                val arrangement = u1.h_2.a

                val verticalAlignment = i3.b_2.m

                val rowMeasurePolicy = u1.p1_2.a(arrangement, verticalAlignment, composer, 48)

                val currentCompositeKeyHash = java.lang.Long.hashCode(composer.T)

                val compositionLocalMap = composer.l()

                val materialized = i3.a_2.c(layerModifier, composer)

                val constructor = i4.g_2.b

                composer.f0()

                if (composer.S) {

                    composer.k(constructor)

                } else {

                    composer.p0()

                }

                r2.f_2.H(rowMeasurePolicy, composer, i4.g_2.f)

                r2.f_2.H(compositionLocalMap, composer, i4.g_2.e)

                r2.f_2.H(currentCompositeKeyHash, composer, i4.g_2.g)

                r2.f_2.D(composer, i4.g_2.h)

                r2.f_2.H(materialized, composer, i4.g_2.d)

                var caretLeft = vk.a_2.f

                // The caret path is built only while vk.a_2.f is null. After the first build,
                // every later call and every instance reuses the same vector.
                if (caretLeft == null) {

                    val builder = v3.e_2(

                        "CaretLeft", 24.0.toFloat(), 24.0.toFloat(),

                        256.0.toFloat(), 256.0.toFloat(), 0L, 0, false, 224

                    )

                    val brush = p3.q0_2(p3.a0_2.d(0xFF000000))

                    val nodes = ArrayList<Any>(32)

                    nodes.add(v3.n_2(165.66f, 202.34f))

                    nodes.add(v3.r_2(8.0f, 8.0f, 0.0f, false, true, -11.32f, 11.32f))

                    nodes.add(v3.u_2(-80.0f, -80.0f))

                    nodes.add(v3.r_2(8.0f, 8.0f, 0.0f, false, true, 0.0f, -11.32f))

                    nodes.add(v3.u_2(80.0f, -80.0f))

                    nodes.add(v3.r_2(8.0f, 8.0f, 0.0f, false, true, 11.32f, 11.32f))

                    nodes.add(v3.m_2(91.31f, 128.0f))

                    nodes.add(v3.j_2.c)

                    v3.e_2.a(builder, nodes, brush)

                    caretLeft = builder.b()

                    vk.a_2.f = caretLeft

                }

                o2.m0_2.b(caretLeft, null, u1.u1_2.j(modifier, 16), palette.hint, composer, 432)

                val style = CaptionStyle

                val textColor = palette.hint

                o2.r3_2.b(

                    "Влево — отмена", null, textColor, 0L, 0L, null, 0L, 0, false, 0, 0,

                    style, composer, 6, 0, 131066

                )

                composer.p(true)

                composer.p(false)

            }

        } else {

            composer.V()

        }

    }

}
