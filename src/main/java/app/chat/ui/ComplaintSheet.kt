/*
 * Draws the body of a report sheet as a column with three parts. First comes a title whose wording
 * depends on whether reportId is set, then a fixed explanatory line, then one list item per entry
 * of ReportReasons.items. Each item's click handler is a SubmitReportClick built from the
 * callbacks, navigator, chatId, reportId, that reason's key and the context, so every row carries
 * its own key. When the S check on the composer fails, V is called and nothing else runs.
 */
package app.chat.ui

import android.content.Context
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.AppColors
import app.theme.TextStyles
import app.level.Components
import r2.*
import hh.a
import hh.c
import hh.d
import u1.s

/**
 * Every field is read inside invoke, and all but style feed the per-reason handler, so a change to
 * any of those six can produce a new handler.
 */
class ComplaintSheet(
    @JvmField val reportId: Long?,
    @JvmField val style: AppColors,
    @JvmField val onReport: wh.a_2,
    @JvmField val reporter: ii.a0_2,
    @JvmField val navigator: MainViewModel,
    @JvmField val chatId: Long,
    @JvmField val context: Context,
    ) : wh.i_2<u1.x_2, r2.e0_2, Int, Any?> {
    override fun invoke(
        p1: u1.x_2,
        p2: r2.e0_2,
        p3: Int,
    ): Any? {
        val `$composer` = p2
        val `$changed` = p3
        // The masked value must differ from 16 for the sheet to draw. With p3 = 16, 16 and 0x11 is
        // 16, so the second argument is false. With p3 = 0 or 17 the masked value is 0 or 17, so
        // it is true.
        if (`$composer`.S(`$changed` and 1, `$changed` and 0x11 != 16)) {
            val modifier = i3.n_2.b
            val columnModifier = u1.b_2.A(u1.b_2.s(modifier), 0.0f, 0.0f, 0.0f, Dimens.sheetBottomPadding, 7)
            val measurePolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, `$composer`, 0)
            val compositeKeyHash = `$composer`.T.hashCode()
            val locals = `$composer`.l()
            val materialized = i3.a_2.c(columnModifier, `$composer`)
            val constructor = i4.g_2.b
            `$composer`.f0()
            if (`$composer`.S) {
                `$composer`.k(constructor)
            } else {
                `$composer`.p0()
            }
            r2.f_2.H(measurePolicy, `$composer`, i4.g_2.f)
            r2.f_2.H(locals, `$composer`, i4.g_2.e)
            r2.f_2.H(compositeKeyHash, `$composer`, i4.g_2.g)
            r2.f_2.D(`$composer`, i4.g_2.h)
            r2.f_2.H(materialized, `$composer`, i4.g_2.d)
            // Only null selects the shorter title; any non-null id, zero included, gives the
            // message-specific wording.
            val title =
                if (reportId != null) {
                    "Пожаловаться на сообщение"
                } else {
                    "Пожаловаться"
                }
            val horizontal = Dimens.horizontalPadding
            val vertical = Dimens.verticalPadding
            o2.r3_2.b(
                title,
                u1.b_2.x(modifier, horizontal, vertical),
                style.textPrimary,
                0L, 0L, null, 0L, 0, false, 0, 0,
                TextStyles.title,
                `$composer`, 0, 0, 131064,
            )
            o2.r3_2.b(
                "Модераторы проверят жалобу. Автор не узнает, кто её отправил.",
                u1.b_2.A(u1.b_2.y(modifier, horizontal, 0.0f, 2), 0.0f, 0.0f, 0.0f, vertical, 7),
                style.textSecondary,
                0L, 0L, null, 0L, 0, false, 0, 0,
                TextStyles.body,
                `$composer`, 6, 0, 131064,
            )
            `$composer`.b0(-1701068778)
            // An empty list leaves only the title and the description. A non-String c or d fails
            // at the casts below with ClassCastException.
            for (reason in ReportReasons.items as List<hh.k>) {
                val key = reason.c as String
                val label = reason.d as String
                // Kotlin's Boolean or does not short-circuit, so all seven checks run on every
                // pass. If any one returns true, or P returns r2.k.a, a fresh SubmitReportClick is
                // built for this reason; otherwise the earlier object is reused.
                val changed =
                    `$composer`.f(onReport) or
                        `$composer`.h(reporter) or
                        `$composer`.h(navigator) or
                        `$composer`.e(chatId) or
                        `$composer`.f(reportId) or
                        `$composer`.f(key) or
                        `$composer`.h(context)
                var onClick = `$composer`.P()
                if (changed || onClick === r2.k.a) {
                    onClick = SubmitReportClick(onReport, reporter, navigator, chatId, reportId, key, context)
                    `$composer`.m0(onClick)
                }
                // label fills the first argument and the handler the twelfth; P's result is cast
                // back to wh.a_2 before use.
                Components.ListItem(
                    label, null, null, null, null, false, false, false, null, null, null,
                    onClick as wh.a_2,
                    `$composer`, 196608, 0, 4062,
                )
            }
            // These two calls follow the loop whatever items contains: p(false) after the b0 made
            // before the loop, then p(true) after the column's f0.
            `$composer`.p(false)
            `$composer`.p(true)
        } else {
            `$composer`.V()
        }
        return hh.a0_2.a
    }
}
