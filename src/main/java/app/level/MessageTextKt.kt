/*
 * Draws chat message bubbles in Compose. These include an accent pill label, the bubble with
 * optional sender, caption and reply header, media, text, reactions, and a footer with views, the
 * edit mark, the time and a status icon. Message text goes through buildAnnotatedText: regexes
 * turn URLs, mentions and bot commands into links, then entity styles, entity links, spoiler taps
 * and quote paragraphs are layered on. adjustOffset shifts entity offsets past the invisible
 * characters inserted into commands. TextWithTime reserves room at the end of the last line with
 * an inline placeholder sized by estimateTextWidth, then overlays the time there. quoteBars draws
 * quote bars from the layout result that the Text hands back through onTextLayout.
 */
@file:JvmName("MessageTextKt")

package app.level

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import check.CheckIcon
import checks.DoubleCheckIcon
import clock.ClockIcon
import colors.OverlayBackground
import colors.OverlayContent
import dev.messenger.core.TextEntity
import eye.EyeIcon
import warning.WarningIcon
import app.model.EntitySegment
import app.model.MessageEntities
import app.model.MessageStatus
import app.theme.LocalPalette
import app.theme.TextStyles
import java.util.Locale

private val TextSpacing = 7f

private val UrlPattern = Regex("https?://[^\\s<]+")

/** @упоминание: от 5 символов после «@». */
private val MentionPattern = Regex("(?<![\\w@])@[A-Za-z][A-Za-z0-9_]{4,31}\\b")

/** Bot-команды: /cmd или /cmd@username, не в середине слова/URL. */
private val BotCommandPattern =
    Regex("(?<![\\w/:.])/[A-Za-z][A-Za-z0-9_]{0,31}(@[A-Za-z][A-Za-z0-9_]{4,31})?(?![\\w/])")

/**
 * Holds a call to the two-argument MessageText; the overload below casts it and invokes it with
 * the given composer and a changed mask of 0.
 */
private val messageTextCall: @Composable (String, Modifier) -> Unit = { text, modifier -> MessageText(text, modifier) }

/** [MessageText] with the composer passed explicitly, as app.ui.ComposeLambda kind 13 restarts it. */
fun MessageText(text: String, modifier: Modifier, composer: androidx.compose.runtime.Composer, changed: Int) =
    (messageTextCall as androidx.compose.runtime.internal.ComposableLambda).invoke(text, modifier, composer, 0)

/** Плашка с текстом на полупрозрачном акцентном фоне. */
@Composable
fun MessageText(text: String, modifier: Modifier = Modifier) {
    // Palette from the composition local, read on every recomposition.
    val p = LocalPalette.current

    // Clip comes before background, so the rectangle fill is cut to the pill shape; padding comes
    // after the fill, so it sits inside the colored area.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(p.accent.copy(alpha = 0.72f), RectangleShape)
            .padding(horizontal = 12.dp, vertical = 4.dp),
    ) {
        // Uses the labelSmall size with the labelLarge weight, always in white on the 72% accent
        // fill.
        Text(
            text = text,
            color = Color.White,
            style = TextStyles.labelSmall.copy(fontWeight = TextStyles.labelLarge.fontWeight),
        )
    }
}

