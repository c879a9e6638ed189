// Java callers name the facade ComponentsKt (ComponentsKt.InfoCard); ComponentCalls.TitledListItem serves ChatListItemContent.
@file:JvmName("ComponentsKt")

package app.level

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.AvatarGradients
import app.theme.Dimens
import app.theme.LocalPalette
import app.theme.LocalReduceMotion
import app.theme.Radii
import app.theme.TextStyles
import app.theme.glow
import app.theme.motionSpec
import app.theme.pressClickable
import coil3.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.Locale

/**
 * Draws a compact tile with an icon above a label. The caller's modifier comes first in the chain,
 * so its size and placement wrap the clip, background and press handling. The tile is at least
 * 64dp tall, and the label is held to one line so tiles in a row keep the same height.
 */
@Composable
fun ShortcutTile(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier) {
    val p = LocalPalette.current
    Column(
        modifier = modifier
            .heightIn(min = 64.dp)
            .clip(RoundedCornerShape(Radii.medium))
            .background(p.surface)
            .semantics { role = Role.Button }
            .pressClickable(scale = 0.95f, onClick = onClick)
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no description of its own, because the visible label already names the
        // tile. The Button role is set on the whole column.
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = p.accent)
        Text(text = label, color = p.accentText, maxLines = 1, style = TextStyles.Caption)
    }
}

/**
 * Shows an emoji as a bundled Lottie animation when emojiAnimations has a raw resource for it, and
 * as plain text otherwise. Playback is paused while reduced motion is on. loop chooses between
 * endless playback and a single pass.
 */
@Composable
@JvmName("EmojiIcon")
fun BundledEmoji(emoji: String, size: Dp, modifier: Modifier = Modifier, loop: Boolean = true, iterations: Int = 1) {
    // A null lookup means there is no bundled animation for this exact string, which selects the
    // text fallback below.
    val rawRes = emojiAnimations[emoji]
    val reduceMotion = LocalReduceMotion.current
    Box(
        modifier = Modifier.size(size).semantics { contentDescription = emoji },
        contentAlignment = Alignment.Center
    ) {
        if (rawRes == null) {
            // The text size follows the box: a 32dp box gives 0.8 × 32 = 25.6sp.
            Text(text = emoji, fontSize = (0.8f * size.value).sp)
        } else {
            // The composition loads asynchronously, so composition.value can be null at first. It
            // is handed straight to both animation calls below.
            val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
            // isPlaying follows the reduced-motion flag, so turning the setting on pauses playback
            // instead of removing the animation.
            val animationState = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = !reduceMotion,
                iterations = if (loop) LottieConstants.IterateForever else 1
            )
            // With reduced motion a one-shot animation shows its last frame
            LottieAnimation(
                composition = composition.value,
                progress = { if (reduceMotion && !loop) 1f else animationState.progress },
                modifier = Modifier.size(size)
            )
        }
    }
}

/**
 * Draws a circular avatar in layers: a gradient chosen by id, up to two initials from the name, an
 * optional remote image over them, and an animated online dot at the bottom end.
 * clearAndSetSemantics on the outer box replaces every child's semantics with a single Image role,
 * so the initials are not read out separately.
 */
