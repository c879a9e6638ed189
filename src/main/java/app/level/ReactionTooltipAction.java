/*
 * Keeps the thirteen arguments of one ComponentsKt.TextInputField call together with three masks,
 * so the call can be repeated later as a Function2. invoke sends the arguments back in constructor
 * order with the Composer it receives. The int passed to invoke is only cast, so TextInputField's
 * skipping depends entirely on the stored masks.
 */
package app.level;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;

public final class ReactionTooltipAction implements Function2 {
    public final VisualTransformation $activeBackground;
    public final TextStyle $badgeTextStyle;
    public final String $createdAt;
    public final String $data;
    public final ImageVector $disabledBackground;
    public final String $message;
    public final KeyboardActions $readReceipt;
    public final KeyboardOptions $readReceiptCounter;
    public final Function1 $scrollToBottom;
    public final String $seenBy;
    public final Modifier $modifier;
    public final String $replyTo;
    public final boolean $showJumpToBottom;

    /**
     * The parameter order mirrors TextInputField's. The two changed ints cover separate parameter
     * groups and the last int is the default mask, all stored as received.
     */
    public ReactionTooltipAction(String message, Function1 scrollToBottom, String createdAt, Modifier modifier, String data, String seenBy, String replyTo, ImageVector disabledBackground, TextStyle badgeTextStyle, KeyboardOptions readReceiptCounter, KeyboardActions readReceipt, VisualTransformation activeBackground, boolean showJumpToBottom, int changed, int changed1, int defaults) {
        this.$message = message;
        this.$scrollToBottom = scrollToBottom;
        this.$createdAt = createdAt;
        this.$modifier = modifier;
        this.$data = data;
        this.$seenBy = seenBy;
        this.$replyTo = replyTo;
        this.$disabledBackground = disabledBackground;
        this.$badgeTextStyle = badgeTextStyle;
        this.$readReceiptCounter = readReceiptCounter;
        this.$readReceipt = readReceipt;
        this.$activeBackground = activeBackground;
        this.$showJumpToBottom = showJumpToBottom;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        // Only the first changed mask gets bit 0 set. The second goes through updateChangedFlags
        // as stored, and defaults passes through untouched.
        ComponentsKt.TextInputField(this.$message, this.$scrollToBottom, this.$createdAt, this.$modifier, this.$data, this.$seenBy, this.$replyTo, this.$disabledBackground, this.$badgeTextStyle, this.$readReceiptCounter, this.$readReceipt, this.$activeBackground, this.$showJumpToBottom, composer, ComposerUtils.updateChangedFlags(this.$$changed | 1), ComposerUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }

    /**
     * These three masks are final and set only in the constructor, so every replay sends the same
     * flags.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
}