/**
 * Builds one message bubble, choosing its layout from four cases: compact media, non-compact
 * media, no media with bottom content, and plain text with or without reactions. Deleted messages
 * drop the media, caption, reply, bottom content, edit mark and status, but keep the sender.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("MessageBubble")
fun MessageBubble(
    text: String,
    sentTime: String,
    isMine: Boolean,
    modifier: Modifier = Modifier,
    status: MessageStatus? = null,
    isEdited: Boolean = false,
    isDeleted: Boolean = false,
    sender: String? = null,
    senderColor: Color? = null,
    replyPreview: ReplyPreview? = null,
    reactions: List<ReactionUi> = emptyList(),
    tail: Boolean = false,
    isSelected: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onDoubleClick: (() -> Unit)? = null,
    onReactionClick: (String) -> Unit = {},
    onReplyClick: () -> Unit = {},
    viewCount: Int? = null,
    onLinkClick: ((String) -> Unit)? = null,
    entities: List<TextEntity> = emptyList(),
    botCommands: Boolean = false,
    bottomContent: (@Composable () -> Unit)? = null,
    media: (@Composable () -> Unit)? = null,
    caption: String? = null,
    onCaptionClick: (() -> Unit)? = null,
    mediaCount: Int = 0,
    compactMedia: Boolean = false,
) {
    val p = LocalPalette.current
    // The shape object is rebuilt only when the side or the tail flag changes, so the clip and
    // border share one instance across recompositions.
    val shape = remember(isMine, tail) { BubbleShape(isMine, tail) }
    val textColor = if (isMine) p.textMine else p.textThem
    // A failed send adds a 1.5dp error-colored border drawn with the bubble shape.
    val isFailed = status == MessageStatus.FAILED
    // Описание пузыря для доступности: автор, текст, время, статус.
    val description = buildString {
        if (sender != null) {
            append(sender)
            append(". ")
        }
        // Example: no sender, text "Hi", time "12:30", status READ gives "Hi. 12:30. Прочитано"; a
        // deleted message reads its fixed phrase instead of the text.
        append(if (isDeleted) "Сообщение удалено" else text)
        append(". ")
        append(sentTime)
        when (status) {
            null -> {}
            MessageStatus.SENDING -> append(". Отправляется")
            MessageStatus.SENT -> append(". Доставлено")
            MessageStatus.READ -> append(". Прочитано")
            MessageStatus.FAILED -> append(". Не отправлено")
        }
    }
    // On own bubbles links keep the text color, since the accent gradient would swallow an accent
    // link; other bubbles use the secondary text color.
    val linkColor = if (isMine) textColor else p.secondaryText
    // Starts true only if some entity is a spoiler; being keyed on text and entities, new content
    // hides its spoilers again, while the spoiler click sets it false for the current content.
    val spoilersHidden = remember(text, entities) { mutableStateOf(entities.any { it.type == "spoiler" }) }
    // Keyed on whether onLinkClick is null, not on the lambda itself, so a new callback instance
    // is only picked up when some other key changes and the string is rebuilt.
    val annotatedText = remember(
        text, isDeleted, linkColor, onLinkClick != null, botCommands, entities, spoilersHidden.value, textColor,
    ) {
        if (isDeleted) {
            AnnotatedString("Сообщение удалено")
        } else {
            buildAnnotatedText(
                text, linkColor, onLinkClick, botCommands, entities, textColor, spoilersHidden.value,
            ) { spoilersHidden.value = false }
        }
    }
    val textStyle = TextStyles.bodyMedium.copy(
        color = textColor,
        fontStyle = if (isDeleted) FontStyle.Italic else FontStyle.Normal,
    )
    // Shared footer: the edit mark and the status are suppressed for deleted messages, and the
    // status is shown only on own messages.
    val timeLabel: @Composable () -> Unit = {
        TimeAndStatus(
            sentTime,
            isEdited && !isDeleted,
            if (isMine && !isDeleted) status else null,
            textColor,
            viewCount,
        )
    }
    // media is ignored for deleted messages, so every later media branch can assume a live
    // message.
    val hasMedia = media != null && !isDeleted
    val compact = hasMedia && compactMedia
    // Время поверх медиа, когда под ним нет ни текста, ни реакций.
    val timeOverMedia = hasMedia && text.isBlank() && reactions.isEmpty() && mediaCount > 0
    // Compact media shrinks the bubble to the minimum intrinsic width so it hugs the media. A
    // bubble with only text gets no width constraint. Anything with a header, reactions, bottom
    // content or media takes the max intrinsic width, so every row spans the widest child.
    val widthModifier = when {
        compact -> Modifier.width(IntrinsicSize.Min)
        replyPreview == null && sender == null && reactions.isEmpty() && bottomContent == null && !hasMedia &&
            caption == null -> Modifier
        else -> Modifier.width(IntrinsicSize.Max)
    }
    // True for both intrinsic-width cases; it makes TextWithTime fill the bubble width so the time
    // lands at the right edge rather than after a short last line.
    val fillText = widthModifier != Modifier
    val contentPadding = Modifier.padding(start = 14.dp, end = 12.dp)
    // Own messages get a top-to-bottom gradient between two palette colors; others get a flat
    // fill.
    val bubbleFill = if (isMine) {
        Modifier.background(Brush.verticalGradient(listOf(p.bubbleMineTop, p.bubbleMineBottom)))
    } else {
        Modifier.background(p.bubbleThem)
    }

    // Order matters: width, then clip, so the gradient and click area follow the bubble shape. The
    // border reuses the same shape. indication = null turns off the press ripple. The merged
    // semantics replace the children's reading with the single description.
    Column(
        modifier = modifier
            .then(widthModifier)
            .clip(shape)
            .then(bubbleFill)
            .then(if (isFailed) Modifier.border(1.5.dp, p.error, shape) else Modifier)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onLongClick = onLongClick,
                onDoubleClick = onDoubleClick,
                onClick = onClick,
            )
            .semantics(mergeDescendants = true) { contentDescription = description },
    ) {
        // The sender line survives deletion; the caption and reply preview do not.
        val hasHeader = sender != null || (caption != null && !isDeleted) || (replyPreview != null && !isDeleted)
        if (hasHeader) {
            // A 6dp bottom gap is added only in compact mode, where the media follows directly
            // without its own top padding.
            Column(modifier = contentPadding.padding(top = 8.dp, bottom = if (compact) 6.dp else 0.dp)) {
                if (sender != null) {
                    Text(
                        text = sender,
                        modifier = Modifier.padding(bottom = 2.dp),
                        color = senderColor ?: p.secondaryText,
                        maxLines = 1,
                        style = TextStyles.labelMedium.copy(fontWeight = TextStyles.titleSmall.fontWeight),
                    )
                }
                if (caption != null && !isDeleted) {
                    Text(
                        text = caption,
                        modifier = Modifier
                            .padding(bottom = 4.dp)
                            .then(if (onCaptionClick != null) Modifier.clickable(onClick = onCaptionClick) else Modifier),
                        color = if (isMine) textColor.copy(alpha = 0.75f) else p.secondaryText,
                        maxLines = 1,
                        style = TextStyles.labelMedium.copy(fontWeight = TextStyles.titleSmall.fontWeight),
                    )
                }
                if (replyPreview != null && !isDeleted) {
                    ReplyQuote(replyPreview, isMine, onReplyClick)
                }
            }
        }

        // Compact implies hasMedia, which implies media is non-null, so the force call cannot see
        // null; here media sits outside the content padding, edge to edge.
        if (compact) {
            Box {
                media!!()
                if (timeOverMedia) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(6.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(OverlayBackground.copy(alpha = 0.45f))
                            .padding(horizontal = 6.dp, vertical = 2.dp),
                    ) {
                        // hasMedia already excludes deleted messages, so the isDeleted guards that
                        // timeLabel applies are not needed here; the overlay color is used on the
                        // translucent pill.
                        TimeAndStatus(sentTime, isEdited, if (isMine) status else null, OverlayContent, viewCount)
                    }
                }
            }
            if (!timeOverMedia) {
                Column(modifier = contentPadding.padding(top = 6.dp, bottom = 7.dp)) {
                    // Without reactions the time is fitted into the last text line; with reactions
                    // it moves to the end of the reactions row instead.
                    if (text.isNotBlank() && reactions.isEmpty()) {
                        TextWithTime(
                            annotatedText,
                            textStyle,
                            estimateTextWidth(sentTime, isEdited, isMine && status != null, viewCount),
                            Modifier,
                            timeLabel,
                            true,
                        )
                    } else {
                        if (text.isNotBlank()) {
                            Text(annotatedText, style = textStyle)
                        }
                        // The reactions row gets a 6dp top gap only when text sits above it.
                        ReactionsWithTime(
                            timeLabel, reactions, isMine, onReactionClick, if (text.isNotBlank()) 6.dp else 0.dp,
                        )
                    }
                }
            }
        } else {
            // The 8dp top padding applies only without a header, because the header column already
            // has its own 8dp top padding.
            Column(modifier = contentPadding.padding(top = if (hasHeader) 0.dp else 8.dp, bottom = 7.dp)) {
                if (hasMedia && timeOverMedia) {
                    Box {
                        // In this layout the time sits on the media's bottom-right corner in plain
                        // text color, without the pill used in compact mode.
                        media!!()
                        Box(modifier = Modifier.align(Alignment.BottomEnd)) {
                            TimeAndStatus(sentTime, isEdited, if (isMine) status else null, textColor, viewCount)
                        }
                    }
                } else if (!hasMedia) {
                    // Bottom content goes between the text and the reactions row, and the time
                    // rides on that row even when there are no reactions.
                    if (bottomContent != null && !isDeleted) {
                        if (text.isNotBlank()) {
                            Text(annotatedText, Modifier.padding(bottom = 6.dp), style = textStyle)
                        }
                        bottomContent()
                        ReactionsWithTime(timeLabel, reactions, isMine, onReactionClick, 6.dp)
                    } else if (reactions.isEmpty()) {
                        // The second and third arguments flag the edit mark and the status icon,
                        // which estimateTextWidth widens by 5 characters and 19 sp. Deleted text
                        // is faded to 60% through a graphics layer.
                        TextWithTime(
                            annotatedText,
                            textStyle,
                            estimateTextWidth(
                                sentTime,
                                isEdited && !isDeleted,
                                isMine && !isDeleted && status != null,
                                viewCount,
                            ),
                            Modifier.graphicsLayer { alpha = if (isDeleted) 0.6f else 1f },
                            timeLabel,
                            fillText,
                        )
                    } else {
                        // The layout result is stored here by onTextLayout and read lazily by
                        // quoteBars at draw time, so the bars follow the latest layout.
                        val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
                        Text(
                            annotatedText,
                            Modifier.quoteBars(annotatedText, { layoutState.value }, textColor.copy(alpha = 0.55f)),
                            onTextLayout = { layoutState.value = it },
                            style = textStyle,
                        )
                        ReactionsWithTime(timeLabel, reactions, isMine, onReactionClick, 6.dp)
                    }
                } else {
                    // The gap under media is 4dp with no text below and 6dp with text.
                    Box(modifier = Modifier.padding(bottom = if (text.isBlank()) 4.dp else 6.dp)) {
                        media!!()
                    }
                    // Same split as the compact branch: time inline with the text when there are
                    // no reactions, otherwise time on the reactions row.
                    if (text.isNotBlank() && reactions.isEmpty()) {
                        TextWithTime(
                            annotatedText,
                            textStyle,
                            estimateTextWidth(sentTime, isEdited, isMine && status != null, viewCount),
                            Modifier,
                            timeLabel,
                            true,
                        )
                    } else {
                        if (text.isNotBlank()) {
                            Text(annotatedText, style = textStyle)
                        }
                        ReactionsWithTime(
                            timeLabel, reactions, isMine, onReactionClick, if (text.isNotBlank()) 6.dp else 0.dp,
                        )
                    }
                }
            }
        }
    }
}

/** Реакции с переносом и время справа внизу. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ReactionsWithTime(
    time: @Composable () -> Unit,
    reactions: List<ReactionUi>,
    isMine: Boolean,
    onReactionClick: (String) -> Unit,
    topPadding: Dp,
) {
    // The FlowRow takes all width left of the time via weight(1f); bottom alignment puts the time
    // beside the last row of chips.
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = topPadding),
        verticalAlignment = Alignment.Bottom,
    ) {
        FlowRow(
            modifier = Modifier.weight(1f).padding(end = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Each chip reports its emoji string as the reaction key.
            reactions.forEach { r ->
                ReactionChip(r, isMine, onClick = { onReactionClick(r.emoji) })
            }
        }
        time()
    }
}

/**
 * Chosen reactions use the selected chip colors. Unchosen chips on own bubbles use translucent
 * white, 12% in dark themes and 60% in light ones, so they show on the gradient. Other chips use
 * the plain chip background.
 */