@Composable
@JvmName("InfoCard")
fun Avatar(name: String, id: Long, size: Dp, online: Boolean = false, modifier: Modifier = Modifier, imageUrl: String? = null) {
    // floorMod keeps the index between 0 and size - 1 even for negative ids. With 8 gradients, id
    // 13 gives 5 and id -3 also gives 5. AvatarGradients must not be empty, because floorMod by
    // zero throws ArithmeticException.
    val colors = AvatarGradients[Math.floorMod(id, AvatarGradients.size.toLong()).toInt()]
    val start = colors.first
    val end = colors.second
    Box(modifier = modifier.size(size).clearAndSetSemantics { role = Role.Image }) {
        // Each background draws on top of the one before. The white-to-transparent vertical sheen
        // therefore lies over the id's linear gradient, which runs from the top-left corner by
        // default.
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .background(Brush.linearGradient(listOf(start, end)))
                .background(Brush.verticalGradient(listOf(Color.White.copy(alpha = 0.22f), Color.Transparent))),
            contentAlignment = Alignment.Center
        ) {
            // Splitting on single spaces leaves empty pieces between double spaces, and filterNot
            // drops them. "ada  byron king" gives ada, byron and king, then takes the first two
            // and yields "AB". A blank name yields an empty string, which shows as "?".
            val initials = name.split(' ')
                .filterNot { it.isBlank() }
                .take(2)
                .joinToString("") { it.take(1).uppercase() }
            // The initials scale with the avatar: at 40dp they are 0.36 × 40 = 14.4sp. The shadow
            // uses the gradient's end color at 35% alpha.
            Text(
                text = initials.ifEmpty { "?" },
                color = Color.White,
                maxLines = 1,
                style = TextStyles.Label.copy(
                    fontSize = (0.36f * size.value).sp,
                    fontWeight = FontWeight.Bold,
                    shadow = Shadow(color = end.copy(alpha = 0.35f), offset = Offset(0f, 2f), blurRadius = 6f)
                )
            )
            // The image is drawn after the initials in the same clipped box, so it covers them
            // once it paints. Without a URL, only the initials show.
            if (imageUrl != null) {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier.size(size).clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // The dot sits outside the clipped circle and aligns to the outer box's bottom end. It
        // scales in on a slightly underdamped spring (0.86), which can overshoot a little, and
        // scales out on a critically damped one.
        AnimatedVisibility(
            visible = online,
            modifier = Modifier.align(Alignment.BottomEnd),
            enter = scaleIn(spring(dampingRatio = 0.86f, stiffness = 520f)),
            exit = scaleOut(spring(dampingRatio = 1f, stiffness = 420f))
        ) {
            // The dot's diameter is 28% of the avatar, which is 11.2dp on a 40dp avatar.
            Box(modifier = Modifier.size(size * 0.28f).clip(CircleShape).background(LocalPalette.current.accent))
        }
    }
}

/**
 * Draws a bottom bar of equal-width text items with a rounded pill behind the selected one. A
 * 0.5dp outline line sits above the bar, and the bar pads itself for the navigation bar. onSelect
 * only reports the tapped index; the pill moves only when the caller passes a new selectedIndex.
 */
@Composable
fun PillSelector(items: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, modifier: Modifier) {
    val p = LocalPalette.current
    // The index is animated as an Int, so the pill's offset moves in whole item steps. Going from
    // 0 to 3, it passes through 1 and 2 instead of gliding smoothly.
    val pillIndex = animateIntAsState(
        targetValue = selectedIndex,
        animationSpec = motionSpec(spring(dampingRatio = 1f, stiffness = 420f)),
        label = "pill"
    )
    Column(modifier = Modifier.fillMaxWidth().background(p.surface)) {
        Box(modifier = Modifier.fillMaxWidth().height(0.5.dp).background(p.outline))
        BoxWithConstraints(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(top = 6.dp, bottom = 6.dp)
        ) {
            // Every item gets an equal share of the measured width. Over 360dp, 3 items are 120dp
            // each, so index 2 places the pill at 240dp.
            val itemWidth = maxWidth / items.size
            // The pill is declared before the row, so it is drawn underneath the labels. Its
            // horizontal padding insets it 6dp from each edge of its slot.
            Box(
                modifier = Modifier
                    .offset(x = itemWidth * pillIndex.value)
                    .width(itemWidth)
                    .height(40.dp)
                    .padding(horizontal = 6.dp)
                    .clip(CircleShape)
                    .background(p.surfaceVariant)
            )
            // weight(1f) on each slot reproduces the itemWidth split above, which keeps each label
            // centered over its pill position.
            Row(modifier = Modifier.fillMaxWidth()) {
                items.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(40.dp)
                            .pressClickable(scale = 0.96f, onClick = { onSelect(index) }),
                        contentAlignment = Alignment.Center
                    ) {
                        // The label color reads selectedIndex directly rather than the animated
                        // index. The text therefore switches at once while the pill is still
                        // moving.
                        Text(
                            text = item,
                            color = if (index == selectedIndex) p.accentText else p.textSecondary,
                            style = TextStyles.Label
                        )
                    }
                }
            }
        }
    }
}

