package app.chat.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.chat3.ChatActionsCoroutine
import app.ui3.CanvasTaskLambda
import app.level.SectionCard
import app.media.MainViewModel
import app.theme.LocalAppColors
import app.theme.LocalPalette
import app.theme.TextStyles
import dev.messenger.core.ChannelStats
import dev.messenger.core.PostStat
import icons.BackIcon
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The channel statistics screens the tree calls on `ChannelStatsScreensKt` (a file facade of
 * app.chat.ui that is missing): the pane an owner opens from the chat's info, its numbers, charts
 * (the first commit's ChannelStatsChart, ChannelStatsLambda) and post rows. An object, so the
 * Kotlin callers can name it as the Java ones do.
 */
object ChannelStatsScreensKt {
    /**
     * An invite [link]: "Ссылка-приглашение" over the link, a tap hands it to [onClick] while
     * [enabled]. The chat info's invite row draws it, MediaAction kind 1 redraws it.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun inviteLinkRow(viewModel: MainViewModel, link: String, enabled: Boolean, onClick: (String) -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(enabled) { onClick(link) }.padding(horizontal = 32.dp, vertical = 12.dp)) {
            Text("Ссылка-приглашение", color = LocalAppColors.current.textPrimary, style = TextStyles.titleMedium)
            Text(link, color = LocalAppColors.current.textPrimary)
        }
    }

    /**
     * The channel's statistics for one of [statPeriods] (a week first): ChatActionsCoroutine's
     * loadChannelStats asks GET /chats/{id}/stats again whenever the period changes; the last
     * numbers stay in view while the next load runs, and a refusal (not the owner) shows its text.
     */
    @JvmStatic
    @Composable
    fun channelStatsScreen(viewModel: MainViewModel, chatId: Long, onBack: () -> Unit) {
        val colors = LocalAppColors.current
        val period = remember(chatId) { mutableIntStateOf(0) }
        val stats = remember(chatId) { mutableStateOf<ChannelStats?>(null) }
        val error = remember(chatId) { mutableStateOf<String?>(null) }
        LaunchedEffect(chatId, period.intValue) {
            ChatActionsCoroutine().loadChannelStats(viewModel, chatId, error, period, stats)
        }
        Column(Modifier.fillMaxSize().background(colors.background)) {
            Row(Modifier.fillMaxWidth().statusBarsPadding().heightIn(min = 56.dp).padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                HeaderIconButton(BackIcon, "Назад", onBack)
                Text("Статистика", color = colors.textPrimary, style = TextStyles.titleMedium)
            }
            Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                statPeriods.forEachIndexed { index, days ->
                    FilterChip(period.intValue == index, { period.intValue = index }, { Text("$days дн.") })
                }
            }
            error.value?.let { Text(it, Modifier.padding(16.dp), color = colors.danger) }
            stats.value?.let { channelStatsContent(it) }
        }
    }

    /**
     * The loaded statistics: the numbers (ChannelStatsLambda), the subscribers over the days and
     * who came and went (ChannelStatsChart kinds 0 and 1), then the period's posts, newest first.
     */
    @JvmStatic
    @Composable
    fun channelStatsContent(stats: ChannelStats) {
        val palette = LocalPalette.current.palette
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            ChannelStatsLambda(stats, 0, 0).invoke(currentComposer, 0)
            sectionTitle("Подписчики")
            SectionCard(padded = true) { ChannelStatsChart(stats, palette, 0).invoke(currentComposer, 0) }
            sectionTitle("Пришли и ушли")
            SectionCard(padded = true) { ChannelStatsChart(stats, palette, 1).invoke(currentComposer, 0) }
            sectionTitle("Посты")
            if (stats.posts.isEmpty()) {
                Text("За эти дни постов не было", color = LocalAppColors.current.textMuted)
            } else {
                // Bars are scaled to the most viewed and most reacted post of the period.
                val maxViews = maxOf(1, stats.posts.maxOf { it.views })
                val maxReactions = maxOf(1, stats.posts.maxOf { it.reactions })
                SectionCard(padded = true) {
                    stats.posts.take(20).forEachIndexed { index, post -> postStatItem(post, maxViews, maxReactions, index) }
                }
            }
        }
    }

    /** A heading over a card of the statistics. */
    @JvmStatic
    @Composable
    fun sectionTitle(text: String) {
        Text(text, color = LocalAppColors.current.textPrimary, style = TextStyles.titleMedium)
    }

    /**
     * A heading with its card below it, as ComposeLambda kind 13 calls it (the caller's composer and
     * change flags; the content is a composable lambda of no arguments).
     */
    @JvmStatic
    fun sectionTitle(text: String, content: ComposableLambda, composer: Composer, changed: Int) {
        (titledSectionCall as ComposableLambda).invoke(text, content, composer, 0)
    }

    private val titledSectionCall: @Composable (String, ComposableLambda) -> Unit = { text, content ->
        Column {
            sectionTitle(text)
            content.invoke(currentComposer, 0)
        }
    }

    /**
     * The period's numbers, each a tile read as one (its number and its label): subscribers now,
     * who came and who went, and the average views and reactions of a post.
     */
    @JvmStatic
    @Composable
    fun statsNumberTile(stats: ChannelStats) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("За ${stats.days} дн.", color = LocalAppColors.current.textMuted, style = TextStyles.labelSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                numberTile(Modifier.weight(1f), stats.subscribers.toString(), "Подписчики")
                numberTile(Modifier.weight(1f), "+${stats.joined}", "пришли")
                numberTile(Modifier.weight(1f), "−${stats.left}", "ушли")
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                numberTile(Modifier.weight(1f), stats.avgViews.toString(), "Просмотров на пост")
                numberTile(Modifier.weight(1f), String.format(Locale.ROOT, "%.1f", stats.avgReactions), "Реакций на пост")
            }
        }
    }

    @Composable
    private fun numberTile(modifier: Modifier, value: String, label: String) {
        val colors = LocalAppColors.current
        Column(modifier.clip(RoundedCornerShape(12.dp)).background(colors.surfaceMuted).padding(12.dp).semantics(mergeDescendants = true) {}) {
            Text(value, color = colors.textPrimary, style = TextStyles.headlineSmall)
            Text(label, color = colors.textMuted, style = TextStyles.labelSmall)
        }
    }

    /**
     * One line over [values] (subscribers by day), scaled between their least and most, in [color]
     * (packed): the first commit's CanvasTaskLambda kind 2 draws it over three grid lines, shades
     * the area under it and reveals it left to right as its progress runs to 1.
     */
    @JvmStatic
    @Composable
    fun postStatChart(values: List<Float>, color: Long, modifier: Modifier) {
        val grid = LocalAppColors.current.line
        val progress = remember(values) { Animatable(0f) }
        LaunchedEffect(progress) { progress.animateTo(1f) }
        @Suppress("UNCHECKED_CAST")
        val draw = CanvasTaskLambda(ArrayList(values), grid.value.toLong(), progress, color, 2) as DrawScope.() -> Unit
        Canvas(modifier, draw)
    }

    /** TimestampAction kind 0: a loading spinner (MessageRows' [LoadingIndicator]) in [color], packed in a long as Java passes it. */
    @JvmStatic
    @Composable
    fun loadingSpinner(color: Long) = LoadingIndicator(Color(color.toULong()), 24.dp)

    /** Joined (the positive colour) and left (the negative one) by day, on one scale from zero. */
    @JvmStatic
    @Composable
    fun dualLineChart(joined: List<Int>, left: List<Int>, modifier: Modifier) {
        val palette = LocalAppColors.current
        val top = maxOf(1, joined.maxOrNull() ?: 0, left.maxOrNull() ?: 0).toFloat()
        Canvas(modifier) {
            drawSeries(joined.map { it.toFloat() }, palette.success, 0f, top)
            drawSeries(left.map { it.toFloat() }, palette.danger, 0f, top)
        }
    }

    private fun androidx.compose.ui.graphics.drawscope.DrawScope.drawSeries(
        values: List<Float>,
        color: Color,
        low: Float = values.minOrNull() ?: 0f,
        high: Float = values.maxOrNull() ?: 0f,
    ) {
        if (values.isEmpty()) return
        // A flat series (high == low) is drawn along the middle.
        val span = (high - low).takeIf { it > 0f }
        val step = if (values.size > 1) size.width / (values.size - 1) else 0f
        val path = Path()
        values.forEachIndexed { i, v ->
            val y = if (span == null) size.height / 2 else size.height - (v - low) / span * size.height
            if (i == 0) path.moveTo(0f, y) else path.lineTo(i * step, y)
        }
        drawPath(path, color, style = Stroke(width = 2.dp.toPx()))
        if (values.size == 1) drawCircle(color, 3.dp.toPx(), Offset(0f, if (span == null) size.height / 2 else size.height - (values[0] - low) / span * size.height))
    }

    /** The first and last day under a chart. */
    @JvmStatic
    @Composable
    fun dayAxisLabels(stats: ChannelStats) {
        val colors = LocalAppColors.current
        val format = remember { SimpleDateFormat("d MMM", Locale("ru")) }
        Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            stats.growth.firstOrNull()?.let { Text(format.format(Date(it.day)), color = colors.textMuted, style = TextStyles.labelSmall) }
            stats.growth.lastOrNull()?.let { Text(format.format(Date(it.day)), color = colors.textMuted, style = TextStyles.labelSmall) }
        }
    }

    /**
     * A dot of [color] (packed) and its [label] under the joined/left chart, as ChannelStatsChart
     * calls it: the flags first and the composer last, so it runs its composable body itself.
     */
    @JvmStatic
    fun legendItem(changed: Int, color: Long, label: String, composer: Composer) {
        val item: @Composable () -> Unit = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.size(8.dp).clip(CircleShape).background(Color(color.toULong())))
                Text(label, Modifier.padding(start = 6.dp), color = LocalAppColors.current.textMuted, style = TextStyles.labelSmall)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (item as (Composer, Int) -> Unit)(composer, changed and 1)
    }

    /** [postStatItem] in its compiled form (app.ui.UiContentLambda kind 8), through PostStatHandler with the caller's composer. */
    @JvmStatic
    fun PostStatRow(post: PostStat, maxViews: Int, maxReactions: Int, index: Int, composer: Composer, changed: Int) {
        PostStatHandler(post, maxViews, maxReactions, index, changed).invoke(composer, changed)
    }

    /**
     * A post of the period: its text (or its number when it has none), a bar of its views against
     * [maxViews] and its views and reactions; [index] is its place in the list. [maxReactions] comes
     * with the call as PostStatHandler repeats it and scales nothing here.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun postStatItem(post: PostStat, maxViews: Int, maxReactions: Int, index: Int) {
        val colors = LocalAppColors.current
        Column(Modifier.fillMaxWidth().padding(vertical = 6.dp).semantics(mergeDescendants = true) {}) {
            Text("${index + 1}. " + post.text.ifBlank { "Пост №${post.seq}" }, color = colors.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Row(Modifier.fillMaxWidth().height(6.dp).padding(top = 2.dp)) {
                Box(Modifier.fillMaxHeight().fillMaxWidth(post.views.toFloat() / maxViews).clip(RoundedCornerShape(3.dp)).background(colors.accent))
            }
            Text("${post.views} просм. · ${post.reactions} реакц.", color = colors.textMuted, style = TextStyles.labelSmall)
        }
    }

    /**
     * A number of the statistics with its change, as ConfigUpdateAction redraws it: [label] over
     * [value], and [change] under them in the positive colour when [positive], else the negative one.
     */
    @JvmStatic
    @Composable
    fun statCard(label: String, value: String, change: String, positive: Boolean, modifier: Modifier) {
        val colors = LocalAppColors.current
        Column(modifier.clip(RoundedCornerShape(12.dp)).background(colors.surfaceMuted).padding(12.dp).semantics(mergeDescendants = true) {}) {
            Text(label, color = colors.textMuted, style = TextStyles.labelSmall)
            Text(value, color = colors.textPrimary, style = TextStyles.headlineSmall)
            Text(change, color = if (positive) colors.success else colors.danger, style = TextStyles.labelSmall)
        }
    }

    private val statChartCall: @Composable (List<Float>, Long, Modifier) -> Unit = { values, color, modifier -> postStatChart(values, color, modifier) }

    /** [postStatChart] as app.ui.DispatchFunction kind 1 redraws it: the values, the colour packed, the modifier, the caller's composer and flags. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun statsList(values: ArrayList<*>, color: Long, modifier: Modifier, composer: Composer, changed: Int) {
        (statChartCall as ComposableLambda).invoke(values as List<Float>, color, modifier, composer, 0)
    }

    /**
     * The owner's manage screen ([ManageChatPane]) in the form DelegatingContent restarts and
     * ChatSettingsContent2 opens: [onStats], [onBoost] and [onIncome] open a channel's statistics,
     * boost and income over it.
     */
    @JvmStatic
    @Composable
    fun manageChatScreen(viewModel: MainViewModel, chatId: Long, onBack: () -> Unit, onStats: () -> Unit, onBoost: () -> Unit, onIncome: () -> Unit) =
        ManageChatPane(viewModel, chatId, onBack, onStats, onBoost, onIncome)
}