@Composable
fun ReactionChip(r: ReactionUi, isMine: Boolean, onClick: () -> Unit) {
    val p = LocalPalette.current
    val background = if (r.isChosen) {
        p.selectedChip
    } else if (isMine) {
        Color.White.copy(alpha = if (p.isDark) 0.12f else 0.6f)
    } else {
        p.chipBackground
    }
    val countColor = if (r.isChosen) p.onSelectedChip else p.accentText
    // The selected semantics flag lets accessibility services announce whether the current user
    // chose this reaction.
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(background, RectangleShape)
            .clickable(onClick = onClick)
            .semantics { selected = r.isChosen }
            .padding(start = 6.dp, top = 3.dp, end = 9.dp, bottom = 3.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        EmojiText(r.emoji, 20.dp, Modifier, false)
        Text(
            text = r.count.toString(),
            color = countColor,
            style = TextStyles.labelSmall.copy(fontWeight = TextStyles.labelLarge.fontWeight),
        )
    }
}

/** Плашка ответа: цветная полоса слева, автор и текст цитируемого сообщения. */
@Composable
private fun ReplyQuote(reply: ReplyPreview, isMine: Boolean, onClick: () -> Unit) {
    val p = LocalPalette.current
    // Own replies use the accent for the bar and tint; others use the quoted author's color.
    val barColor = if (isMine) p.accent else reply.color
    // IntrinsicSize.Min height gives the Row a definite height taken from the text column, which
    // is what lets the 3dp bar's fillMaxHeight match it.
    Row(
        modifier = Modifier
            .padding(bottom = 4.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(barColor.copy(alpha = if (isMine) 0.14f else 0.1f), RectangleShape)
            .clickable(onClick = onClick)
            .height(IntrinsicSize.Min),
    ) {
        Box(modifier = Modifier.width(3.dp).fillMaxHeight().background(barColor, RectangleShape))
        Column(modifier = Modifier.padding(horizontal = 9.dp, vertical = 5.dp)) {
            Text(
                text = reply.author,
                color = if (isMine) p.textMine else reply.color,
                maxLines = 1,
                style = TextStyles.labelSmall.copy(fontWeight = TextStyles.labelLarge.fontWeight),
            )
            // Both quoted lines are cut to one line each; the quoted text is drawn at 80% of the
            // bubble's text color.
            Text(
                text = reply.text,
                color = (if (isMine) p.textMine else p.textThem).copy(alpha = 0.8f),
                maxLines = 1,
                style = TextStyles.labelSmall,
            )
        }
    }
}

/** Текст с местом под время в конце последней строки; время рисуется поверх справа внизу. */
@Composable
@JvmName("AnnotatedTextBlock")
fun TextWithTime(
    text: AnnotatedString,
    style: TextStyle,
    timeWidth: TextUnit,
    modifier: Modifier,
    time: @Composable () -> Unit,
    fill: Boolean,
) {
    // Appends an inline-content slot keyed "time" with " " as alternate text. Its placeholder of
    // timeWidth by 14sp sits after the last character: if the last line has room the time fits
    // there, otherwise the placeholder wraps and opens a new line for it.
    val withTime = remember(text, timeWidth) {
        buildAnnotatedString {
            append(text)
            appendInlineContent("time", " ")
        }
    }
    // The placeholder draws nothing; it only reserves space, and the real footer is drawn by the
    // overlay Box below.
    val inlineContent = remember(timeWidth) {
        mapOf(
            "time" to InlineTextContent(Placeholder(timeWidth, 14.sp, PlaceholderVerticalAlign.TextBottom)) {},
        )
    }
    // Filled by onTextLayout and read by quoteBars inside drawBehind, so the first frame may draw
    // no bars until layout has run.
    val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
    Box(modifier = modifier.then(if (fill) Modifier.fillMaxWidth() else Modifier)) {
        Text(
            withTime,
            Modifier.quoteBars(
                withTime,
                { layoutState.value },
                style.color.takeOrElse { Color.Gray }.copy(alpha = 0.55f),
            ),
            inlineContent = inlineContent,
            onTextLayout = { layoutState.value = it },
            style = style,
        )
        // The overlay is pinned bottom-right with 1dp lifted, over the reserved placeholder area.
        Box(modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 1.dp)) {
            time()
        }
    }
}