/**
 * A full-width button whose content is replaced by a spinner while isLoading is true.
 * pressClickable receives enabled = !isLoading, so presses are not accepted during loading, and
 * haptic is requested otherwise.
 */
@Composable
@JvmName("LoadingButton")
fun LoadingButton(
    background: Color,
    contentColor: Color,
    onClick: () -> Unit,
    modifier: Modifier,
    icon: (@Composable () -> Unit)?,
    isLoading: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(background)
            .semantics { role = Role.Button }
            .pressClickable(scale = 0.97f, enabled = !isLoading, haptic = true, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The spinner uses contentColor, so it contrasts with the caller's background the same way
        // the normal content does.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(24.dp), color = contentColor, strokeWidth = 2.5.dp)
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                // The optional icon slot runs inside the row, so it gets the same 10dp spacing
                // from the text.
                icon?.invoke()
                Text(text = "", color = contentColor, style = TextStyles.Button)
            }
        }
    }
}

/**
 * A rounded surface container for grouped content. With padded, content is inset by Dimens.large
 * on all sides. Otherwise it gets only 6dp top and bottom, so rows that add their own horizontal
 * padding, such as ListRow, stretch to the card edges.
 */
@Composable
fun SectionCard(modifier: Modifier = Modifier, padded: Boolean = false, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radii.large))
            .background(LocalPalette.current.surface)
            .then(if (padded) Modifier.padding(Dimens.large) else Modifier.padding(vertical = 6.dp))
    ) {
        content()
    }
}

/**
 * A labelled single-line text field built on BasicTextField, with a caption above, optional icon
 * and prefix, a placeholder, and an animated error line below. Focus is tracked locally and drives
 * the border, glow and icon tint. A non-null errorText overrides focus for the border color and is
 * also exposed as a semantics error.
 */
