/*
 * Renders one level badge as a composable lambda that takes a scope, an active flag, a composer
 * and change bits, and the change bits decide through composer.S whether the body runs or
 * composer.V is called instead. When active is true it emits a single c2_2.a element in
 * colors.onAccent at size 24f. Otherwise it builds a layout node holding the optional icon at 22f
 * and the label in TextStyles.labelLarge, both tinted with accent. accent follows the isActive
 * property, not the active argument.
 */
package app.level

import app.theme.AppColors
import app.theme.TextStyles
import app.ui4.c2_2
import app.ui4.m0_2
import app.ui4.r3_2
import app.compose.layout.p1_2
import app.compose.layout.u1_2
import r2.*

class LevelBadge(
    val colors: AppColors,
    val icon: v3.f_2?,
    val isActive: Boolean,
    val label: String,
) : wh.j_2<l1.p_2, Boolean, r2.e0_2, Int, Unit> {
    override fun invoke(scope: l1.p_2, active: Boolean, composer: r2.e0_2, changed: Int) {
        val accent = if (isActive) colors.onAccent else colors.ink3
        var dirty = changed
        // Mark the "active" argument as changed or unchanged for the skip check below
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.g(active)) 32 else 16
        }
        // After the step above, dirty is 16 or 32, so (dirty and 0x91) is 16 or 0 and the check
        // passes true; it equals 144 only when bits 0x80 and 0x10 are set and 0x01 is clear, so
        // changed = 144 passes false.
        if (composer.S(dirty and 1, (dirty and 0x91) != 144)) {
            val modifier = i3.n_2.b
            if (active) {
                composer.b0(805665024)
                c2_2.a(u1_2.j(modifier, 24f), colors.onAccent, 2.5f, 0L, 0, 0f, composer, 390, 56)
                composer.p(false)
            } else {
                composer.b0(-794074136)
                val measurePolicy = p1_2.a(u1.h_2.g(10f), i3.b_2.m, composer, 54)
                val currentValue = composer.T.hashCode()
                val currentValue2 = composer.l()
                val reusePolicy = i3.a_2.c(modifier, composer)
                val factory = i4.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                // The measure policy, the composer.l() value, the hash of composer.T and the reuse
                // value go to r2.f_2 under their i4.g_2 keys only after the composer.S check has
                // chosen composer.k(factory) or composer.p0().
                r2.f_2.H(measurePolicy, composer, i4.g_2.f)
                r2.f_2.H(currentValue2, composer, i4.g_2.e)
                r2.f_2.H(currentValue, composer, i4.g_2.g)
                r2.f_2.D(composer, i4.g_2.h)
                r2.f_2.H(reusePolicy, composer, i4.g_2.d)
                // Both icon branches open with a composer.b0 call and share the single
                // composer.p(false) after the if, so the call sequence stays balanced whether or
                // not an icon is set.
                if (icon != null) {
                    composer.b0(-841892057)
                    m0_2.b(icon, null, u1_2.j(modifier, 22f), accent, composer, 432)
                } else {
                    composer.b0(-841803645)
                }
                composer.p(false)
                r3_2.b(
                    label,
                    null,
                    accent,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    TextStyles.labelLarge,
                    composer,
                    0,
                    0,
                    131066,
                )
                composer.p(true)
                composer.p(false)
            }
        } else {
            composer.V()
        }
    }
}