/** Просмотры, отметка «изм.», время и значок статуса. */
@Composable
@JvmName("MessageFooter")
fun TimeAndStatus(time: String, isEdited: Boolean, status: MessageStatus?, color: Color, viewCount: Int?) {
    // Each part is optional except the time: a view count with an eye icon, the "изм. " prefix,
    // and a status icon.
    val p = LocalPalette.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (viewCount != null) {
            Icon(EyeIcon, null, Modifier.size(13.dp), tint = color.copy(alpha = 0.5f))
            Text(
                text = formatCount(viewCount),
                modifier = Modifier.padding(end = 4.dp),
                color = color.copy(alpha = 0.55f),
                maxLines = 1,
                style = TextStyles.caption,
            )
        }
        Text(
            text = (if (isEdited) "изм. " else "") + time,
            color = color.copy(alpha = 0.55f),
            maxLines = 1,
            style = TextStyles.caption,
        )
        if (status != null) {
            // Exhaustive over the four statuses. Only READ and FAILED use fixed palette colors;
            // the others dim the passed color.
            val (icon, tint) = when (status) {
                MessageStatus.SENDING -> ClockIcon to color.copy(alpha = 0.5f)
                MessageStatus.SENT -> CheckIcon to color.copy(alpha = 0.55f)
                MessageStatus.READ -> DoubleCheckIcon to p.accentText
                MessageStatus.FAILED -> WarningIcon to p.error
            }
            Icon(icon, null, Modifier.size(15.dp), tint = tint)
        }
    }
}