@Composable
fun TextInputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    errorText: String? = null,
    prefix: String? = null,
    leadingIcon: ImageVector? = null,
    textStyle: TextStyle = TextStyles.Body,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    enabled: Boolean = true
) {
    val p = LocalPalette.current
    // Only the onFocusChanged callback on the text field writes this. Every focus-dependent visual
    // in this function reads it.
    val focused = remember { mutableStateOf(false) }
    // The priority order is error, then focus, then idle, so an error border stays in the danger
    // color even while the field is focused.
    val borderColor by animateColorAsState(
        targetValue = if (errorText != null) p.danger else if (focused.value) p.accent else p.outline,
        animationSpec = motionSpec(spring(dampingRatio = 1f, stiffness = 1200f)),
        label = "fieldBorder"
    )
    // The glow grows from 0dp to 10dp on focus. An error alone adds no glow.
    val glowRadius by animateDpAsState(
        targetValue = if (focused.value) 10.dp else 0.dp,
        animationSpec = motionSpec(spring(dampingRatio = 1f, stiffness = 420f)),
        label = "fieldGlow"
    )
    val shape = RoundedCornerShape(Radii.medium)
    Column(modifier = modifier) {
        Text(
            text = label,
            modifier = Modifier.padding(start = 6.dp, bottom = 8.dp),
            color = p.textSecondary,
            style = TextStyles.Caption.copy(fontWeight = TextStyles.Label.fontWeight)
        )
        // Border width and color are chosen separately. The width is 1dp only when the field is
        // neither focused nor in error, and 2dp in every other case.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .glow(shape, glowRadius, p.accent)
                .clip(shape)
                .background(p.surface)
                .border(if (!focused.value && errorText == null) 1.dp else 2.dp, borderColor, shape)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leadingIcon != null) {
                Icon(
                    imageVector = leadingIcon,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 10.dp).size(22.dp),
                    tint = if (focused.value) p.accent else p.textMuted
                )
            }
            if (prefix != null) {
                Text(text = prefix, modifier = Modifier.padding(end = 6.dp), color = p.textSecondary, style = textStyle)
            }
            // The placeholder and the text field share this box, so the placeholder starts where
            // typed text starts. It disappears as soon as value is non-empty.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                if (value.isEmpty() && placeholder.isNotEmpty()) {
                    Text(text = placeholder, color = p.textMuted.copy(alpha = 0.7f), style = textStyle)
                }
                BasicTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .onFocusChanged { focused.value = it.isFocused }
                        .semantics {
                            // The label is repeated as the field's description because the caption
                            // Text above is a separate semantics node.
                            contentDescription = label
                            if (errorText != null) error(errorText)
                        },
                    enabled = enabled,
                    textStyle = textStyle.copy(color = p.textPrimary),
                    keyboardOptions = keyboardOptions,
                    keyboardActions = keyboardActions,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    cursorBrush = SolidColor(p.accent)
                )
            }
        }
        // Visibility depends only on errorText being non-null. An empty error string therefore
        // still opens the line and turns the border red.
        AnimatedVisibility(
            visible = errorText != null,
            enter = expandVertically(spring(dampingRatio = 1f, stiffness = 420f)) + fadeIn(),
            exit = shrinkVertically(spring(dampingRatio = 1f, stiffness = 420f)) + fadeOut()
        ) {
            // During the exit animation errorText is already null, so the fallback lets the
            // shrinking line render with empty text.
            Text(
                text = errorText ?: "",
                modifier = Modifier.padding(start = 6.dp, top = 6.dp),
                color = p.danger,
                style = TextStyles.Caption
            )
        }
    }
}

/**
 * A square press target with a centered icon and three looks. active fills it with the accent
 * color, selected fills it with surfaceVariant, and neither leaves it unfilled and clipped to a
 * circle. The corner radius and icon size scale with size.
 */
@Composable
@JvmName("IconButton")
fun IconButton(
    icon: ImageVector,
    description: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = 40.dp,
    selected: Boolean = false,
    tint: Color? = null,
    active: Boolean = false
) {
    val p = LocalPalette.current
    // active takes priority over selected when both are true. At the default 40dp, the corner
    // radius is 0.32 × 40 = 12.8dp.
    val background = if (active) {
        Modifier.clip(RoundedCornerShape(size * 0.32f)).background(p.accent)
    } else if (selected) {
        Modifier.clip(RoundedCornerShape(size * 0.32f)).background(p.surfaceVariant)
    } else {
        Modifier.clip(CircleShape)
    }
    // A description is set only when one is given; null adds no contentDescription. Haptic
    // feedback is requested only for the active look.
    Box(
        modifier = modifier
            .size(size)
            .then(background)
            .semantics { if (description != null) contentDescription = description }
            .pressClickable(scale = 0.9f, haptic = active, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon is 48% of the button, which is 19.2dp at 40dp. An explicit tint overrides both
        // default colors.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(size * 0.48f),
            tint = tint ?: if (active) p.onAccent else p.textSecondary
        )
    }
}

/**
 * A list row with an optional leading slot or icon, a title with optional inline trailing content,
 * an optional subtitle, an optional value, and then a trailing slot or a chevron. Passing onClick
 * makes the whole row clickable with a ripple and a Button role. Without onClick, the row gets no
 * click handling and no chevron.
 */
