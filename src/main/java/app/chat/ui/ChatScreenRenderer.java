/*
 * Captures every argument of a chat message row so the row can be drawn later through Function2.
 * invoke takes the Composer from Compose and forwards each stored value, in declaration order, to
 * ChatScreenKt.renderMessageRow, along with a change value derived from a constant. Every field is
 * final, so each invocation draws from the same captured values.
 */
package app.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import app.media.MainViewModel;
import app.model.ChatKind;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatScreenRenderer implements Function2 {
    public final Msg screenState;
    public final long chatId;
    public final ChatKind scope;
    public final Map options;
    public final kotlin.jvm.functions.Function1 onAction;
    public final kotlin.jvm.functions.Function1 onLongPress;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final MainViewModel viewModel;
    public final kotlin.jvm.functions.Function1 onReply;
    public final boolean compact;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean animated;
    public final kotlin.jvm.functions.Function1 onOpen;
    public final Function2 onScroll;
    public final kotlin.jvm.functions.Function1 onDismiss;
    public final Function2 onLoadMore;
    public final boolean selectable;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onCopy;
    public final ComposableLambda header;
    public final kotlin.jvm.functions.Function1 onPin;
    public final kotlin.jvm.functions.Function1 onDelete;
    public final kotlin.jvm.functions.Function1 onForward;
    public final Function0 onBack;
    public final Function0 onScrollEnd;
    public final Integer maxLines;
    public final Link link;
    public final ComposableLambda footer;
    public final kotlin.jvm.functions.Function1 onEdit;

    /**
     * The parameter order matches the order in which invoke forwards the fields to
     * renderMessageRow. Many parameters share the type Function1, so swapping two of them still
     * compiles but routes the wrong callback to a slot.
     */
    public ChatScreenRenderer(Msg screenState, long chatId, ChatKind scope, Map options, kotlin.jvm.functions.Function1 onAction, kotlin.jvm.functions.Function1 onLongPress, kotlin.jvm.functions.Function1 onRetry, MainViewModel viewModel, kotlin.jvm.functions.Function1 onReply, boolean compact, androidx.compose.ui.Modifier modifier, boolean animated, kotlin.jvm.functions.Function1 onOpen, Function2 onScroll, kotlin.jvm.functions.Function1 onDismiss, Function2 onLoadMore, boolean selectable, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function1 onCopy, ComposableLambda header, kotlin.jvm.functions.Function1 onPin, kotlin.jvm.functions.Function1 onDelete, kotlin.jvm.functions.Function1 onForward, Function0 onBack, Function0 onScrollEnd, Integer maxLines, Link link, ComposableLambda footer, kotlin.jvm.functions.Function1 onEdit, int i) {
        this.screenState = screenState;
        this.chatId = chatId;
        this.scope = scope;
        this.options = options;
        this.onAction = onAction;
        this.onLongPress = onLongPress;
        this.onRetry = onRetry;
        this.viewModel = viewModel;
        this.onReply = onReply;
        this.compact = compact;
        this.modifier = modifier;
        this.animated = animated;
        this.onOpen = onOpen;
        this.onScroll = onScroll;
        this.onDismiss = onDismiss;
        this.onLoadMore = onLoadMore;
        this.selectable = selectable;
        this.onSelect = onSelect;
        this.onCopy = onCopy;
        this.header = header;
        this.onPin = onPin;
        this.onDelete = onDelete;
        this.onForward = onForward;
        this.onBack = onBack;
        this.onScrollEnd = onScrollEnd;
        this.maxLines = maxLines;
        this.link = link;
        this.footer = footer;
        this.onEdit = onEdit;
    }

    /**
     * obj must be a Composer and obj2 an Integer. The Integer is unboxed only as a cast check and
     * its value is ignored, so a null obj2 throws NullPointerException.
     */
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The input to r2.f_2.J is the constant 16777217 rather than a stored field, so it does
        // not depend on how this renderer was built.
        int changed = r2.f_2.J(16777217);
        // chatId is a primitive long, and compact, animated and selectable are primitive booleans.
        // maxLines is a boxed Integer and is forwarded as-is, including null.
        ChatScreenKt.renderMessageRow(this.screenState, this.chatId, this.scope, this.options, this.onAction, this.onLongPress, this.onRetry, this.viewModel, this.onReply, this.compact, this.modifier, this.animated, this.onOpen, this.onScroll, this.onDismiss, this.onLoadMore, this.selectable, this.onSelect, this.onCopy, this.header, this.onPin, this.onDelete, this.onForward, this.onBack, this.onScrollEnd, this.maxLines, this.link, this.footer, this.onEdit, composer, changed);
        return Unit.INSTANCE;
    }
}