/** 1500 → 1,5K, 12000 → 12K, 2500000 → 2,5M */
private fun formatCount(count: Int): String = when {
    // Example: 1500 gives "1.5K", and no ".0" to strip, then the dot becomes a comma, "1,5K".
    // 12000 gives "12.0K" and then "12K". Values under 1000, including negatives, print as plain
    // integers.
    count >= 1_000_000 ->
        "%.1fM".format(Locale.ROOT, count / 1_000_000.0).replace(".0", "").replace('.', ',')
    count >= 1_000 ->
        "%.1fK".format(Locale.ROOT, count / 1_000.0).replace(".0", "").replace('.', ',')
    else -> count.toString()
}

/**
 * Размечает текст: автоссылки, @упоминания и bot-команды, стили сущностей,
 * ссылки и спойлеры, а также цитаты с отступом.
 */
fun buildAnnotatedText(
    s: String,
    linkColor: Color,
    onLinkClick: ((String) -> Unit)?,
    botCommands: Boolean,
    entities: List<TextEntity>,
    textColor: Color,
    spoilersHidden: Boolean,
    onSpoilerClick: (() -> Unit)?,
): AnnotatedString {
    // Works in four passes over one builder: regex links with their text, per-segment entity
    // styles, entity links and spoiler taps, then merged quote paragraphs. Entity offsets refer to
    // s, so every pass after the first maps them through adjustOffset.
    val builder = AnnotatedString.Builder()
    val linkStyles = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
    val mentionStyles = TextLinkStyles(SpanStyle(color = linkColor, fontWeight = FontWeight.SemiBold))
    // Совпадения внутри ссылок, кода и pre из сущностей не размечаются.
    val linkEntities = entities.filter { it.type == "link" || it.type == "code" || it.type == "pre" }
    // A match is dropped if it overlaps a link, code or pre entity's [offset, end) range. Example:
    // a code entity at 4..10 and a match at 8..20 give 4 <= 20 and 10 > 8, so the match is
    // dropped. Bot commands are searched only when they are enabled and a click handler exists.
    val matches = (
        UrlPattern.findAll(s) + MentionPattern.findAll(s) +
            (if (botCommands && onLinkClick != null) BotCommandPattern.findAll(s) else emptySequence())
        ).filter { match -> linkEntities.none { it.offset <= match.range.last && it.end > match.range.first } }
    // Позиции вставленных U+2060: по ним сдвигаются смещения сущностей.
    val insertAts = ArrayList<Int>()
    var cursor = 0
    for (match in matches.sortedBy { it.range.first }) {
        if (match.range.first >= cursor) {
            builder.append(s.substring(cursor, match.range.first))
            // Commands count as mentions here, so they get the semi-bold, non-underlined style.
            val isMention = match.value.startsWith("@") || match.value.startsWith("/")
            // With a handler every match becomes a clickable link carrying its raw text. Without
            // one, URLs become Url annotations opened by the platform URI handler, and mentions
            // get only the mention style.
            val link: LinkAnnotation? = when {
                onLinkClick != null -> LinkAnnotation.Clickable(
                    match.value,
                    if (isMention) mentionStyles else linkStyles,
                    LinkAction(match.value, onLinkClick),
                )
                isMention -> null
                else -> LinkAnnotation.Url(match.value, linkStyles)
            }
            val isCommand = match.value.startsWith("/")
            // Команда показывается с невидимым U+2060 после «/».
            val shown = if (isCommand) "/\u2060" + match.value.drop(1) else match.value
            if (isCommand) {
                // Records the index in s right after '/', where the extra character lands, so
                // later entity offsets can be shifted by one from there on.
                insertAts.add(match.range.first + 1)
            }
            if (link != null) {
                // The displayed text includes the joiner, but the annotation and callback still
                // carry match.value, so a handler receives "/start" unchanged.
                builder.withLink(link) { append(shown) }
            } else {
                builder.withStyle(mentionStyles.style ?: SpanStyle()) { append(match.value) }
            }
            cursor = match.range.last + 1
        }
    }
    // Appends whatever follows the last accepted match, or the whole string if nothing matched.
    builder.append(s.substring(cursor))

    if (entities.isNotEmpty()) {
        val baseColor = textColor.takeOrElse { Color.Black }
        // Текст режется по границам сущностей; у каждого куска — покрывающие его сущности.
        val segments = if (entities.isEmpty()) {
            listOf(EntitySegment(0, s, emptyList()))
        } else {
            // Every entity start and end, plus 0 and s.length, are clamped to the string,
            // deduplicated and sorted, and neighbors become segments. Example: length 10, bold
            // 2..6, italic 4..8 give [0,2) none, [2,4) bold, [4,6) bold and italic, [6,8) italic,
            // [8,10) none.
            val bounds = entities.flatMap { listOf(it.offset, it.end) } + 0 + s.length
            bounds.filter { it >= 0 && it <= s.length }
                .distinct()
                .sorted()
                .zipWithNext()
                .filter { (start, end) -> end > start }
                .map { (start, end) ->
                    EntitySegment(
                        start,
                        s.substring(start, end),
                        entities.filter { it.offset <= start && it.end >= end },
                    )
                }
        }
        for (segment in segments) {
            if (segment.entities.isNotEmpty()) {
                val types = segment.entities.map { it.type }.toSet()
                // A hidden spoiler is drawn as transparent text on a 26% tinted background, and
                // its decorations are dropped so underlines do not show through.
                val spoiler = spoilersHidden && "spoiler" in types
                val decorations = listOfNotNull(
                    if ("underline" in types || "link" in types) TextDecoration.Underline else null,
                    if ("strike" in types) TextDecoration.LineThrough else null,
                )
                val decoration = if (decorations.isEmpty()) null else TextDecoration.combine(decorations)
                val code = "code" in types || "pre" in types
                // Only the first color entity counts; its index into the palette yields no color
                // if out of range.
                val colorIndex = segment.entities.firstOrNull { it.type == "color" }?.color
                val entityColor = colorIndex?.let { MessageEntities.colorPalette.getOrNull(it) }?.let { Color(it) }
                // Color priority: hidden spoiler, then link color, then the entity color, else the
                // text keeps the style color.
                val color = when {
                    spoiler -> Color.Transparent
                    "link" in types -> linkColor
                    else -> entityColor ?: Color.Unspecified
                }
                val background = when {
                    spoiler -> baseColor.copy(alpha = 0.26f)
                    "mark" in types -> Color(0xFFFFD54F).copy(alpha = 0.55f)
                    code -> baseColor.copy(alpha = 0.08f)
                    else -> Color.Unspecified
                }
                // The start is mapped with after = false and the end with after = true. Example:
                // "/start" at 0 with insertAts [1] and bold 0..6 maps to 0..7, covering the joiner
                // too.
                builder.addStyle(
                    SpanStyle(
                        color = color,
                        fontSize = if (code) 0.9.em else TextUnit.Unspecified,
                        fontWeight = if ("bold" in types) FontWeight.Bold else null,
                        fontStyle = if ("italic" in types) FontStyle.Italic else null,
                        fontFamily = if (code) FontFamily.Monospace else null,
                        background = background,
                        textDecoration = if (spoiler) null else decoration,
                    ),
                    adjustOffset(insertAts, builder, segment.start, false),
                    adjustOffset(insertAts, builder, segment.text.length + segment.start, true),
                )
            }
        }

        // This pass adds only clickable behavior; the link look comes from the segment pass, so
        // these annotations pass null styles.
        for (entity in entities) {
            val start = adjustOffset(insertAts, builder, entity.offset, false)
            val end = adjustOffset(insertAts, builder, entity.end, true)
            if (end > start) {
                if (entity.type == "link") {
                    val url = entity.url
                    if (url != null) {
                        // Ссылка под скрытым спойлером не кликабельна.
                        val underSpoiler = spoilersHidden && entities.any {
                            it.type == "spoiler" && it.offset < entity.end && it.end > entity.offset
                        }
                        if (!underSpoiler) {
                            if (onLinkClick != null) {
                                builder.addLink(LinkAnnotation.Clickable(url, null, LinkAction(url, onLinkClick)), start, end)
                            } else {
                                builder.addLink(LinkAnnotation.Url(url), start, end)
                            }
                        }
                    }
                } else if (entity.type == "spoiler" && spoilersHidden && onSpoilerClick != null) {
                    // The tag "spoiler" marks the tap target; once onSpoilerClick reveals
                    // spoilers, spoilersHidden is false and this branch adds nothing.
                    builder.addLink(LinkAnnotation.Clickable("spoiler", null) { onSpoilerClick() }, start, end)
                }
            }
        }

        // Пересекающиеся цитаты сливаются в один диапазон.
        val quotes = entities.filter { it.type == "quote" }.sortedBy { it.offset }
        // Quotes are sorted by offset; each range's last holds an exclusive entity end, so
        // touching quotes also merge, for example [0,5) and [5,9) give 0..9, and quote paragraph
        // styles do not overlap one another.
        val merged = ArrayList<IntRange>()
        for (entity in quotes) {
            val last = merged.lastOrNull()
            if (last != null && entity.offset <= last.last) {
                merged[merged.lastIndex] = IntRange(last.first, maxOf(last.last, entity.end))
                continue
            }
            merged.add(IntRange(entity.offset, entity.end))
        }
        for (range in merged) {
            val start = adjustOffset(insertAts, builder, range.first, false)
            val end = adjustOffset(insertAts, builder, range.last, true)
            if (end > start) {
                // A 12sp indent on every line leaves room for the 3dp bar; the "quote" string
                // annotation is what quoteBars looks for.
                builder.addStyle(ParagraphStyle(textIndent = TextIndent(12.sp, 12.sp)), start, end)
                builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                builder.addStringAnnotation("quote", "", start, end)
            }
        }
    }
    return builder.toAnnotatedString()
}