@Composable
fun ListRow(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    subtitle: String? = null,
    value: String? = null,
    showChevron: Boolean = true,
    highlighted: Boolean = false,
    destructive: Boolean = false,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable RowScope.() -> Unit)? = null,
    titleTrailing: (@Composable RowScope.() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    val p = LocalPalette.current
    // destructive outranks highlighted, so a row flagged as both uses the danger color.
    val titleColor = if (destructive) p.danger else if (highlighted) p.accentText else p.textPrimary
    // Without onClick the row adds an empty Modifier, so it has neither a click handler nor the
    // Button role.
    val clickModifier = if (onClick != null) {
        // The color is read here from the palette and captured by the composed block. That block
        // wraps clickable with a ripple in surfaceVariant. interactionSource is null, so clickable
        // manages its own.
        val rippleColor = p.surfaceVariant
        Modifier
            .composed {
                Modifier.clickable(
                    interactionSource = null,
                    indication = ripple(color = rippleColor),
                    onClick = onClick
                )
            }
            .semantics { role = Role.Button }
    } else {
        Modifier
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(clickModifier)
            .heightIn(min = 50.dp)
            .padding(horizontal = Dimens.large),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A custom leading slot replaces the icon entirely. The gap is 12dp after a leading slot
        // and 14dp after an icon.
        if (leading != null) {
            leading()
            Box(modifier = Modifier.width(12.dp))
        } else if (icon != null) {
            // On ordinary rows the icon stays textPrimary. It takes the title color only when the
            // row is highlighted or destructive.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (!highlighted && !destructive) p.textPrimary else titleColor
            )
            Box(modifier = Modifier.width(14.dp))
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Without titleTrailing, the title can wrap to two lines. With it, the title is held
            // to one line so the trailing content stays beside it.
            if (titleTrailing == null) {
                Text(
                    text = title,
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.Title.copy(fontSize = TextStyles.Body.fontSize, fontWeight = TextStyles.Label.fontWeight)
                )
            } else {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f, fill = false) lets a long title shrink and ellipsize to make room
                    // for titleTrailing. A short title keeps its natural width, so the trailing
                    // content sits right after the text.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f, fill = false),
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.Title.copy(fontSize = TextStyles.Body.fontSize, fontWeight = TextStyles.Label.fontWeight)
                    )
                    titleTrailing()
                }
            }
            // The subtitle can run to three lines before it is cut with an ellipsis.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = p.textMuted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = TextStyles.Caption
                )
            }
        }
        // The value is single-line and has no weight. A long value therefore takes width from the
        // weighted title column.
        if (value != null) {
            Text(
                text = value,
                modifier = Modifier.padding(start = Dimens.medium),
                color = p.textMuted,
                maxLines = 1,
                style = TextStyles.Title
            )
        }
        // trailing runs in the row's scope, so it can use weight or alignment. Supplying it also
        // removes the chevron below.
        trailing?.invoke(this)
        // The chevron shows only when the row is clickable, has no trailing slot, and showChevron
        // is true.
        if (showChevron && onClick != null && trailing == null) {
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.padding(start = Dimens.small).size(20.dp),
                tint = p.textMuted
            )
        }
    }
}

/**
 * Shows an animated emoji. It prefers a bundled raw resource and otherwise loads a Noto emoji
 * Lottie file over the network by code point. Until a composition is available, it shows the plain
 * emoji text. Unlike BundledEmoji, loop defaults to false and iterations sets how many times a
 * non-looping animation plays.
 */
