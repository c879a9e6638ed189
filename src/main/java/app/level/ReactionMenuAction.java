/*
 * Keeps every argument of one MessageTextKt.MessageBubble call, twenty-eight values plus their
 * masks, so the call can be repeated later as a Function2 of a Composer and an int. The
 * constructor copies each argument into a field of the same name. invoke sends them back in
 * exactly that order with the Composer it receives. The incoming int is only cast and never read,
 * so whether MessageBubble skips depends solely on the masks captured from the original call.
 * Names such as titleStyle or badgeTextColor are used as given and the type of each field decides
 * what is passed.
 */
package app.level;

import java.util.List;

import app.model.MessageStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionMenuAction implements Function2 {
    public final String $title;
    public final String $subtitle;
    public final boolean $isHighlighted;
    public final Modifier $modifier;

    /**
     * The parameter order is the order MessageBubble expects. Inserting, removing or reordering a
     * parameter means changing this list, the assignments below and the call in invoke together,
     * or values land in the wrong slots.
     */
    public ReactionMenuAction(String title, String subtitle, boolean isHighlighted, Modifier modifier, MessageStatus supportingColor, boolean isSelected, boolean isLoading, String badgeText, Color border, ReplyPreview replyPreview, List selectableMessages, boolean isTextVisible, boolean isExpressiveContent, Function0 onClick, Function0 onLongClick, Function0 onReplyClick, Function1 onReactionClick, Function0 onAvatarClick, Integer badgeHeight, Function1 badgeTextColor, List messageTextStyle, boolean isAvatar, Function2 subtitleStyle, Function2 supportingText, String titleStyle, Function0 onDismiss, int badgeWidth, boolean isLast, int changed, int changed1, int defaults) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$isHighlighted = isHighlighted;
        this.$modifier = modifier;
        this.$supportingColor = supportingColor;
        this.$isSelected = isSelected;
        this.$isLoading = isLoading;
        this.$badgeText = badgeText;
        this.$border = border;
        this.$replyPreview = replyPreview;
        this.$selectableMessages = selectableMessages;
        this.$isTextVisible = isTextVisible;
        this.$isExpressiveContent = isExpressiveContent;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$onReplyClick = onReplyClick;
        this.$onReactionClick = onReactionClick;
        this.$onAvatarClick = onAvatarClick;
        this.$badgeHeight = badgeHeight;
        this.$badgeTextColor = badgeTextColor;
        this.$messageTextStyle = messageTextStyle;
        this.$isAvatar = isAvatar;
        this.$subtitleStyle = subtitleStyle;
        this.$supportingText = supportingText;
        this.$titleStyle = titleStyle;
        this.$onDismiss = onDismiss;
        this.$badgeWidth = badgeWidth;
        this.$isLast = isLast;
        // changed and changed1 hold the state bits for the first two parameter groups, and
        // defaults is the default mask. All three are stored as received.
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // This many parameters need three changed masks; the block stores two. Bit 0 is forced only
        // in the first; the second goes through updateChangedFlags as stored, the third passes 0
        // (every parameter uncertain, so Compose compares them), and the default mask as captured.
        MessageTextKt.MessageBubble(this.$title, this.$subtitle, this.$isHighlighted, this.$modifier, this.$supportingColor, this.$isSelected, this.$isLoading, this.$badgeText, this.$border, this.$replyPreview, this.$selectableMessages, this.$isTextVisible, this.$isExpressiveContent, this.$onClick, this.$onLongClick, this.$onReplyClick, this.$onReactionClick, this.$onAvatarClick, this.$badgeHeight, this.$badgeTextColor, this.$messageTextStyle, this.$isAvatar, this.$subtitleStyle, this.$supportingText, this.$titleStyle, this.$onDismiss, this.$badgeWidth, this.$isLast, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), ComposerUtils.updateChangedFlags(this.$$changed1), 0, this.$$default);
        return Unit.INSTANCE;
    }

    /**
     * These masks are read only in invoke, where changed gets bit 0 set and changed1 passes
     * through updateChangedFlags without it.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    /**
     * The fields below hold the captured arguments in constructor order. They are final and
     * assigned once, so every replay uses the same references that the original call received.
     */
    public final MessageStatus $supportingColor;
    public final boolean $isSelected;
    public final boolean $isLoading;
    public final String $badgeText;
    public final Color $border;
    public final ReplyPreview $replyPreview;
    public final List $selectableMessages;
    public final boolean $isTextVisible;
    public final boolean $isExpressiveContent;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final Function0 $onReplyClick;
    public final Function1 $onReactionClick;
    public final Function0 $onAvatarClick;
    public final Integer $badgeHeight;
    public final Function1 $badgeTextColor;
    public final List $messageTextStyle;
    public final boolean $isAvatar;
    public final Function2 $subtitleStyle;
    public final Function2 $supportingText;
    public final String $titleStyle;
    public final Function0 $onDismiss;
    public final int $badgeWidth;
    public final boolean $isLast;
}