/** Сдвигает смещение на число вставок U+2060 до него (для конца диапазона — строго до). */
private fun adjustOffset(insertAts: ArrayList<Int>, builder: AnnotatedString.Builder, offset: Int, after: Boolean): Int {
    // Counts joiners inserted before the offset. For a start (after = false), one at the offset
    // itself counts, pushing the start past the joiner; for an end, only those strictly before
    // count. The result is clamped to the built length.
    var shift = 0
    var i = 0
    while (i < insertAts.size) {
        val at = insertAts[i]
        if (if (after) at < offset else at <= offset) shift++
        i++
    }
    return (offset + shift).coerceIn(0, builder.length)
}

/** Рисует полосы слева от диапазонов, помеченных аннотацией «quote». */
fun Modifier.quoteBars(text: AnnotatedString, layout: () -> TextLayoutResult?, color: Color): Modifier {
    // Annotations are read once when the modifier is built; with no quotes the modifier is
    // returned unchanged and adds no draw work.
    val quotes = text.getStringAnnotations("quote", 0, text.length)
    if (quotes.isEmpty()) {
        return this
    }
    return drawBehind {
        // Returns without drawing until the first layout has been reported.
        val result = layout() ?: return@drawBehind
        for (quote in quotes) {
            val top = result.getLineTop(result.getLineForOffset(quote.start))
            // The bar spans from the top of the line holding the first quoted character to the
            // bottom of the line holding the last one; end - 1 is kept at least start.
            val bottom = result.getLineBottom(result.getLineForOffset(maxOf(quote.start, quote.end - 1)))
            drawRect(color, topLeft = Offset(0f, top), size = Size(3.dp.toPx(), bottom - top))
        }
    }
}

/** Оценка ширины места под время, отметку «изм.», статус и просмотры. */
private fun estimateTextWidth(text: String, bold: Boolean, italic: Boolean, reactionCount: Int?): TextUnit {
    // Estimates width at 7.4 sp per character, with 5 extra characters for the first flag and the
    // formatted count plus one for views. Add 19 sp for the third flag, 17 sp for the view icon
    // and 8 sp of margin. Example: "12:30", both flags, 1500 views: (5+5+5)·7.4 = 111, plus 19, 17
    // and 8 gives 155 sp.
    val extraChars = if (bold) 5 else 0
    return (
        (text.length + extraChars + (if (reactionCount != null) formatCount(reactionCount).length + 1 else 0)) * 7.4f +
            (if (italic) 19.0f else 0.0f) +
            (if (reactionCount != null) 17.0f else 0.0f) +
            8.0f
        ).sp
}