@Composable
@JvmName("EmojiImage")
fun AnimatedEmoji(emoji: String, size: Dp, modifier: Modifier = Modifier, loop: Boolean = false, iterations: Int = 1) {
    val reduceMotion = LocalReduceMotion.current
    val rawRes = emojiAnimations[emoji]
    // Code points in hex joined by "_", as used in the Noto emoji animation paths
    val code = remember(emoji) {
        // Each code point becomes lowercase hex without padding: U+1F44D gives "1f44d", and two
        // code points give two parts joined by "_". codeToEmoji below parses this format back into
        // text.
        emoji.codePoints().toArray().joinToString("_") { Integer.toHexString(it) }
    }
    // The spec is keyed on both inputs, so a new composition is requested only when the emoji, and
    // with it the resource or code, changes.
    val spec = remember(rawRes, code) {
        if (rawRes != null) {
            LottieCompositionSpec.RawRes(rawRes)
        } else {
            LottieCompositionSpec.Url("https://fonts.gstatic.com/s/e/notoemoji/latest/$code/lottie.json")
        }
    }
    val composition = rememberLottieComposition(spec)
    Box(
        modifier = modifier.size(size).semantics { contentDescription = emoji },
        contentAlignment = Alignment.Center
    ) {
        // The value is null both while loading and after a failed load. An emoji with no reachable
        // animation therefore stays as text.
        if (composition.value == null) {
            // The text is 0.78 × size, which is 24.96sp for a 32dp emoji.
            Text(text = emoji, fontSize = (0.78f * size.value).sp)
        } else {
            // A looping emoji ignores iterations. Otherwise the animation plays iterations times
            // and then rests at its end progress.
            val animationState = animateLottieCompositionAsState(
                composition = composition.value,
                isPlaying = !reduceMotion,
                iterations = if (loop) LottieConstants.IterateForever else iterations
            )
            // With reduced motion, a one-shot emoji is pinned to its last frame, while a looping
            // one is only paused.
            LottieAnimation(
                composition = composition.value,
                progress = { if (reduceMotion && !loop) 1f else animationState.progress },
                modifier = Modifier.size(size)
            )
        }
    }
}

/**
 * Shows or hides content with the same springs as the avatar's online dot, plus a fade in each
 * direction.
 */
@Composable
fun PopVisibility(visible: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = scaleIn(spring(dampingRatio = 0.86f, stiffness = 520f)) + fadeIn(),
        exit = scaleOut(spring(dampingRatio = 1f, stiffness = 420f)) + fadeOut()
    ) {
        content()
    }
}

/**
 * A primary full-width button with three states. Active uses the accent fill. Disabled uses
 * surfaceVariant with muted content. Loading keeps the accent fill but swaps the content for a
 * spinner. Only the active state accepts presses.
 */
@Composable
fun ActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    icon: ImageVector? = null
) {
    val p = LocalPalette.current
    // Loading counts as inactive for presses and semantics even when enabled is true.
    val active = enabled && !isLoading
    // The background keeps the accent while loading. With enabled = false and isLoading = false
    // the fill is surfaceVariant; with isLoading = true it is the accent either way.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(if (!active && !isLoading) SolidColor(p.surfaceVariant) else SolidColor(p.accent))
            .semantics { if (!active) disabled() }
            .pressClickable(scale = 0.97f, enabled = active, haptic = true, onClick = onClick)
            .padding(horizontal = Dimens.large),
        contentAlignment = Alignment.Center
    ) {
        // The content crossfades when isLoading changes. Each side of the transition is drawn from
        // the lambda's loading value, not from the outer isLoading.
        AnimatedContent(
            targetState = isLoading,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "btn"
        ) { loading ->
            if (loading) {
                // The spinner uses onAccent because the accent fill is always behind it while
                // loading.
                CircularProgressIndicator(modifier = Modifier.size(22.dp), color = p.onAccent, strokeWidth = 2.5.dp)
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (icon != null) {
                        // The icon and the text follow the same color rule: onAccent when active
                        // and textMuted when disabled.
                        Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = if (active) p.onAccent else p.textMuted
                        )
                    }
                    Text(text = text, color = if (active) p.onAccent else p.textMuted, style = TextStyles.Label)
                }
            }
        }
    }
}

