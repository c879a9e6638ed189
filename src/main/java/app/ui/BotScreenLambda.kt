/*
 * Renders sixteen unrelated pieces of UI from one Function3 implementation. The constructor stores
 * four untyped captures and an integer kind, and invoke casts those captures to whatever types the
 * selected branch expects. Every branch except kind 0 passes the flags argument to composer.S and
 * either emits its content or calls composer.V(); kind 0 instead computes and returns a modifier.
 * Event handlers follow one rule throughout: a new action object is made and passed to m0 only
 * when a change check reports true or the value fetched by P() equals r2.k.a, otherwise the
 * fetched value is reused. Icons whose vector paths are spelled out here are built on first use
 * and kept in static fields for later calls.
 */
package app.ui

import android.content.Context
import app.ui.ActionRunner
import app.chat.ui.AddStepTriggerAction
import app.chat.ui.BoostSection
import app.chat.ui.BotScreens
import app.chat.ui.ButtonRow
import app.chat.ui.GroupRulesCallback
import app.chat.ui.GroupRulesCard
import app.chat.ui.InlineItemUpdater
import app.chat.ui.KeywordEditCallback
import app.chat.ui.MenuItem
import app.chat.ui.MessageItem
import app.chat.ui.RefreshAction
import app.chat.ui.RemoveItemAction
import app.chat.ui.ScenarioAction
import app.chat.ui.ScenarioUpdateAction
import app.chat.ui.SelectTagAction
import app.chat.ui.ShareStickerPackAction
import app.chat.ui.StateToggleAction
import app.chat.ui.TimeUtils
import app.chat.ui.UsernameInputHandler
import app.chat.ui.WalletBalanceLoader
import app.dispatch.ActionDispatcher
import app.format.ArticleStats
import app.model.BadgeLevels
import app.model.MarkdownEntities
import app.media.MainViewModel
import app.ui.SuspendTask
import app.paths.PathStarts
import app.pathsteps.PathSteps
import app.theme.Corners
import app.theme.Dimensions
import app.theme.AppColors
import app.theme.PressModifier
import app.theme.TextStyles
import app.ui2.ActionHandler
import app.widgets.ActionButton
import app.widgets.CardRow
import app.widgets.InputField
import app.widgets.LabelRow
import app.widgets.LinkButton
import app.widgets.SectionTitle
import app.widgets.ToggleRow
import app.ui.c2_2
import app.ui.d2_2
import app.ui.o1_2
import app.ui.p1_2
import dev.messenger.core.Article
import dev.messenger.core.BotAnswers
import dev.messenger.core.Chat
import dev.messenger.core.FeedItem
import dev.messenger.core.GroupRules
import dev.messenger.core.Message
import dev.messenger.core.Scenario
import dev.messenger.core.Step
import dev.messenger.core.StickerPack
import dev.messenger.core.User
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import r2.*
import l2.A
import l2.B
import l2.a
import l2.i
import l2.j
import l2.l
import l2.n
import l2.o
import l2.s
import l2.t
import l2.u
import l2.v
import l2.w
import l2.x
import p3.a
import t4.a
import t4.c
import v3.b
import y4.a
import y4.b
import mb.C
import x4.e
import x4.j

/**
 * Composable lambda bodies sharing one class; [kind] selects which body runs.
 */
class BotScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Creates a kind 1 instance, with the four arguments landing in first through fourth in the
     * order given. Kind 1 in invoke reads label from first, content from third and onClick from
     * fourth. It relies on exactly these positions, so swapping constructor parameters would break
     * the casts there.
     */
    constructor(
        label: Function2<Any?, Any?, Any?>,
        owner: p1.d_2,
        content: Function3<Any?, Any?, Any?, Any?>,
        onClick: Function0<Any?>,
    ) : this(label, owner, content, onClick, 1)

    /**
     * Selects a body by kind and casts first to fourth, receiver, composerValue and flagsValue to
     * the types that body expects. A capture of the wrong type fails with ClassCastException at
     * its cast. Every branch casts composerValue to r2.e0_2, and every branch except kind 0 casts
     * flagsValue to Int. Kind 0 returns a modifier; all other branches return Unit.
     */
    override fun invoke(receiver: Any?, composerValue: Any?, flagsValue: Any?): Any {
        // Kinds 0 to 14 each have an explicit branch. Any other value, negative ones included,
        // falls through to the sticker-pack branch at the end, so a new kind needs its own branch
        // placed before else.
        return when (kind) {
            // Kind 0 builds a modifier. When the four checks at the inner if all hold, the result
            // is receiver extended by m3.g_2.e with a draw lambda. Otherwise the result is
            // i3.n_2.b and receiver is ignored. The b0(-84507373) here pairs with the final
            // p(false), and each side of the inner if opens and closes its own b0/p(false) pair.
            0 -> {
                val brush = first as p3.q0_2
                val fieldState = second as p1_2
                val textValue = third as y4.y_2
                val offsetMapping = fourth as y4.r_2
                val modifier = receiver as i3.q_2
                val composer = composerValue as r2.e0_2
                composer.b0(-84507373)
                // animate is read through composer.j(j4.k1_2.x). When animate differs from the
                // last call, or P() returns r2.k.a, a new k2.g_2 is built from animate and given
                // to m0. The cursor state object is therefore replaced exactly when animate
                // changes and is reused otherwise.
                val animate = composer.j(j4.k1_2.x) as Boolean
                val animateChanged = composer.g(animate)
                var animationState = composer.P()
                if (animateChanged || animationState === r2.k.a) {
                    animationState = k2.g_2(animate)
                    composer.m0(animationState)
                }
                val cursorState = animationState as k2.g_2
                // brushSpecified is 0 only when brush.a equals 16L and 1 for every other value. A
                // 0 keeps the draw path off even when the other three checks pass.
                val brushSpecified = if (brush.a == 16L) 0 else 1
                // This default is what the branch returns whenever any check fails. It is
                // i3.n_2.b, not receiver, so a failed check drops whatever modifier chain came in.
                var result: i3.q_2 = i3.n_2.b
                // All four conditions must hold: the Boolean reached through j4.k1_2.u,
                // fieldState.b(), t4.o0_2.c on the selection textValue.b, and a nonzero
                // brushSpecified. Kotlin's && stops at the first false, so later checks are
                // skipped once one fails.
                if ((composer.j(j4.k1_2.u) as j4.x1_2).b.value as Boolean && fieldState.b() &&
                    t4.o0_2.c(textValue.b) && brushSpecified != 0
                ) {
                    composer.b0(-707487962)
                    val text = textValue.a
                    val selection = textValue.b
                    // The selection is wrapped with t4.o0_2 and passed, together with the text, to
                    // r2.f_2.g below.
                    val selectionRange = t4.o0_2(selection)
                    val stateChanged = composer.h(cursorState)
                    var effect = composer.P()
                    // The effect lambda d2_2 captures only cursorState, so it is rebuilt only when
                    // cursorState changes or P() returns r2.k.a. The text and selectionRange reach
                    // r2.f_2.g as separate arguments.
                    if (stateChanged || effect === r2.k.a) {
                        effect = d2_2(cursorState, null, 0)
                        composer.m0(effect)
                    }
                    r2.f_2.g(text, selectionRange, effect as Function2<Any?, Any?, Any?>, composer)
                    // The draw lambda captures five values, and the five change checks are
                    // combined with the non-short-circuit or. Every check therefore runs on each
                    // call, even after an earlier one has reported true. A change in any of
                    // cursorState, offsetMapping, textValue, fieldState or brush rebuilds c2_2.
                    val drawChanged = composer.h(cursorState) or composer.h(offsetMapping) or
                        composer.f(textValue) or composer.h(fieldState) or composer.f(brush)
                    var draw = composer.P()
                    if (drawChanged || draw === r2.k.a) {
                        val drawCursor = c2_2(cursorState, offsetMapping, textValue, fieldState, brush, 0)
                        composer.m0(drawCursor)
                        draw = drawCursor
                    }
                    // The returned modifier is receiver passed through m3.g_2.e with the draw
                    // lambda. The p(false) right after it closes b0(-707487962), which was opened
                    // for this branch.
                    result = m3.g_2.e(modifier, draw as Function1<Any?, Unit>)
                    composer.p(false)
                } else {
                    composer.b0(-705473241)
                    composer.p(false)
                }
                // Closes the b0(-84507373) from the start of kind 0. It must stay after both paths
                // of the if.
                composer.p(false)
                result
            }
            // Kind 1 calls label with the composer to obtain its text. It then passes that text,
            // with scope, content and onClick, to p1.b_2.a.b, starting from the base modifier
            // i3.n_2.b.
            1 -> {
                val label = first as Function2<Any?, Any?, Any?>
                val content = third as Function3<Any?, Any?, Any?, Any?>
                val onClick = fourth as Function0<Any?>
                val scope = receiver as p1.c_2
                val composer = composerValue as r2.e0_2
                var changed = flagsValue as Int
                // When bits 2 and 4 of changed are both clear, one of them is set: 4 if
                // composer.f(scope) returns true, otherwise 2. For example, changed 0 with f true
                // becomes 4, and changed 1 with f false becomes 3.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.f(scope)) 4 else 2)
                }
                // The second argument to S is false only when changed masked with 0x13 equals 18,
                // meaning bits 16 and 2 are set and bit 1 is clear. For example, changed 18 gives
                // false and skips to V(), while changed 4 gives 4 and 0x13 = 0, which is true.
                if (composer.S(changed and 1, (changed and 0x13) != 18)) {
                    val labelText = label.invoke(composer, 0) as String
                    // A label that is empty or whitespace-only is reported through t1.a_2.c with a
                    // message. The call to p1.b_2.a.b follows on the same path, so whether
                    // rendering still happens depends on what t1.a_2.c does.
                    if (labelText.isBlank()) {
                        t1.a_2.c("Label must not be blank")
                    }
                    // The last argument shifts changed left by nine and keeps only bits 0x1c00.
                    // For example, changed 4 gives 4 shl 9 = 2048 = 0x800, which survives the
                    // mask. Changed 2 gives 0x400. Changed 6 gives 0xC00.
                    p1.b_2.a.b(i3.n_2.b, labelText, true, scope, content, onClick, composer, changed shl 9 and 0x1c00)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 2 lays out an article header in a column. An optional clickable image comes
            // first, then the heading, then one metadata line of author, date and reading time.
            // previewState reaches only the image's open handler.
            2 -> {
                val article = first as Article
                val palette = second as AppColors
                val viewModel = third as MainViewModel
                val previewState = fourth as r2.u0_2
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                // This test is shared by every later branch: the second argument is false only
                // when changed masked with 0x11 equals 16. For example, changed 16 gives false and
                // leads to composer.V(), while changed 17 or 0 gives true and the content is
                // emitted.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = i3.n_2.b
                    // The column width modifier comes from u1.u1_2.p with 0 and 680 and then
                    // u1.u1_2.d with 1.0, after which u1.b_2.y applies horizontalPadding. The same
                    // 20f value also sizes the image shape, so changing it affects both.
                    val widthModifier = u1.u1_2.d(u1.u1_2.p(modifier, 0.0f, 680f, 1), 1.0f)
                    val horizontalPadding = 20f
                    val columnModifier = u1.b_2.y(widthModifier, horizontalPadding, 0.0f, 2)
                    val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(columnModifier, composer)
                    val factory = i4.g_2.b
                    // This f0 pairs with the composer.p(true) at the end of the branch. Between
                    // them come the k/p0 choice on composer.S, then the four r2.f_2.H calls and
                    // one r2.f_2.D call with their i4.g_2 fields, and then the column's children.
                    // The same sequence appears for every nested layout in this class.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(columnPolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    val media = article.media
                    // With no media, no image and no open handler are emitted. Each side of the if
                    // opens its own b0 key and closes it with p(false), so the number of calls is
                    // the same on both paths.
                    if (media == null) {
                        composer.b0(2020338912)
                        composer.p(false)
                    } else {
                        composer.b0(2020338913)
                        // url comes from viewModel.mediaUrl(media) and is the first argument to
                        // db.p_2.a. The image modifier chain goes through u1.u1_2.d with 1.0,
                        // u1.b_2.h with 1.7777778, a shape sized by horizontalPadding, and
                        // palette.placeholder as background.
                        val url = viewModel.mediaUrl(media)
                        val imageModifier = o1.n_2.e(
                            m3.g_2.a(u1.b_2.h(u1.u1_2.d(modifier, 1.0f), 1.7777778f), a2.e_2.b(horizontalPadding)),
                            palette.placeholder,
                            p3.a0_2.b,
                        )
                        // The open handler, ActionDispatcher tag 8, captures viewModel, media and
                        // previewState. Only viewModel and media are checked for changes, so the
                        // handler keeps the previewState it had when it was last built.
                        val openChanged = composer.h(viewModel) or composer.h(media)
                        var openPreview = composer.P()
                        if (openChanged || openPreview === r2.k.a) {
                            openPreview = ActionDispatcher(viewModel, media, previewState, 8)
                            composer.m0(openPreview)
                        }
                        db.p_2.a(
                            url,
                            null,
                            o1.n_2.k(imageModifier, false, null, openPreview as Function0<Unit>, 15),
                            null,
                            g4.p_2.a,
                            composer,
                            1572912,
                            1976,
                        )
                        // The u1.b_2.f call with 22f sits inside the media branch. Without media,
                        // nothing separates the top of the column from the heading.
                        u1.b_2.f(u1.u1_2.f(modifier, 22f), composer)
                        composer.p(false)
                    }
                    // The large heading shows article.description, while article.title becomes the
                    // first metadata part further down.
                    val heading = article.description
                    val headingBase = TextStyles.titleMedium
                    // The heading style copies TextStyles.titleMedium and passes j.a_2.v(30),
                    // j.a_2.v(36) and x4.r_2.j to t4.p0_2.a in the positions shown.
                    val lineHeight = j.a_2.v(30)
                    val fontSize = j.a_2.v(36)
                    val headingStyle = t4.p0_2.a(headingBase, 0L, lineHeight, x4.r_2.j, null, null, 0L, null, fontSize, null, 16646137)
                    o2.r3_2.b(heading, null, palette.text, 0L, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 131066)
                    val author = article.title
                    val createdAt = article.createdAt
                    var date = ""
                    // createdAt is treated as epoch milliseconds and converted in the system
                    // default zone. A value of zero or below leaves date empty, and that empty
                    // part is then dropped from the metadata line.
                    if (createdAt > 0L) {
                        val time = Instant.ofEpochMilli(createdAt).atZone(ZoneId.systemDefault())
                        // The month names are Russian genitive forms, indexed by monthValue - 1.
                        // monthValue runs from 1 to 12, so the index runs from 0 to 11 and always
                        // fits the twelve entries. For example, monthValue 1 picks 'января'.
                        val months = og.a_2.y(
                            arrayOf(
                                "января", "февраля", "марта", "апреля", "мая", "июня",
                                "июля", "августа", "сентября", "октября", "ноября", "декабря",
                            ),
                        )
                        // today comes from LocalDate.now() in the system default zone, the same
                        // zone time was converted into, so the year comparison below is made
                        // within one zone.
                        val today = LocalDate.now()
                        val dayOfMonth = time.dayOfMonth
                        val month = months[time.monthValue - 1]
                        // The year is appended only when it differs from today's year. For
                        // example, dayOfMonth 7 and monthValue 3 in the current year give '7
                        // марта'; in another year Y they give '7 марта Y'.
                        if (time.year != today.year) {
                            date = " ${time.year}"
                        }
                        date = "$dayOfMonth $month$date"
                    }
                    // The metadata has three parts: author, date, and the result of
                    // ArticleStats.readTime followed by ' мин чтения' (min read). The last part
                    // always contains text, so the joined line is never empty.
                    val metadataParts = og.a_2.y(
                        arrayOf(author, date, "${ArticleStats.readTime(article)} мин чтения"),
                    ) as Iterable<*>
                    // Blank parts are skipped before joining, so separators never double up. For
                    // example, author 'A', an empty date and a read time of 5 give 'A · 5 мин
                    // чтения'.
                    val visibleParts = ArrayList<Any?>()
                    for (part in metadataParts) {
                        if (!(part as String).isBlank()) {
                            visibleParts.add(part)
                        }
                    }
                    val metadataText = visibleParts.joinToString(" · ")
                    val metadataStyle = t4.p0_2.a(TextStyles.headlineSmall, 0L, j.a_2.v(14), null, null, null, 0L, null, 0L, null, 16777213)
                    val metadataColor = palette.ink2
                    o2.r3_2.b(
                        metadataText,
                        u1.b_2.A(modifier, 0.0f, 10f, 0.0f, 22f, 5),
                        metadataColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        metadataStyle,
                        composer,
                        48,
                        0,
                        131064,
                    )
                    // Closes the column opened by f0 at the start of this branch.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 3 draws one row for BotAnswers. It holds a count text, a refresh button, and a
            // share button that appears only when at least one answer exists.
            3 -> {
                val quizInfo = first as BotAnswers
                val quizPaletteB = second as AppColors
                val quizContext = third as Context
                val refreshCounter = fourth as r2.a1_2
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val rowPolicy = u1.p1_2.a(u1.h_2.a, i3.b_2.m, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(i3.n_2.b, composer)
                    val factory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(rowPolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    val answers = quizInfo.items
                    // The count text is the number of items followed by the word form
                    // TimeUtils.plural returns for that number, chosen from 'ответ', 'ответа' and
                    // 'ответов' (answer).
                    val countText = "${answers.size} " + TimeUtils.plural(answers.size, "ответ", "ответа", "ответов")
                    val countStyle = TextStyles.bodyMedium
                    val countColor = quizPaletteB.text
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    o2.r3_2.b(countText, u1.b1_2(1.0f, true), countColor, 0L, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131064)
                    val refreshIcon = g7.b_2.z()
                    // The refresh handler, RefreshAction tag 1, is checked only against r2.k.a and
                    // has no change check. Once created, it keeps the refreshCounter it first
                    // captured.
                    var resetHandler = composer.P()
                    if (resetHandler === r2.k.a) {
                        resetHandler = RefreshAction(refreshCounter, 1)
                        composer.m0(resetHandler)
                    }
                    // 'Обновить' means refresh. ButtonRow receives the icon, the label, the
                    // handler and 432.
                    ButtonRow(refreshIcon, "Обновить", resetHandler as Function0<Unit>, composer, 432)
                    // With no answers, the share button is skipped. Both sides open their own b0
                    // key and close it with p(false).
                    if (!(answers as Collection<*>).isEmpty()) {
                        composer.b0(290309189)
                        val shareIcon = og.a_2.u()
                        val shareChanged = composer.h(quizInfo) or composer.h(quizContext)
                        var shareHandler = composer.P()
                        if (shareChanged || shareHandler === r2.k.a) {
                            // The share handler is rebuilt when either the answers object or the
                            // Context changes. Both are captured by the ActionRunner with tag
                            // 25.
                            shareHandler = ActionRunner(25, quizInfo, quizContext)
                            composer.m0(shareHandler)
                        }
                        ButtonRow(shareIcon, "Поделиться таблицей", shareHandler as Function0<Unit>, composer, 48)
                        composer.p(false)
                    } else {
                        composer.b0(410756380)
                        composer.p(false)
                    }
                    // Closes the row opened by f0 at the start of this branch.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 4 edits a Scenario in one column. It shows pickers for the start and fallback
            // steps, then editable lists of commands, keywords and inline answers, each with
            // remove and add controls, and finally a Done button. Every handler built here
            // captures both onChange and scenario. onDone is passed straight to the button.
            4 -> {
                val palette = first as AppColors
                // cardColor, taken from palette.surface, is the background of every command,
                // keyword and inline row below.
                val cardColor = palette.surface
                val scenario = second as Scenario
                val onChange = third as Function1<Any?, Unit>
                val onDone = fourth as Function0<Unit>
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                // startAlignment is shared by the sheet column and by every row column inside it.
                val startAlignment = i3.b_2.o
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val sheetModifier = u1.b_2.A(
                        u1.b_2.y(
                            o1.n_2.t(u1.b_2.o(u1.b_2.s(i3.n_2.b)), o1.n_2.s(composer), true),
                            Dimensions.spacing,
                            0.0f,
                            2,
                        ),
                        0.0f,
                        0.0f,
                        0.0f,
                        Dimensions.large,
                        7,
                    )
                    val sheetPolicy = u1.u_2.a(u1.h_2.g(Dimensions.medium), startAlignment, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(sheetModifier, composer)
                    val factory = i4.g_2.b
                    // This f0 pairs with the composer.p(true) at the end of the branch. All
                    // sections below, including each row's own f0/p(true) pair, are emitted
                    // between them.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(sheetPolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    val titleStyle = TextStyles.titleMedium
                    o2.r3_2.b("Старт, команды и слова", null, palette.text, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066)
                    // start and fallback are read from scenario and shown by two stepPicker calls.
                    // The start picker's empty text is 'не выбрано' (not chosen). The fallback
                    // picker's empty text is 'ответить «не понимаю»', meaning the bot answers that
                    // it did not understand.
                    val startStep = scenario.start
                    val steps = scenario.steps
                    // ScenarioUpdateAction tag 2 serves start and tag 1 serves fallback. Both are
                    // rebuilt when onChange or scenario changes, and the trailing tag is the only
                    // difference between them.
                    val startChanged = composer.f(onChange) or composer.h(scenario)
                    var startHandler = composer.P()
                    if (startChanged || startHandler === r2.k.a) {
                        startHandler = ScenarioUpdateAction(onChange, scenario, 2)
                        composer.m0(startHandler)
                    }
                    BotScreens.stepPicker(
                        scenario,
                        startStep,
                        "По /start и первому сообщению",
                        "— не выбрано —",
                        null,
                        startHandler as Function1<Any?, Unit>,
                        composer,
                        3456,
                        16,
                    )
                    val fallbackStep = scenario.fallback
                    val fallbackChanged = composer.f(onChange) or composer.h(scenario)
                    var fallbackHandler = composer.P()
                    if (fallbackChanged || fallbackHandler === r2.k.a) {
                        fallbackHandler = ScenarioUpdateAction(onChange, scenario, 1)
                        composer.m0(fallbackHandler)
                    }
                    BotScreens.stepPicker(
                        scenario,
                        fallbackStep,
                        "Если бот не понял сообщение",
                        "— ответить «не понимаю» —",
                        null,
                        fallbackHandler as Function1<Any?, Unit>,
                        composer,
                        3456,
                        16,
                    )
                    SectionTitle("Команды", null, composer, 6, 2)
                    // Each list section is wrapped by a b0 before its loop and a p(false) after
                    // it. Inside, every row is wrapped by its own f0 and p(true). Handlers are
                    // fetched in the same order in every row, so that order has to stay fixed.
                    composer.b0(-177123200)
                    // The command entries pass through ih.n_2.J0 before being indexed, so
                    // commandIndex is a position in that result. Each entry's key is the command
                    // name and its value is the step the command runs.
                    ih.n_2.J0(scenario.commands.entries).forEachIndexed { commandIndex, commandItem ->
                        val commandEntry = commandItem as Map.Entry<String, String>
                        val commandName = commandEntry.key
                        val commandStep = commandEntry.value
                        val rowModifier = u1.b_2.w(
                            o1.n_2.e(m3.g_2.a(u1.u1_2.d(i3.n_2.b, 1.0f), a2.e_2.b(Corners.card)), cardColor, p3.a0_2.b),
                            Dimensions.medium,
                        )
                        val rowPolicy = u1.u_2.a(u1.h_2.g(Dimensions.padding), startAlignment, composer, 0)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowMaterialized = i3.a_2.c(rowModifier, composer)
                        val rowFactory = i4.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(rowFactory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(rowPolicy, composer, i4.g_2.f)
                        r2.f_2.H(rowLocals, composer, i4.g_2.e)
                        r2.f_2.H(rowKeyHash, composer, i4.g_2.g)
                        r2.f_2.D(composer, i4.g_2.h)
                        r2.f_2.H(rowMaterialized, composer, i4.g_2.d)
                        // The rename handler captures commandIndex and commandStep rather than
                        // commandName, so it does not depend on the text currently in the field.
                        // It is rebuilt when scenario, the index, the step or onChange changes.
                        val nameChanged = composer.h(scenario) or composer.d(commandIndex) or
                            composer.f(commandStep) or composer.f(onChange)
                        var commandNameCallback = composer.P()
                        if (nameChanged || commandNameCallback === r2.k.a) {
                            commandNameCallback = CommandRenameAction(commandIndex, scenario, commandStep, onChange)
                            composer.m0(commandNameCallback)
                        }
                        InputField(
                            commandName,
                            commandNameCallback as Function1<Any?, Unit>,
                            "Команда",
                            null,
                            null,
                            null,
                            "/",
                            null,
                            TextStyles.labelLarge,
                            null,
                            null,
                            null,
                            false,
                            composer,
                            1573248,
                            0,
                            7864,
                        )
                        // The step handler (CommandStepAction tag 17) and the remove handler
                        // (ScenarioAction tag 1) are keyed by commandName. Both receive scenario,
                        // that name and onChange.
                        val stepChanged = composer.f(onChange) or composer.h(scenario) or composer.f(commandName)
                        var commandStepCallback = composer.P()
                        if (stepChanged || commandStepCallback === r2.k.a) {
                            commandStepCallback = CommandStepAction(17, scenario, commandName, onChange)
                            composer.m0(commandStepCallback)
                        }
                        BotScreens.stepPicker(
                            scenario,
                            commandStep,
                            "Запускает шаг",
                            "выберите шаг",
                            null,
                            commandStepCallback as Function1<Any?, Unit>,
                            composer,
                            3456,
                            16,
                        )
                        val removeChanged = composer.f(onChange) or composer.h(scenario) or composer.f(commandName)
                        var commandRemoveCallback = composer.P()
                        if (removeChanged || commandRemoveCallback === r2.k.a) {
                            commandRemoveCallback = ScenarioAction(1, scenario, commandName, onChange)
                            composer.m0(commandRemoveCallback)
                        }
                        LinkButton("Убрать", commandRemoveCallback as Function0<Unit>, null, false, true, composer, 24582, 12)
                        // Closes this command row's f0.
                        composer.p(true)
                    }
                    composer.p(false)
                    // The add-command row appears only when ih.n_2.o0(steps) yields a Step; that
                    // Step goes to AddStepTriggerAction with tag 0. When the result is null, only
                    // b0(-1194925251) is emitted. The p(false) after the if closes whichever b0
                    // ran.
                    val commandStep = ih.n_2.o0(steps) as Step?
                    if (commandStep == null) {
                        composer.b0(-1194925251)
                    } else {
                        composer.b0(-1194925250)
                        val addChanged = composer.f(onChange) or composer.h(scenario) or composer.h(commandStep)
                        var addCommandHandler = composer.P()
                        if (addChanged || addCommandHandler === r2.k.a) {
                            addCommandHandler = AddStepTriggerAction(onChange, scenario, commandStep, 0)
                            composer.m0(addCommandHandler)
                        }
                        LabelRow("Команда", addCommandHandler as Function0<Unit>, null, g0.f_2.s(), false, composer, 6, 20)
                    }
                    composer.p(false)
                    val hintStyle = TextStyles.headlineSmall
                    // A fixed hint: commands also have to be added under 'Настройки' → 'Меню
                    // команд' (Settings → Command menu) to appear in the '/' menu.
                    o2.r3_2.b(
                        "Чтобы команды появились в меню «/», добавьте их и в «Настройки» → «Меню команд».",
                        null,
                        palette.ink3,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        hintStyle,
                        composer,
                        6,
                        0,
                        131066,
                    )
                    SectionTitle("Ключевые слова", null, composer, 6, 2)
                    composer.b0(-177080960)
                    // Keywords are indexed directly from scenario.keywords. Each row has a words
                    // field, a target-step picker and a remove link.
                    scenario.keywords.forEachIndexed { keywordIndex, keyword ->
                        val rowModifier = u1.b_2.w(
                            o1.n_2.e(m3.g_2.a(u1.u1_2.d(i3.n_2.b, 1.0f), a2.e_2.b(Corners.card)), cardColor, p3.a0_2.b),
                            Dimensions.medium,
                        )
                        val rowPolicy = u1.u_2.a(u1.h_2.g(Dimensions.padding), startAlignment, composer, 0)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowMaterialized = i3.a_2.c(rowModifier, composer)
                        val rowFactory = i4.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(rowFactory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(rowPolicy, composer, i4.g_2.f)
                        r2.f_2.H(rowLocals, composer, i4.g_2.e)
                        r2.f_2.H(rowKeyHash, composer, i4.g_2.g)
                        r2.f_2.D(composer, i4.g_2.h)
                        r2.f_2.H(rowMaterialized, composer, i4.g_2.d)
                        // The words appear in one field, joined by ', '. For example, words
                        // 'привет' and 'hi' show as 'привет, hi'. Edited text goes to
                        // KeywordEditCallback tag 0, and tag 1 handles the step picker.
                        val keywordLabel = keyword.words.joinToString(", ")
                        // Both keyword handlers check onChange, scenario, keywordIndex and
                        // keyword. A new keyword object at an index rebuilds the handlers for that
                        // row.
                        val labelChanged = composer.f(onChange) or composer.h(scenario) or
                            composer.d(keywordIndex) or composer.h(keyword)
                        var keywordLabelCallback = composer.P()
                        if (labelChanged || keywordLabelCallback === r2.k.a) {
                            keywordLabelCallback = KeywordEditCallback(onChange, scenario, keywordIndex, keyword, 0)
                            composer.m0(keywordLabelCallback)
                        }
                        InputField(
                            keywordLabel,
                            keywordLabelCallback as Function1<Any?, Unit>,
                            "Слова через запятую",
                            null,
                            null,
                            null,
                            null,
                            null,
                            TextStyles.labelLarge,
                            null,
                            null,
                            null,
                            false,
                            composer,
                            384,
                            0,
                            7928,
                        )
                        val keywordTarget = keyword.step
                        val targetChanged = composer.f(onChange) or composer.h(scenario) or
                            composer.d(keywordIndex) or composer.h(keyword)
                        var keywordTargetCallback = composer.P()
                        if (targetChanged || keywordTargetCallback === r2.k.a) {
                            keywordTargetCallback = KeywordEditCallback(onChange, scenario, keywordIndex, keyword, 1)
                            composer.m0(keywordTargetCallback)
                        }
                        BotScreens.stepPicker(
                            scenario,
                            keywordTarget,
                            "Запускает шаг",
                            "выберите шаг",
                            null,
                            keywordTargetCallback as Function1<Any?, Unit>,
                            composer,
                            3456,
                            16,
                        )
                        // The remove handler checks only onChange, scenario and keywordIndex.
                        // RemoveItemAction tag 1 removes keywords here, and tag 0 is used for
                        // inline answers.
                        val removeChanged = composer.f(onChange) or composer.h(scenario) or composer.d(keywordIndex)
                        var keywordRemoveCallback = composer.P()
                        if (removeChanged || keywordRemoveCallback === r2.k.a) {
                            keywordRemoveCallback = RemoveItemAction(onChange, scenario, keywordIndex, 1)
                            composer.m0(keywordRemoveCallback)
                        }
                        LinkButton("Убрать", keywordRemoveCallback as Function0<Unit>, null, false, true, composer, 24582, 12)
                        // Closes this keyword row's f0.
                        composer.p(true)
                    }
                    composer.p(false)
                    // The same rule applies as for commands: adding a keyword needs
                    // ih.n_2.o0(steps) to yield a Step, which goes to AddStepTriggerAction with
                    // tag 1. The p(false) after the if closes whichever b0 ran.
                    val keywordStep = ih.n_2.o0(steps) as Step?
                    if (keywordStep == null) {
                        composer.b0(-1193677160)
                    } else {
                        composer.b0(-1193677159)
                        val addChanged = composer.f(onChange) or composer.h(scenario) or composer.h(keywordStep)
                        var addKeywordHandler = composer.P()
                        if (addChanged || addKeywordHandler === r2.k.a) {
                            addKeywordHandler = AddStepTriggerAction(onChange, scenario, keywordStep, 1)
                            composer.m0(addKeywordHandler)
                        }
                        LabelRow("Слова", addKeywordHandler as Function0<Unit>, null, g0.f_2.s(), false, composer, 6, 20)
                    }
                    composer.p(false)
                    // This section lists inline answers, meaning replies to '@бот запрос' (an @bot
                    // query typed in any chat).
                    SectionTitle("Ответы «@бот запрос» в любом чате", null, composer, 6, 2)
                    composer.b0(-177044572)
                    // Each inline answer has a title field, a multiline text field and a remove
                    // link. InlineItemUpdater tag 0 handles the title and tag 1 the text, and both
                    // check onChange, scenario, inlineIndex and inlineItem.
                    scenario.inline.forEachIndexed { inlineIndex, inlineItem ->
                        val rowModifier = u1.b_2.w(
                            o1.n_2.e(m3.g_2.a(u1.u1_2.d(i3.n_2.b, 1.0f), a2.e_2.b(Corners.card)), cardColor, p3.a0_2.b),
                            Dimensions.medium,
                        )
                        val rowPolicy = u1.u_2.a(u1.h_2.g(Dimensions.padding), startAlignment, composer, 0)
                        val rowKeyHash = composer.T.hashCode()
                        val rowLocals = composer.l()
                        val rowMaterialized = i3.a_2.c(rowModifier, composer)
                        val rowFactory = i4.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(rowFactory)
                        } else {
                            composer.p0()
                        }
                        r2.f_2.H(rowPolicy, composer, i4.g_2.f)
                        r2.f_2.H(rowLocals, composer, i4.g_2.e)
                        r2.f_2.H(rowKeyHash, composer, i4.g_2.g)
                        r2.f_2.D(composer, i4.g_2.h)
                        r2.f_2.H(rowMaterialized, composer, i4.g_2.d)
                        val inlineTitle = inlineItem.title
                        val titleChanged = composer.f(onChange) or composer.h(scenario) or
                            composer.d(inlineIndex) or composer.h(inlineItem)
                        var inlineTitleCallback = composer.P()
                        if (titleChanged || inlineTitleCallback === r2.k.a) {
                            inlineTitleCallback = InlineItemUpdater(onChange, scenario, inlineIndex, inlineItem, 0)
                            composer.m0(inlineTitleCallback)
                        }
                        InputField(
                            inlineTitle,
                            inlineTitleCallback as Function1<Any?, Unit>,
                            "Заголовок",
                            null,
                            null,
                            null,
                            null,
                            null,
                            TextStyles.labelLarge,
                            null,
                            null,
                            null,
                            false,
                            composer,
                            384,
                            0,
                            7928,
                        )
                        val inlineText = inlineItem.text
                        val textChanged = composer.f(onChange) or composer.h(scenario) or
                            composer.d(inlineIndex) or composer.h(inlineItem)
                        var inlineTextCallback = composer.P()
                        if (textChanged || inlineTextCallback === r2.k.a) {
                            inlineTextCallback = InlineItemUpdater(onChange, scenario, inlineIndex, inlineItem, 1)
                            composer.m0(inlineTextCallback)
                        }
                        BotScreens.multilineField(inlineText, inlineTextCallback as Function1<Any?, Unit>, "Текст", null, 2, composer, 24960, 8)
                        // The remove handler is RemoveItemAction tag 0. Like the keyword remover,
                        // it is keyed by the index rather than by the item.
                        val removeChanged = composer.f(onChange) or composer.h(scenario) or composer.d(inlineIndex)
                        var inlineRemoveCallback = composer.P()
                        if (removeChanged || inlineRemoveCallback === r2.k.a) {
                            inlineRemoveCallback = RemoveItemAction(onChange, scenario, inlineIndex, 0)
                            composer.m0(inlineRemoveCallback)
                        }
                        LinkButton("Убрать", inlineRemoveCallback as Function0<Unit>, null, false, true, composer, 24582, 12)
                        composer.p(true)
                    }
                    composer.p(false)
                    // Unlike commands and keywords, adding an inline answer needs no existing
                    // Step. ActionRunner tag 23 receives onChange and scenario.
                    val addInlineChanged = composer.f(onChange) or composer.h(scenario)
                    var addInlineCallback = composer.P()
                    if (addInlineChanged || addInlineCallback === r2.k.a) {
                        addInlineCallback = ActionRunner(23, onChange, scenario)
                        composer.m0(addInlineCallback)
                    }
                    LabelRow("Ответ", addInlineCallback as Function0<Unit>, null, g0.f_2.s(), false, composer, 6, 20)
                    // 'Готово' (Done) calls onDone directly, without a handler object.
                    ActionButton("Готово", onDone, null, false, false, em.f_2.v(), composer, 6, 28)
                    // Closes the sheet column's f0.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 5 shows one chip per name in variables. Tapping a chip runs ActionDispatcher
            // tag 13 with onInsert, step and that name. An empty list emits nothing and calls no
            // handler checks.
            5 -> {
                val variables = first as List<*>
                val chipPalette = second as AppColors
                val onInsert = third as Function1<Any?, Unit>
                val step = fourth as Step
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    for (variable in variables) {
                        val variableName = variable as String
                        // Each chip shows its name in braces. For example, 'имя' is shown as
                        // '{имя}'.
                        val chipText = "{$variableName}"
                        val chipStyle = t4.p0_2.a(TextStyles.headlineSmall, 0L, 0L, null, null, x4.i_2.e, 0L, null, 0L, null, 16777183)
                        val chipTextColor = chipPalette.ink2
                        val chipPadding = 9f
                        val chipShape = a2.e_2.b(chipPadding)
                        val chipModifier = o1.n_2.e(m3.g_2.a(i3.n_2.b, chipShape), chipPalette.surface, p3.a0_2.b)
                        // Each chip gets its own handler, rebuilt when onInsert, step or that
                        // chip's name changes. The checks run inside the loop, so a list of a
                        // different length runs a different number of them.
                        val insertChanged = composer.f(onInsert) or composer.h(step) or composer.f(variableName)
                        var insertHandler = composer.P()
                        if (insertChanged || insertHandler === r2.k.a) {
                            insertHandler = ActionDispatcher(onInsert, step, variableName, 13)
                            composer.m0(insertHandler)
                        }
                        // The chip's press handling is PressModifier.scaleOnPress with 0.95 and
                        // the handler. u1.b_2.x is then applied on top with chipPadding 9f and 4f.
                        o2.r3_2.b(
                            chipText,
                            u1.b_2.x(
                                PressModifier.scaleOnPress(chipModifier, 0.95f, false, false, insertHandler as Function0<Unit>, 6),
                                chipPadding,
                                4f,
                            ),
                            chipTextColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            chipStyle,
                            composer,
                            0,
                            0,
                            131064,
                        )
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 6 lays out tag chips from a list of pairs. The first element of each pair is
            // the tag name, compared with selectedTag. The second element is the label shown.
            6 -> {
                val tags = first as List<*>
                val selectedTag = second as String?
                val tagChipPalette = third as AppColors
                val tagChipSelect = fourth as Function1<Any?, Unit>
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    for (tag in tags) {
                        val pair = tag as Pair<*, *>
                        val tagName = pair.first as String
                        val tagLabel = pair.second as String
                        // A chip counts as selected only when its name equals selectedTag. A null
                        // selectedTag selects no chip, and duplicate names would all be shown as
                        // selected.
                        val selected = selectedTag == tagName
                        val tagStyle = TextStyles.labelSmall
                        // Selected chips use ink text on accentSoft. All other chips use ink2 text
                        // on surface.
                        val tagTextColor = if (selected) tagChipPalette.ink else tagChipPalette.ink2
                        val tagPadding = 12f
                        val tagShape = a2.e_2.b(tagPadding)
                        val tagModifier = o1.n_2.e(
                            m3.g_2.a(i3.n_2.b, tagShape),
                            if (selected) tagChipPalette.accentSoft else tagChipPalette.surface,
                            p3.a0_2.b,
                        )
                        // SelectTagAction tag 0 captures tagChipSelect and tagName. Whether the
                        // chip is selected is not a key, so a change in selection keeps the same
                        // handler.
                        val selectChanged = composer.f(tagChipSelect) or composer.f(tagName)
                        var selectHandler = composer.P()
                        if (selectChanged || selectHandler === r2.k.a) {
                            selectHandler = SelectTagAction(tagChipSelect, tagName, 0)
                            composer.m0(selectHandler)
                        }
                        o2.r3_2.b(
                            tagLabel,
                            u1.b_2.x(
                                PressModifier.scaleOnPress(tagModifier, 0.95f, false, false, selectHandler as Function0<Unit>, 6),
                                tagPadding,
                                8f,
                            ),
                            tagTextColor,
                            0L,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            tagStyle,
                            composer,
                            0,
                            0,
                            131064,
                        )
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 7 edits GroupRules. It shows an intro, an add-to-group button, a welcome
            // message, captcha options, stop words and a warning text. Every edit handler is a
            // GroupRulesCallback with a tag from 1 to 4, capturing the rules object and the
            // callback, and each is rebuilt when either of those changes.
            7 -> {
                val renderGroupSettings = first as AppColors
                val groupSettingsScope = second as GroupRules
                val groupSettingsCallback = third as Function1<Any?, Unit>
                val addDialogState = fourth as r2.u0_2
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The intro tells the user to add the bot to a group and make it admin, so
                    // that it can greet newcomers, check them with a captcha and delete spam.
                    val introStyle = TextStyles.headlineSmall
                    val introColor = renderGroupSettings.ink2
                    o2.r3_2.b(
                        "Добавьте бота в группу и сделайте админом — он будет встречать новичков, проверять капчей и удалять спам.",
                        u1.b_2.w(
                            o1.n_2.e(
                                m3.g_2.a(u1.u1_2.d(i3.n_2.b, 1.0f), a2.e_2.b(14f)),
                                renderGroupSettings.accentSoft,
                                p3.a0_2.b,
                            ),
                            Dimensions.medium,
                        ),
                        introColor,
                        0L,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        introStyle,
                        composer,
                        6,
                        0,
                        131064,
                    )
                    // StateToggleAction tag 15 on addDialogState is created only when P() returns
                    // r2.k.a. It keeps the first addDialogState it saw.
                    var addToGroupHandler = composer.P()
                    if (addToGroupHandler === r2.k.a) {
                        addToGroupHandler = StateToggleAction(addDialogState, 15)
                        composer.m0(addToGroupHandler)
                    }
                    ActionButton(
                        "Добавить в группу или канал",
                        addToGroupHandler as Function0<Unit>,
                        null,
                        false,
                        false,
                        g0.f_2.s(),
                        composer,
                        54,
                        28,
                    )
                    SectionTitle("Новичкам", null, composer, 6, 2)
                    // A null welcome shows as an empty field. 'Добро пожаловать, {имя}!' (Welcome,
                    // {name}!) is passed as the fourth argument.
                    val welcomeText = groupSettingsScope.welcome ?: ""
                    val welcomeChanged = composer.f(groupSettingsCallback) or composer.h(groupSettingsScope)
                    var welcomeHandler = composer.P()
                    if (welcomeChanged || welcomeHandler === r2.k.a) {
                        welcomeHandler = GroupRulesCallback(1, groupSettingsScope, groupSettingsCallback)
                        composer.m0(welcomeHandler)
                    }
                    BotScreens.multilineField(
                        welcomeText,
                        welcomeHandler as Function1<Any?, Unit>,
                        "Приветствие",
                        "Добро пожаловать, {имя}!",
                        2,
                        composer,
                        28032,
                        0,
                    )
                    // The toggle row's content is GroupRulesCard tag 0, wrapped by c3.m_2.d with
                    // its own key. The second toggle row under 'Порядок' (Order) uses tag 1.
                    ToggleRow(
                        null,
                        false,
                        c3.m_2.d(296880388, GroupRulesCard(0, groupSettingsScope, groupSettingsCallback), composer),
                        composer,
                        384,
                        3,
                    )
                    // The minutes field appears only when captcha is true. Each side opens its own
                    // b0 key, and both close with p(false).
                    if (groupSettingsScope.captcha) {
                        composer.b0(824118103)
                        // captchaMinutes is shown via toString, so 5 shows as '5'. Typed text goes
                        // to GroupRulesCallback tag 2, and o1_2(0, 3, 0, 123) is passed as the
                        // tenth InputField argument.
                        val captchaMinutes = groupSettingsScope.captchaMinutes.toString()
                        val captchaMinutesChanged = composer.f(groupSettingsCallback) or composer.h(groupSettingsScope)
                        var captchaMinutesCallback = composer.P()
                        if (captchaMinutesChanged || captchaMinutesCallback === r2.k.a) {
                            captchaMinutesCallback = GroupRulesCallback(2, groupSettingsScope, groupSettingsCallback)
                            composer.m0(captchaMinutesCallback)
                        }
                        InputField(
                            captchaMinutes,
                            captchaMinutesCallback as Function1<Any?, Unit>,
                            "Сколько ждать, минут",
                            null,
                            null,
                            null,
                            null,
                            null,
                            TextStyles.labelLarge,
                            o1_2(0, 3, 0, 123),
                            null,
                            null,
                            false,
                            composer,
                            805306752,
                            0,
                            7416,
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-221830256)
                        composer.p(false)
                    }
                    SectionTitle("Порядок", null, composer, 6, 2)
                    ToggleRow(
                        null,
                        false,
                        c3.m_2.d(-615273861, GroupRulesCard(1, groupSettingsScope, groupSettingsCallback), composer),
                        composer,
                        384,
                        3,
                    )
                    // Stop words are joined with ', ', the same form as the placeholder. For
                    // example, 'казино' and 'ставки' show as 'казино, ставки'. Edits go to tag 3.
                    val stopWords = groupSettingsScope.stopWords.joinToString(", ")
                    val stopWordsChanged = composer.f(groupSettingsCallback) or composer.h(groupSettingsScope)
                    var stopWordsCallback = composer.P()
                    if (stopWordsChanged || stopWordsCallback === r2.k.a) {
                        stopWordsCallback = GroupRulesCallback(3, groupSettingsScope, groupSettingsCallback)
                        composer.m0(stopWordsCallback)
                    }
                    BotScreens.multilineField(
                        stopWords,
                        stopWordsCallback as Function1<Any?, Unit>,
                        "Стоп-слова через запятую",
                        "казино, ставки",
                        2,
                        composer,
                        28032,
                        0,
                    )
                    // A null warnText shows as an empty field, and edits go to tag 4. The label
                    // says the warning disappears after 30 seconds, but no timing is applied in
                    // this branch.
                    val warnText = groupSettingsScope.warnText ?: ""
                    val warnChanged = composer.f(groupSettingsCallback) or composer.h(groupSettingsScope)
                    var warnCallback = composer.P()
                    if (warnChanged || warnCallback === r2.k.a) {
                        warnCallback = GroupRulesCallback(4, groupSettingsScope, groupSettingsCallback)
                        composer.m0(warnCallback)
                    }
                    InputField(
                        warnText,
                        warnCallback as Function1<Any?, Unit>,
                        "Предупреждение (исчезнет через 30 с)",
                        null,
                        "{имя}, ссылки запрещены",
                        null,
                        null,
                        null,
                        TextStyles.labelLarge,
                        null,
                        null,
                        null,
                        false,
                        composer,
                        24960,
                        0,
                        7912,
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 8 shows three cards for a Chat: boost level and rating, statistics, and income.
            // Each card's tap calls one of the three Function0 captures directly.
            8 -> {
                val actionRowPalette = first as Chat
                // rating appears twice in the first subtitle: once through BadgeLevels.levelNames
                // and once as the raw number after 'рейтинг' (rating).
                val rating = actionRowPalette.rating
                val statsContext = second as Function0<Unit>
                val statsAction = third as Function0<Unit>
                val actionRowContent = fourth as Function0<Unit>
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The 'Прокачка' (boost) card takes its content from BoostSection tag 0,
                    // wrapped by c3.m_2.d, and its tap runs statsContext.
                    CardRow(
                        "Прокачка",
                        null,
                        null,
                        "Уровень ${BadgeLevels.levelNames(rating)} · рейтинг $rating",
                        null,
                        false,
                        false,
                        false,
                        c3.m_2.d(-1923728642, BoostSection(actionRowPalette, 0), composer),
                        null,
                        null,
                        statsContext,
                        composer,
                        805306374,
                        0,
                        3574,
                    )
                    // The chart icon lives in the static field a.a_2.e. A call that finds null
                    // builds the 'ChartLineUp' path, stores the result and draws with it, and
                    // later calls reuse the stored icon. Edits to the path below only take effect
                    // on a call that finds the field null.
                    var chartIcon = a.a_2.e
                    if (chartIcon == null) {
                        val builder = v3.e_2("ChartLineUp", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = PathStarts.moveTo(232.0f, 208.0f)
                        path.j(8.0f, 8.0f, false, true, -8.0f, 8.0f)
                        path.s(32.0f)
                        path.j(8.0f, 8.0f, false, true, -8.0f, -8.0f)
                        path.A(48.0f)
                        path.j(8.0f, 8.0f, false, true, 16.0f, 0.0f)
                        path.A(156.69f)
                        path.v(50.34f, -50.35f)
                        path.j(8.0f, 8.0f, false, true, 11.32f, 0.0f)
                        path.u(128.0f, 132.69f)
                        path.u(180.69f, 80.0f)
                        path.s(160.0f)
                        path.j(8.0f, 8.0f, false, true, 0.0f, -16.0f)
                        path.t(40.0f)
                        path.j(8.0f, 8.0f, false, true, 8.0f, 8.0f)
                        path.B(40.0f)
                        path.j(8.0f, 8.0f, false, true, -16.0f, 0.0f)
                        path.A(91.31f)
                        path.v(-58.34f, 58.35f)
                        path.j(8.0f, 8.0f, false, true, -11.32f, 0.0f)
                        path.u(96.0f, 123.31f)
                        path.v(-56.0f, 56.0f)
                        path.A(200.0f)
                        path.s(224.0f)
                        path.i(8.0f, 8.0f, false, true, 232.0f, 208.0f)
                        path.l()
                        v3.e_2.a(builder, path.a, fill)
                        chartIcon = builder.b()
                        a.a_2.e = chartIcon
                    }
                    // The statistics card's subtitle means subscribers, growth and post views. Its
                    // tap runs statsAction.
                    CardRow(
                        "Статистика",
                        null,
                        chartIcon,
                        "Подписчики, рост, просмотры постов",
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        statsAction,
                        composer,
                        3078,
                        0,
                        4082,
                    )
                    // The income subtitle is based on myReadSeq. Above zero, it shows
                    // TimeUtils.formatCount of that value plus ' в месяц' (per month). At zero or
                    // below, it shows 'Донаты и платные посты' (donations and paid posts).
                    val postCount = actionRowPalette.myReadSeq
                    val paidSubtitle = if (postCount > 0) {
                        "${TimeUtils.formatCount(postCount)} в месяц"
                    } else {
                        "Донаты и платные посты"
                    }
                    // Tapping the income card runs actionRowContent.
                    CardRow(
                        "Доходы и платная подписка",
                        null,
                        em.f_2.x(),
                        paidSubtitle,
                        null,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        actionRowContent,
                        composer,
                        6,
                        0,
                        4082,
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 9 is a row of attachment options: photo, video, file, and article only when an
            // article action is given. After the row closes, u1.b_2.f is called with sheetSpacing.
            9 -> {
                val sheetPhotoAction = first as Function0<Unit>
                val sheetVideoAction = second as Function0<Unit>
                val sheetFileAction = third as Function0<Unit>
                // Only the article action may be null. The photo, video and file actions are cast
                // as non-null.
                val sheetArticleAction = fourth as Function0<Unit>?
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = i3.n_2.b
                    val insetModifier = u1.b_2.s(u1.u1_2.d(modifier, 1.0f))
                    val sheetSpacing = Dimensions.spacing
                    val rowModifier = u1.b_2.x(insetModifier, sheetSpacing, Dimensions.medium)
                    // The row's measure policy comes from u1.h_2.f and i3.b_2.l. Its modifier
                    // applies Dimensions.spacing and Dimensions.medium through u1.b_2.x on top of
                    // the full-width inset.
                    val rowPolicy = u1.p1_2.a(u1.h_2.f, i3.b_2.l, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(rowModifier, composer)
                    val factory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(rowPolicy, composer, i4.g_2.f)
                    r2.f_2.H(locals, composer, i4.g_2.e)
                    r2.f_2.H(keyHash, composer, i4.g_2.g)
                    r2.f_2.D(composer, i4.g_2.h)
                    r2.f_2.H(materialized, composer, i4.g_2.d)
                    // Each of the four icons here follows the same cache rule. A static field is
                    // read, and if it is null the vector path is built, stored back into the field
                    // and used. A non-null field is used as is.
                    var imageIcon = g7.b_2.m
                    if (imageIcon == null) {
                        val builder = v3.e_2("Image", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = PathStarts.moveLine(216.0f, 40.0f, 40.0f, 40.0f)
                        path.i(16.0f, 16.0f, false, false, 24.0f, 56.0f)
                        path.u(24.0f, 200.0f)
                        path.j(16.0f, 16.0f, false, false, 16.0f, 16.0f)
                        path.u(216.0f, 216.0f)
                        path.j(16.0f, 16.0f, false, false, 16.0f, -16.0f)
                        path.u(232.0f, 56.0f)
                        path.i(16.0f, 16.0f, false, false, 216.0f, 40.0f)
                        PathSteps.closeMoveLine(path, 216.0f, 56.0f, 216.0f, 158.75f)
                        path.v(-26.07f, -26.06f)
                        path.j(16.0f, 16.0f, false, false, -22.63f, 0.0f)
                        path.v(-20.0f, 20.0f)
                        path.v(-44.0f, -44.0f)
                        path.j(16.0f, 16.0f, false, false, -22.62f, 0.0f)
                        PathSteps.lineLineClose(path, 40.0f, 149.37f, 40.0f, 56.0f)
                        path.w(40.0f, 172.0f)
                        path.v(52.0f, -52.0f)
                        path.v(80.0f, 80.0f)
                        path.u(40.0f, 200.0f)
                        path.l()
                        path.w(216.0f, 200.0f)
                        path.u(194.63f, 200.0f)
                        path.v(-36.0f, -36.0f)
                        path.v(20.0f, -20.0f)
                        PathSteps.lineLineClose(path, 216.0f, 181.38f, 216.0f, 200.0f)
                        path.w(144.0f, 100.0f)
                        path.j(12.0f, 12.0f, true, true, 12.0f, 12.0f)
                        path.i(12.0f, 12.0f, false, true, 144.0f, 100.0f)
                        path.l()
                        v3.e_2.a(builder, path.a, fill)
                        imageIcon = builder.b()
                        g7.b_2.m = imageIcon
                    }
                    // Each MenuItem receives its icon, a label, a fixed color from p3.a0_2.d, its
                    // action and 432.
                    MenuItem(imageIcon, "Фото", p3.a0_2.d(4282223613L), sheetPhotoAction, composer, 432)
                    var videoIcon = wl.r_2.j
                    if (videoIcon == null) {
                        val builder = v3.e_2("VideoCamera", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = PathStarts.moveTo(251.77f, 73.0f)
                        path.j(8.0f, 8.0f, false, false, -8.21f, 0.39f)
                        path.u(208.0f, 97.05f)
                        path.u(208.0f, 72.0f)
                        path.j(16.0f, 16.0f, false, false, -16.0f, -16.0f)
                        path.u(32.0f, 56.0f)
                        path.i(16.0f, 16.0f, false, false, 16.0f, 72.0f)
                        path.u(16.0f, 184.0f)
                        path.j(16.0f, 16.0f, false, false, 16.0f, 16.0f)
                        path.u(192.0f, 200.0f)
                        path.j(16.0f, 16.0f, false, false, 16.0f, -16.0f)
                        path.u(208.0f, 159.0f)
                        path.v(35.56f, 23.71f)
                        path.i(8.0f, 8.0f, false, false, 248.0f, 184.0f)
                        path.j(8.0f, 8.0f, false, false, 8.0f, -8.0f)
                        path.u(256.0f, 80.0f)
                        path.i(8.0f, 8.0f, false, false, 251.77f, 73.0f)
                        PathSteps.closeMoveLine(path, 192.0f, 184.0f, 32.0f, 184.0f)
                        path.u(32.0f, 72.0f)
                        PathSteps.lineLineClose(path, 192.0f, 72.0f, 192.0f, 184.0f)
                        path.w(240.0f, 161.05f)
                        path.u(208.0f, 139.72f)
                        PathSteps.lineLineClose(path, 208.0f, 116.28f, 240.0f, 95.0f)
                        v3.e_2.a(builder, path.a, fill)
                        videoIcon = builder.b()
                        wl.r_2.j = videoIcon
                    }
                    MenuItem(videoIcon, "Видео", p3.a0_2.d(4293222474L), sheetVideoAction, composer, 432)
                    var fileIcon = yh.a_2.f
                    if (fileIcon == null) {
                        val builder = v3.e_2("File", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = PathStarts.moveLineRelative(213.66f, 82.34f, -56.0f, -56.0f)
                        path.i(8.0f, 8.0f, false, false, 152.0f, 24.0f)
                        path.s(56.0f)
                        path.i(16.0f, 16.0f, false, false, 40.0f, 40.0f)
                        path.A(216.0f)
                        path.j(16.0f, 16.0f, false, false, 16.0f, 16.0f)
                        path.s(200.0f)
                        path.j(16.0f, 16.0f, false, false, 16.0f, -16.0f)
                        path.A(88.0f)
                        path.i(8.0f, 8.0f, false, false, 213.66f, 82.34f)
                        PathSteps.closeMoveLine(path, 160.0f, 51.31f, 188.69f, 80.0f)
                        path.s(160.0f)
                        path.l()
                        path.w(200.0f, 216.0f)
                        path.s(56.0f)
                        path.A(40.0f)
                        path.t(88.0f)
                        path.A(88.0f)
                        path.j(8.0f, 8.0f, false, false, 8.0f, 8.0f)
                        path.t(48.0f)
                        path.A(216.0f)
                        path.l()
                        v3.e_2.a(builder, path.a, fill)
                        fileIcon = builder.b()
                        yh.a_2.f = fileIcon
                    }
                    MenuItem(fileIcon, "Файл", p3.a0_2.d(4281312107L), sheetFileAction, composer, 432)
                    // The article option needs a non-null action. Without one, only b0(-858460922)
                    // is emitted, and the p(false) below closes whichever b0 ran.
                    if (sheetArticleAction != null) {
                        composer.b0(-166242131)
                        var articleIcon = g0.f_2.j
                        if (articleIcon == null) {
                            val builder = v3.e_2("Article", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                            val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                            val path = PathStarts.moveLine(216.0f, 40.0f, 40.0f, 40.0f)
                            path.i(16.0f, 16.0f, false, false, 24.0f, 56.0f)
                            path.u(24.0f, 200.0f)
                            path.j(16.0f, 16.0f, false, false, 16.0f, 16.0f)
                            path.u(216.0f, 216.0f)
                            path.j(16.0f, 16.0f, false, false, 16.0f, -16.0f)
                            path.u(232.0f, 56.0f)
                            path.i(16.0f, 16.0f, false, false, 216.0f, 40.0f)
                            PathSteps.closeMoveLine(path, 216.0f, 200.0f, 40.0f, 200.0f)
                            path.u(40.0f, 56.0f)
                            PathSteps.lineLineClose(path, 216.0f, 56.0f, 216.0f, 200.0f)
                            path.w(184.0f, 96.0f)
                            path.j(8.0f, 8.0f, false, true, -8.0f, 8.0f)
                            path.u(80.0f, 104.0f)
                            path.j(8.0f, 8.0f, false, true, 0.0f, -16.0f)
                            path.t(96.0f)
                            path.i(8.0f, 8.0f, false, true, 184.0f, 96.0f)
                            path.l()
                            path.w(184.0f, 128.0f)
                            path.j(8.0f, 8.0f, false, true, -8.0f, 8.0f)
                            path.u(80.0f, 136.0f)
                            path.j(8.0f, 8.0f, false, true, 0.0f, -16.0f)
                            path.t(96.0f)
                            path.i(8.0f, 8.0f, false, true, 184.0f, 128.0f)
                            path.l()
                            path.w(184.0f, 160.0f)
                            path.j(8.0f, 8.0f, false, true, -8.0f, 8.0f)
                            path.u(80.0f, 168.0f)
                            path.j(8.0f, 8.0f, false, true, 0.0f, -16.0f)
                            path.t(96.0f)
                            path.i(8.0f, 8.0f, false, true, 184.0f, 160.0f)
                            path.l()
                            v3.e_2.a(builder, path.a, fill)
                            articleIcon = builder.b()
                            g0.f_2.j = articleIcon
                        }
                        MenuItem(articleIcon, "Статья", p3.a0_2.d(4287516358L), sheetArticleAction, composer, 432)
                    } else {
                        composer.b0(-858460922)
                    }
                    composer.p(false)
                    // Closes the row's f0. The u1.b_2.f call after it sits outside the row.
                    composer.p(true)
                    u1.b_2.f(u1.u1_2.f(modifier, sheetSpacing), composer)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 10 draws a reply preview as three nested layouts: an outer row, a content row,
            // and a text column. The outer row holds an icon, the content row and a cancel button.
            // The content row holds an accent bar and the text column with the author and a
            // snippet.
            10 -> {
                val replyPreviewColors = first as AppColors
                val replyCancelAction = second as Function0<Unit>
                val replyAuthor = third as String?
                val replyText = fourth as Message?
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = i3.n_2.b
                    val rowModifier = u1.b_2.A(u1.u1_2.d(modifier, 1.0f), Dimensions.spacing, 6f, Dimensions.tiny, 0.0f, 8)
                    val centerVertically = i3.b_2.m
                    val startArrangement = u1.h_2.a
                    val rowPolicy = u1.p1_2.a(startArrangement, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(rowModifier, composer)
                    val factory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    // The i4.g_2 fields and the factory are held in locals, so the two nested
                    // layouts below pass the same setters in the same order.
                    val setMeasurePolicy = i4.g_2.f
                    r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(locals, composer, setLocals)
                    val setKeyHash = i4.g_2.g
                    r2.f_2.H(keyHash, composer, setKeyHash)
                    val applyKeyHash = i4.g_2.h
                    r2.f_2.D(composer, applyKeyHash)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(materialized, composer, setModifier)
                    val replyIcon = ij.l_2.i()
                    val accentColor = replyPreviewColors.accent
                    // The reply icon is tinted with replyPreviewColors.accent and sized by
                    // u1.u1_2.j with 20f.
                    o2.m0_2.b(replyIcon, null, u1.u1_2.j(modifier, 20f), accentColor, composer, 432)
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val contentModifier = u1.u1_2.g(
                        u1.b_2.A(u1.b1_2(1.0f, true), Dimensions.medium, 0.0f, 0.0f, 0.0f, 14),
                        40f,
                        0.0f,
                        2,
                    )
                    // The content row reuses the outer row's startArrangement and
                    // centerVertically.
                    val contentPolicy = u1.p1_2.a(startArrangement, centerVertically, composer, 48)
                    val contentKeyHash = composer.T.hashCode()
                    val contentLocals = composer.l()
                    val contentMaterialized = i3.a_2.c(contentModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(contentPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(contentLocals, composer, setLocals)
                    r2.f_2.H(contentKeyHash, composer, setKeyHash)
                    r2.f_2.D(composer, applyKeyHash)
                    r2.f_2.H(contentMaterialized, composer, setModifier)
                    // A box sized by u1.u1_2.n with 3f and u1.u1_2.g with 36f, with a 2f shape and
                    // accent fill, comes before the text column.
                    u1.n_2.a(
                        o1.n_2.e(
                            m3.g_2.a(u1.u1_2.g(u1.u1_2.n(modifier, 3f), 36f, 0.0f, 2), a2.e_2.b(2f)),
                            replyPreviewColors.accent,
                            p3.a0_2.b,
                        ),
                        composer,
                        0,
                    )
                    val textModifier = u1.b_2.A(modifier, Dimensions.padding, 0.0f, 0.0f, 0.0f, 14)
                    val textPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val textKeyHash = composer.T.hashCode()
                    val textLocals = composer.l()
                    val textMaterialized = i3.a_2.c(textModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(textPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(textLocals, composer, setLocals)
                    r2.f_2.H(textKeyHash, composer, setKeyHash)
                    r2.f_2.D(composer, applyKeyHash)
                    r2.f_2.H(textMaterialized, composer, setModifier)
                    // A null author shows 'Ответ' (reply).
                    val authorText = replyAuthor ?: "Ответ"
                    val previewStyle = TextStyles.headlineSmall
                    val authorStyle = t4.p0_2.a(previewStyle, 0L, 0L, TextStyles.labelSmall.a.c, null, null, 0L, null, 0L, null, 16777211)
                    o2.r3_2.b(authorText, null, replyPreviewColors.ink, 0L, 0L, null, 0L, 0, false, 1, 0, authorStyle, composer, 0, 24576, 114682)
                    // When a message exists, its text passes through MarkdownEntities.hideSpoilers
                    // together with its entities before display. With no message, the snippet line
                    // is empty.
                    val text = if (replyText != null) {
                        MarkdownEntities.hideSpoilers(replyText.text, replyText.entities)
                    } else {
                        ""
                    }
                    o2.r3_2.b(text, null, replyPreviewColors.ink2, 0L, 0L, null, 0L, 0, false, 1, 0, previewStyle, composer, 0, 24576, 114682)
                    // These two p(true) calls close the text column and then the content row, the
                    // reverse of their f0 order. The cancel button after them therefore belongs to
                    // the outer row.
                    composer.p(true)
                    composer.p(true)
                    // 'Отменить ответ' (cancel reply) runs replyCancelAction directly.
                    ButtonRow(a.a_2.u(), "Отменить ответ", replyCancelAction, composer, 48)
                    // Closes the outer row.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 11 lists blocked users as cards. Tapping a card runs ActionHandler tag 8 with
            // chatScope, requestCounter, that user and unblockCallback. An empty list emits
            // nothing.
            11 -> {
                val blockedUsers = first as List<*>
                val chatScope = second as ii.a0_2
                val requestCounter = third as MainViewModel
                val unblockCallback = fourth as r2.u0_2
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    for (blockedUser in blockedUsers) {
                        val blockedValue = blockedUser as User
                        val title = blockedValue.name
                        // Each row's extra content is ActionRow tag 28 for that user, wrapped by
                        // c3.m_2.d with the same key on every iteration.
                        val heading = c3.m_2.d(-109054076, ActionRow(28, blockedValue), composer)
                        // The handler is rebuilt when chatScope, requestCounter or the user
                        // changes. unblockCallback is captured but not part of the checks.
                        val unblockChanged = composer.h(chatScope) or composer.h(requestCounter) or composer.h(blockedValue)
                        var unblockAction = composer.P()
                        if (unblockChanged || unblockAction === r2.k.a) {
                            val handler = ActionHandler(chatScope, requestCounter, blockedValue, unblockCallback, 8)
                            composer.m0(handler)
                            unblockAction = handler
                        }
                        // The subtitle 'Нажмите, чтобы разблокировать' means tap to unblock, and
                        // the title is the user's name.
                        CardRow(
                            title,
                            null,
                            null,
                            "Нажмите, чтобы разблокировать",
                            null,
                            false,
                            false,
                            false,
                            heading,
                            null,
                            null,
                            unblockAction as Function0<Unit>,
                            composer,
                            805506048,
                            0,
                            3542,
                        )
                    }
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 12 renders one FeedItem through MessageItem. Its open callback is
            // ActionDispatcher tag 21, built from the item and the two Function1 captures.
            12 -> {
                val groupCallbacks = first as MainViewModel
                val groupState = second as FeedItem
                val groupUsername = third as Function1<Any?, Unit>
                val groupFilters = fourth as Function1<Any?, Unit>
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The view model is not among the checks; it goes straight to MessageItem as
                    // the first argument.
                    val openChatChanged = composer.h(groupState) or composer.f(groupUsername) or composer.f(groupFilters)
                    var openChatCallback = composer.P()
                    if (openChatChanged || openChatCallback === r2.k.a) {
                        openChatCallback = ActionDispatcher(groupState, groupUsername, groupFilters, 21)
                        composer.m0(openChatCallback)
                    }
                    MessageItem(groupCallbacks, groupState, openChatCallback as Function0<Unit>, composer, 8)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 13 shows two profile fields backed by r2.u0_2 holders. Each field's handler is
            // a UsernameInputHandler that captures that field's holder plus usernameText and
            // usernameAvailable. Tag 2 serves the first field and tag 3 the second.
            13 -> {
                val firstNameText = first as r2.u0_2
                val lastNameText = second as r2.u0_2
                val usernameText = third as r2.u0_2
                val usernameAvailable = fourth as r2.u0_2
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The holder's value is cast to String, so a holder of any other type fails
                    // here.
                    val firstNameValue = firstNameText.value as String
                    // The first handler is checked only against firstNameText. usernameText and
                    // usernameAvailable are captured but not part of the checks.
                    val firstNameChanged = composer.f(firstNameText)
                    var firstNameCallback = composer.P()
                    if (firstNameChanged || firstNameCallback === r2.k.a) {
                        firstNameCallback = UsernameInputHandler(firstNameText, usernameText, usernameAvailable, 2)
                        composer.m0(firstNameCallback)
                    }
                    val personIcon = mb.g_2.C()
                    val fieldStyle = TextStyles.labelLarge
                    InputField(
                        firstNameValue,
                        firstNameCallback as Function1<Any?, Unit>,
                        "Имя",
                        null,
                        "Имя и фамилия",
                        null,
                        null,
                        personIcon,
                        fieldStyle,
                        null,
                        null,
                        null,
                        false,
                        composer,
                        24960,
                        0,
                        7784,
                    )
                    // u1.b_2.f with Dimensions.spacing is placed between the two fields.
                    u1.b_2.f(u1.u1_2.f(i3.n_2.b, Dimensions.spacing), composer)
                    // The second field shows lastNameText.value and reports through tag 3. Its
                    // label asks for the username, by which other users can find this account.
                    val lastNameValue = lastNameText.value as String
                    val lastNameChanged = composer.f(lastNameText)
                    var lastNameCallback = composer.P()
                    if (lastNameChanged || lastNameCallback === r2.k.a) {
                        lastNameCallback = UsernameInputHandler(lastNameText, usernameText, usernameAvailable, 3)
                        composer.m0(lastNameCallback)
                    }
                    // usernameAvailable.value is cast to String and passed as the second field's
                    // sixth InputField argument.
                    val usernameValue = usernameAvailable.value as String
                    // The 'At' icon is cached in g7.b_2.k and built only while that field is null.
                    var atIcon = g7.b_2.k
                    if (atIcon == null) {
                        val builder = v3.e_2("At", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = PathStarts.moveTo(128.0f, 24.0f)
                        path.j(104.0f, 104.0f, false, false, 0.0f, 208.0f)
                        path.o(21.51f, 0.0f, 44.1f, -6.48f, 60.43f, -17.33f)
                        path.j(8.0f, 8.0f, false, false, -8.86f, -13.33f)
                        path.n(166.0f, 210.38f, 146.21f, 216.0f, 128.0f, 216.0f)
                        path.j(88.0f, 88.0f, true, true, 88.0f, -88.0f)
                        path.o(0.0f, 26.45f, -10.88f, 32.0f, -20.0f, 32.0f)
                        path.x(-20.0f, -5.55f, -20.0f, -32.0f)
                        path.u(176.0f, 88.0f)
                        path.j(8.0f, 8.0f, false, false, -16.0f, 0.0f)
                        path.B(4.26f)
                        path.j(48.0f, 48.0f, true, false, 5.93f, 65.1f)
                        path.o(6.0f, 12.0f, 16.35f, 18.64f, 30.07f, 18.64f)
                        path.o(22.54f, 0.0f, 36.0f, -17.94f, 36.0f, -48.0f)
                        path.i(104.11f, 104.11f, false, false, 128.0f, 24.0f)
                        path.l()
                        path.w(128.0f, 160.0f)
                        path.j(32.0f, 32.0f, true, true, 32.0f, -32.0f)
                        path.i(32.0f, 32.0f, false, true, 128.0f, 160.0f)
                        path.l()
                        v3.e_2.a(builder, path.a, fill)
                        atIcon = builder.b()
                        g7.b_2.k = atIcon
                    }
                    InputField(
                        lastNameValue,
                        lastNameCallback as Function1<Any?, Unit>,
                        "Имя пользователя — по нему вас найдут",
                        null,
                        "username",
                        usernameValue,
                        null,
                        atIcon,
                        fieldStyle,
                        null,
                        null,
                        null,
                        false,
                        composer,
                        24960,
                        0,
                        7752,
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 14 shows four menu cards: profile, saved items, my bots, and 'Яблочки' with a
            // count taken from a state produced by r2.f_2.B. Profile, saved items and 'Яблочки'
            // call their Function0 captures directly, while my bots uses a handler built from the
            // view model.
            14 -> {
                val profileAction = first as Function0<Unit>
                val savedAction = second as Function0<Unit>
                val botsViewModel = third as MainViewModel
                val stickersAction = fourth as Function0<Unit>
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The profile and saved icons are cached in og.a_2.k and kg.a_2.g, each built
                    // only while its field is null.
                    var profileIcon = og.a_2.k
                    if (profileIcon == null) {
                        val builder = v3.e_2("UserCircle", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = PathStarts.moveTo(128.0f, 24.0f)
                        path.i(104.0f, 104.0f, true, false, 232.0f, 128.0f)
                        path.i(104.11f, 104.11f, false, false, 128.0f, 24.0f)
                        path.l()
                        path.w(74.08f, 197.5f)
                        path.j(64.0f, 64.0f, false, true, 107.84f, 0.0f)
                        path.j(87.83f, 87.83f, false, true, -107.84f, 0.0f)
                        path.l()
                        path.w(96.0f, 120.0f)
                        path.j(32.0f, 32.0f, true, true, 32.0f, 32.0f)
                        path.i(32.0f, 32.0f, false, true, 96.0f, 120.0f)
                        path.l()
                        path.w(193.76f, 186.41f)
                        path.j(79.66f, 79.66f, false, false, -36.06f, -28.75f)
                        path.j(48.0f, 48.0f, true, false, -59.4f, 0.0f)
                        path.j(79.66f, 79.66f, false, false, -36.06f, 28.75f)
                        path.j(88.0f, 88.0f, true, true, 131.52f, 0.0f)
                        path.l()
                        v3.e_2.a(builder, path.a, fill)
                        profileIcon = builder.b()
                        og.a_2.k = profileIcon
                    }
                    CardRow("Профиль", null, profileIcon, null, null, false, false, false, null, null, null, profileAction, composer, 6, 0, 4090)
                    var savedIcon = kg.a_2.g
                    if (savedIcon == null) {
                        val builder = v3.e_2("BookmarkSimple", 24.0f, 24.0f, 256.0f, 256.0f, 0L, 0, false, 224)
                        val fill = p3.q0_2(p3.a0_2.d(4278190080L))
                        val path = PathStarts.moveLine(184.0f, 32.0f, 72.0f, 32.0f)
                        path.i(16.0f, 16.0f, false, false, 56.0f, 48.0f)
                        path.u(56.0f, 224.0f)
                        path.j(8.0f, 8.0f, false, false, 12.24f, 6.78f)
                        path.u(128.0f, 193.43f)
                        path.v(59.77f, 37.35f)
                        path.i(8.0f, 8.0f, false, false, 200.0f, 224.0f)
                        path.u(200.0f, 48.0f)
                        path.i(16.0f, 16.0f, false, false, 184.0f, 32.0f)
                        PathSteps.closeMoveLine(path, 184.0f, 209.57f, 132.23f, 177.22f)
                        path.j(8.0f, 8.0f, false, false, -8.48f, 0.0f)
                        path.u(72.0f, 209.57f)
                        PathSteps.lineLineClose(path, 72.0f, 48.0f, 184.0f, 48.0f)
                        v3.e_2.a(builder, path.a, fill)
                        savedIcon = builder.b()
                        kg.a_2.g = savedIcon
                    }
                    CardRow("Избранное", null, savedIcon, null, null, false, false, false, null, null, null, savedAction, composer, 6, 0, 4090)
                    // botsIcon is obtained from j.a_2.t() on each call and is not cached in this
                    // branch.
                    val botsIcon = j.a_2.t()
                    // SuspendTask tag 21 on botsViewModel is rebuilt only when the view model
                    // changes.
                    val botsChanged = composer.h(botsViewModel)
                    var loadBotsCallback = composer.P()
                    if (botsChanged || loadBotsCallback === r2.k.a) {
                        loadBotsCallback = SuspendTask(botsViewModel, 21)
                        composer.m0(loadBotsCallback)
                    }
                    CardRow("Мои боты", null, botsIcon, null, null, false, false, false, null, null, null, loadBotsCallback as Function0<Unit>, composer, 6, 0, 4090)
                    val countChanged = composer.h(botsViewModel)
                    var loadStickersCallback = composer.P()
                    if (countChanged || loadStickersCallback === r2.k.a) {
                        // WalletBalanceLoader with botsViewModel, null and 1 is handed to
                        // r2.f_2.B, with null as the first argument. The result's value is then
                        // read as Int?.
                        loadStickersCallback = WalletBalanceLoader(botsViewModel, null, 1)
                        composer.m0(loadStickersCallback)
                    }
                    val stickerCount = r2.f_2.B(null, composer, loadStickersCallback as Function2<Any?, Any?, Any?>)
                    val applesIcon = yh.a_2.x()
                    // While the value is null, the fifth CardRow argument is null. A number is
                    // shown as its decimal string, so 42 shows as '42'. Tapping the card runs
                    // stickersAction, not the loader.
                    val count = stickerCount.value as Int?
                    CardRow(
                        "Яблочки",
                        null,
                        applesIcon,
                        null,
                        count?.toString(),
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        stickersAction,
                        composer,
                        6,
                        0,
                        4074,
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                // The else branch runs for kind 15 and every other unmatched value. It shows a
                // sticker-pack row with the count and a short link in a weighted column, followed
                // by a share button.
                val sharePackAction = first as Context
                val stickerPack = second as MainViewModel
                val stickerPackName = third as StickerPack
                // entries is used only for the count: its size followed by the form
                // TimeUtils.plural picks from 'стикер', 'стикера' and 'стикеров' (sticker).
                val stickerEntries = stickerPackName.entries
                val stickerViewModel = fourth as AppColors
                val composer = composerValue as r2.e0_2
                val changed = flagsValue as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val rowPolicy = u1.p1_2.a(u1.h_2.a, i3.b_2.m, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = i3.a_2.c(i3.n_2.b, composer)
                    val factory = i4.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = i4.g_2.f
                    r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = i4.g_2.e
                    r2.f_2.H(locals, composer, setLocals)
                    val setKeyHash = i4.g_2.g
                    r2.f_2.H(keyHash, composer, setKeyHash)
                    val applyKeyHash = i4.g_2.h
                    r2.f_2.D(composer, applyKeyHash)
                    val setModifier = i4.g_2.d
                    r2.f_2.H(materialized, composer, setModifier)
                    if (!(1.0f > 0.0)) {
                        v1.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The column's modifier is u1.b1_2(1.0f, true), the same form used for the
                    // count text in kind 3.
                    val labelWeight = u1.b1_2(1.0f, true)
                    val columnPolicy = u1.u_2.a(u1.h_2.c, i3.b_2.o, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = i3.a_2.c(labelWeight, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    r2.f_2.H(columnPolicy, composer, setMeasurePolicy)
                    r2.f_2.H(columnLocals, composer, setLocals)
                    r2.f_2.H(columnKeyHash, composer, setKeyHash)
                    r2.f_2.D(composer, applyKeyHash)
                    r2.f_2.H(columnMaterialized, composer, setModifier)
                    val countText = "${stickerEntries.size} " +
                        TimeUtils.plural(stickerEntries.size, "стикер", "стикера", "стикеров")
                    val countStyle = TextStyles.labelSmall
                    o2.r3_2.b(countText, null, stickerViewModel.text, 0L, 0L, null, 0L, 0, false, 0, 0, countStyle, composer, 0, 0, 131066)
                    val packName = stickerPackName.name
                    val stickerIdLabel = stickerPack.stickerUrl(packName).removePrefix("https://").removePrefix("http://")
                    val linkStyle = TextStyles.headlineSmall
                    o2.r3_2.b(stickerIdLabel, null, stickerViewModel.ink, 0L, 0L, null, 0L, 2, false, 1, 0, linkStyle, composer, 0, 24960, 110586)
                    // Closes the column. The share button added next belongs to the outer row.
                    composer.p(true)
                    val shareIcon = og.a_2.u()
                    // ShareStickerPackAction is rebuilt when the Context, the view model or the
                    // pack changes, and it captures all three.
                    val shareChanged = composer.h(sharePackAction) or composer.h(stickerPack) or composer.h(stickerPackName)
                    var stickerAction = composer.P()
                    if (shareChanged || stickerAction === r2.k.a) {
                        stickerAction = ShareStickerPackAction(stickerPackName, sharePackAction, stickerPack)
                        composer.m0(stickerAction)
                    }
                    ButtonRow(shareIcon, "Поделиться набором", stickerAction as Function0<Unit>, composer, 48)
                    // Closes the outer row opened at the start of this branch.
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
