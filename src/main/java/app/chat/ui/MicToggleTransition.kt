/*
 * Draws the microphone icon for one target state. A true target uses the icon from yh.a_2.w, and a
 * false target uses a vector path built on first use and kept in wl.r_2.b. Tint and size come from
 * the constructor's micEnabled rather than from the target, so every frame drawn by one instance
 * shares the same tint and size.
 */
package app.chat.ui

import app.theme.AppColors
import r2.*
import l2.*
import v3.b

// Иконка микрофона для AnimatedContent: цвет и размер зависят от micEnabled.
class MicToggleTransition(
    val micEnabled: Boolean,
    val colors: AppColors,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(receiver: Any?, targetArg: Any?, composerArg: Any?, changedArg: Any?) {
        val targetState = targetArg as Boolean
        val composer = composerArg as r2.e0_2
        var changed = changedArg as Int
        // If the 0x30 bits of changed are clear, composer.g on targetState fills them with 32 or
        // 16 before the skip check below.
        if ((changed and 0x30) == 0) {
            changed = changed or if (composer.g(targetState)) 32 else 16
        }
        if (composer.S(changed and 1, (changed and 0x91) != 144)) {
            val icon: v3.f_2
            if (targetState) {
                icon = yh.a_2.w()
            } else {
                // Вектор «Microphone» собирается один раз и кэшируется.
                icon = wl.r_2.b ?: run {
                    val dp = 24.0f
                    // The vector is 24 by 24 dp over a 256 by 256 viewport, so every path
                    // coordinate below is in viewport units, starting at 128,180.
                    val builder = v3.e_2("Microphone", dp, dp, 256.0f, 256.0f, 0L, 0, false, 224)
                    val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                    val materialBuilder = l2.l_2.f(128.0f, 180.0f)
                    materialBuilder.j(52.06f, 52.06f, false, false, 52.0f, -52.0f)
                    materialBuilder.u(180.0f, 64.0f)
                    materialBuilder.i(52.0f, 52.0f, false, false, 76.0f, 64.0f)
                    materialBuilder.B(64.0f)
                    materialBuilder.i(52.06f, 52.06f, false, false, 128.0f, 180.0f)
                    materialBuilder.l()
                    materialBuilder.w(100.0f, 64.0f)
                    materialBuilder.j(28.0f, 28.0f, false, true, 56.0f, 0.0f)
                    materialBuilder.B(64.0f)
                    materialBuilder.j(28.0f, 28.0f, false, true, -56.0f, 0.0f)
                    vb.a_2.h(materialBuilder, 140.0f, 219.22f, 140.0f, 240.0f)
                    materialBuilder.j(12.0f, 12.0f, false, true, -24.0f, 0.0f)
                    materialBuilder.u(116.0f, 219.22f)
                    materialBuilder.i(92.14f, 92.14f, false, true, 36.0f, 128.0f)
                    materialBuilder.j(12.0f, 12.0f, false, true, 24.0f, 0.0f)
                    materialBuilder.j(68.0f, 68.0f, false, false, 136.0f, 0.0f)
                    materialBuilder.j(12.0f, 12.0f, false, true, 24.0f, 0.0f)
                    materialBuilder.i(92.14f, 92.14f, false, true, 140.0f, 219.22f)
                    materialBuilder.l()
                    // Both subpaths are added as one path with a single fill, so the builder must
                    // be closed before this call.
                    v3.e_2.a(builder, materialBuilder.a, fill)
                    val built = builder.b()
                    wl.r_2.b = built
                    built
                }
            }
            val micEnabled = this.micEnabled
            val colors = this.colors
            // Enabled gives the accent tint at size 22, and disabled gives the sunken tint at size
            // 26.
            val iconTint = if (micEnabled) colors.accent else colors.sunken
            val sizePx = if (micEnabled) 22.0f else 26.0f
            // No content description is passed, so the icon carries no text label of its own.
            o2.m0_2.b(icon, null, u1.u1_2.j(i3.n_2.b, sizePx), iconTint, composer, 48)
        } else {
            // This is the skip path, taken when composer.S returns false.
            composer.V()
        }
    }
}