@Composable
fun SectionHeader(text: String, modifier: Modifier = Modifier) {
    // Locale.ROOT keeps the uppercasing independent of the device language. Under a Turkish
    // locale, for example, "i" would otherwise become a dotted capital İ.
    Text(
        text = text.uppercase(Locale.ROOT),
        modifier = modifier.padding(start = Dimens.large + 4.dp, top = Dimens.small, bottom = Dimens.small),
        color = LocalPalette.current.textMuted,
        style = TextStyles.Caption.copy(fontWeight = TextStyles.Label.fontWeight, letterSpacing = 0.04.em)
    )
}

/**
 * A full-width button on the plain surface color, with an optional icon and label centered
 * together. The color is computed once, so the icon and text always share the danger color or
 * accentText.
 */
@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageVector? = null,
    destructive: Boolean = false
) {
    val p = LocalPalette.current
    val color = if (destructive) p.danger else p.accentText
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(p.surface)
            .semantics { role = Role.Button }
            .pressClickable(scale = 0.97f, onClick = onClick)
            .padding(horizontal = Dimens.large),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).size(20.dp),
                tint = color
            )
        }
        Text(text = text, color = color, style = TextStyles.Label)
    }
}

/**
 * A text-only, circle-clipped button at least 40dp tall. When disabled, it marks its semantics as
 * disabled and passes enabled = false to pressClickable. The text color checks disabled first,
 * then destructive, then falls back to accentText.
 */
@Composable
fun TextActionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    destructive: Boolean = false
) {
    val p = LocalPalette.current
    Box(
        modifier = modifier
            .heightIn(min = 40.dp)
            .clip(CircleShape)
            .semantics { if (!enabled) disabled() }
            .pressClickable(scale = 0.96f, enabled = enabled, onClick = onClick)
            .padding(horizontal = Dimens.medium),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = if (!enabled) p.textMuted else if (destructive) p.danger else p.accentText,
            style = TextStyles.Label
        )
    }
}

/**
 * A switch that never changes checked itself. A press only reports the inverted value through
 * onChange, so the caller must pass the new value back before the track and thumb change.
 */
@Composable
fun ToggleSwitch(checked: Boolean, onChange: (Boolean) -> Unit, modifier: Modifier) {
    val p = LocalPalette.current
    val trackColor by animateColorAsState(
        targetValue = if (checked) p.accent else p.surfaceVariant,
        animationSpec = motionSpec(spring(dampingRatio = 1f, stiffness = 1200f)),
        label = "track"
    )
    // The track is 46dp wide and the thumb 24dp. Off puts the thumb at 2dp; on puts it at 20dp, so
    // 20 + 24 = 44 leaves the same 2dp gap at the far edge. The 0.86 damping lets it overshoot
    // slightly.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) 20.dp else 2.dp,
        animationSpec = motionSpec(spring(dampingRatio = 0.86f, stiffness = 520f)),
        label = ""
    )
    // The 1.5dp outline is added only in the off state; when on, the accent track has no border.
    Box(
        modifier = Modifier
            .size(46.dp, 28.dp)
            .clip(CircleShape)
            .background(trackColor)
            .then(if (!checked) Modifier.border(1.5.dp, p.outline, CircleShape) else Modifier)
            .semantics {
                // The role and toggle state are set together, so accessibility services can report
                // the switch as on or off.
                role = Role.Switch
                toggleableState = ToggleableState(checked)
            }
            .pressClickable(scale = 0.95f, onClick = { onChange(!checked) })
    ) {
        // The thumb is white when on and textMuted when off.
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(24.dp)
                .clip(CircleShape)
                .background(if (checked) Color.White else p.textMuted)
        )
    }
}

/**
 * A horizontally scrolling row of text tabs with optional count badges and a short accent
 * underline under the selected tab. Each tab writes its measured x and width into a state map
 * after layout. The underline animates toward the selected tab's entry and appears only once that
 * tab has been positioned.
 */
