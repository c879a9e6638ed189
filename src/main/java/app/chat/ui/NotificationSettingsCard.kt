/*
 * Settings-column content that draws one SettingsItem row, picked by kind. Kind 0 is the
 * background-restriction row with an icon from ij.l_2.j(), and the other kind is the
 * sound-and-vibration row with a speaker icon drawn here. Each branch folds the column scope into
 * the changed bits and draws only when composer.S accepts them; otherwise it calls composer.V. The
 * click action is a DisabledBackgroundAction kept between calls and rebuilt when composer.h(ctx)
 * or the scope bit asks for it. The speaker vector is built once and cached in am.a_2.l.
 */
package app.chat.ui

import android.content.Context
import r2.e0_2
import app.compose.layout.x_2
import app.level.SettingsItem
import r2.*
import l2.B
import l2.a
import l2.i
import l2.j
import l2.l
import l2.u
import l2.v
import l2.w
import v3.b

class NotificationSettingsCard(

    val context: Context,

    val kind: Int

) : (x_2, e0_2, Int) -> Unit {

    override fun invoke(columnScope: x_2, composer: e0_2, changed: Int) {

        var changed = changed

        // Any kind other than 0, not only 1, takes the sound-and-vibration branch.
        when (kind) {

            0 -> {

                if (changed and 6 == 0) {

                    changed = changed or if (composer.f(columnScope)) 4 else 2

                }

                // The row is skipped only when the masked bits equal 18 (0x12), for example
                // changed = 0x12. With changed = 0x13, bit 0 stays in the mask and the row still
                // draws.
                if (composer.S(changed and 1, changed and 0x13 != 18)) {

                    val icon = ij.l_2.j()

                    // With changed = 0, a true result from composer.f(columnScope) makes changed
                    // 4, so (4 and 0xE) == 4 and the action is rebuilt. A result of 2 leaves
                    // scopeChanged false.
                    val scopeChanged = changed and 0xE == 4

                    val ctx = context

                    val condition = composer.h(ctx) or scopeChanged

                    var onClick = composer.P()

                    if (condition || onClick == r2.k.a) {

                        onClick = DisabledBackgroundAction(columnScope, ctx)

                        composer.m0(onClick)

                    }

                    SettingsItem(

                        "Не ограничивать в фоне",

                        null, icon,

                        "Чтобы уведомления приходили без задержек",

                        null, false, false, false, null, null, null, onClick as Function0<Unit>,

                        composer, 3078, 0, 4082

                    )

                } else {

                    composer.V()

                }

            }

            else -> {

                if (changed and 6 == 0) {

                    changed = changed or if (composer.f(columnScope)) 4 else 2

                }

                if (composer.S(changed and 1, changed and 0x13 != 18)) {

                    var icon = am.a_2.l

                    // The speaker path is built only while am.a_2.l is null. Both icon and the
                    // cache are assigned inside the apply block, so they are set together.
                    if (icon == null) {

                        val builder = v3.e_2(

                            "SpeakerHigh", 24.0.toFloat(), 24.0.toFloat(),

                            256.0.toFloat(), 256.0.toFloat(), 0L, 0, false, 224

                        )

                        val brush = p3.q0_2(p3.a0_2.d(0xFF000000))

                        l2.l_2.f(155.51f, 24.81f).apply {

                            j(8.0f, 8.0f, false, false, -8.42f, 0.88f)

                            u(77.25f, 80.0f)

                            u(32.0f, 80.0f)

                            i(16.0f, 16.0f, false, false, 16.0f, 96.0f)

                            B(64.0f)

                            j(16.0f, 16.0f, false, false, 16.0f, 16.0f)

                            u(77.25f, 176.0f)

                            v(69.84f, 54.31f)

                            i(8.0f, 8.0f, false, false, 160.0f, 224.0f)

                            u(160.0f, 32.0f)

                            i(8.0f, 8.0f, false, false, 155.51f, 24.81f)

                            vb.a_2.h(this, 32.0f, 96.0f, 72.0f, 96.0f)

                            B(64.0f)

                            u(32.0f, 160.0f)

                            l()

                            w(144.0f, 207.64f)

                            u(88.0f, 164.09f)

                            u(88.0f, 91.91f)

                            v(56.0f, -43.55f)

                            l()

                            w(198.0f, 101.56f)

                            j(40.0f, 40.0f, false, true, 0.0f, 52.88f)

                            j(8.0f, 8.0f, false, true, -12.0f, -10.58f)

                            j(24.0f, 24.0f, false, false, 0.0f, -31.72f)

                            j(8.0f, 8.0f, false, true, 12.0f, -10.58f)

                            l()

                            w(248.0f, 128.0f)

                            j(79.9f, 79.9f, false, true, -20.37f, 53.34f)

                            j(8.0f, 8.0f, false, true, -11.92f, -10.67f)

                            j(64.0f, 64.0f, false, false, 0.0f, -85.33f)

                            j(8.0f, 8.0f, true, true, 11.92f, -10.67f)

                            i(79.83f, 79.83f, false, true, 248.0f, 128.0f)

                            l()

                            v3.e_2.a(builder, a, brush)

                            icon = builder.b()

                            // Later invocations, from any instance, read this cached vector
                            // instead of rebuilding the path.
                            am.a_2.l = icon

                        }

                    }

                    val ctx = context

                    val condition = changed and 0xE == 4

                    val condition2 = composer.h(ctx) or condition

                    var onClick = composer.P()

                    // This follows the same reuse rule as kind 0, but the action is built with the
                    // context first and the scope second.
                    if (condition2 || onClick == r2.k.a) {

                        onClick = DisabledBackgroundAction(ctx, columnScope)

                        composer.m0(onClick)

                    }

                    // Only the titles, the icon and the click action differ from the kind 0 row;
                    // the remaining arguments are the same.
                    SettingsItem(

                        "Звук и вибрация",

                        null, icon,

                        "Мелодия, вибрация, «Не беспокоить» — в настройках Android",

                        null, false, false, false, null, null, null, onClick as Function0<Unit>,

                        composer, 3078, 0, 4082

                    )

                } else {

                    composer.V()

                }

            }

        }

    }

}