@Composable
fun TabBar(
    tabs: List<String>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit,
    modifier: Modifier = Modifier,
    badges: List<Int> = emptyList()
) {
    val p = LocalPalette.current
    val density = LocalDensity.current
    // Tab x position and width, filled in as the tabs are laid out
    val positions = remember { SnapshotStateMap<Int, Pair<Dp, Dp>>() }
    // This is null until the selected tab has reported its position. The underline below is
    // skipped while it is null.
    val current = positions[selectedIndex]
    // Both animations target 0dp while nothing is measured. Once the selected tab is measured, the
    // underline therefore starts from 0dp and animates out to its first real position.
    val indicatorX by animateDpAsState(
        targetValue = current?.first ?: 0.dp,
        animationSpec = motionSpec(spring(dampingRatio = 1f, stiffness = 420f)),
        label = "tabX"
    )
    val indicatorWidth by animateDpAsState(
        targetValue = current?.second ?: 0.dp,
        animationSpec = motionSpec(spring(dampingRatio = 1f, stiffness = 420f)),
        label = "tabW"
    )
    // The underline is inside the same scrolled box as the tabs, so it scrolls with them and
    // shares their coordinates.
    Box(modifier = modifier.horizontalScroll(rememberScrollState())) {
        Row(
            modifier = Modifier.padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(22.dp),
            verticalAlignment = Alignment.Top
        ) {
            tabs.forEachIndexed { index, title ->
                val isSelected = index == selectedIndex
                // Each tab animates its own text color, so the old and new tabs change color at
                // the same time.
                val textColor by animateColorAsState(
                    targetValue = if (isSelected) p.accentText else p.textSecondary,
                    animationSpec = motionSpec(spring(dampingRatio = 1f, stiffness = 1200f)),
                    label = "tabFg"
                )
                Row(
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            positions[index] = with(density) {
                                // positionInParent is measured within the tab row, which starts at
                                // the box's start edge, so it matches the underline's offset. With
                                // 22dp spacing, the second of two 60dp tabs is recorded at x =
                                // 82dp.
                                coordinates.positionInParent().x.toDp() to coordinates.size.width.toDp()
                            }
                        }
                        .heightIn(min = 36.dp)
                        .semantics { selected = isSelected }
                        .pressClickable(scale = 0.96f, onClick = { onSelect(index) }),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = title, color = textColor, style = TextStyles.Body)
                    // badges may be shorter than tabs. A missing count is treated as 0, and a
                    // count of zero or less hides the badge.
                    val count = badges.getOrNull(index) ?: 0
                    if (count > 0) {
                        // The 20dp minimum height and width make a small count a circle; larger
                        // counts widen into a pill.
                        Box(
                            modifier = Modifier
                                .heightIn(min = 20.dp)
                                .widthIn(min = 20.dp)
                                .clip(CircleShape)
                                .background(p.surfaceVariant)
                                .padding(horizontal = 7.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = count.toString(),
                                color = p.textSecondary,
                                style = TextStyles.Caption.copy(fontWeight = TextStyles.Label.fontWeight)
                            )
                        }
                    }
                }
            }
        }
        // The underline starts at the tab's recorded x and is capped at 40dp wide, so under a wide
        // tab it covers only the start of the label.
        if (current != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = indicatorX)
                    .width(indicatorWidth.coerceAtMost(40.dp))
                    .height(3.dp)
                    .clip(RoundedCornerShape(topStart = 3.dp, topEnd = 3.dp))
                    .background(p.accent)
            )
        }
    }
}

/**
 * Parses the code format built in AnimatedEmoji: each "_"-separated part is read as hex and turned
 * into UTF-16 chars, so "1f44d" becomes one emoji made of a surrogate pair. A non-hex part,
 * including the empty part from blank input, throws NumberFormatException. A value outside the
 * Unicode range makes Character.toChars throw IllegalArgumentException.
 */
fun codeToEmoji(code: String): String =
    code.split('_').joinToString("") { String(Character.toChars(it.toInt(16))) }
