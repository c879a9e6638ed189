package app.chat.ui;

import app.dispatch.ComposableSlot;
import app.media.MainViewModel;
import app.model.ChatKind;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds every argument of ChatScreenKt.renderMessageRow so the row can be drawn again from just
 * the two invoke arguments.
 */
public final class ChatScreenRenderer implements Function2 {
    public final MessageItem screenState;
    public final long chatId;
    public final ChatKind scope;
    public final Map options;
    public final wh.e_2 onAction;
    public final wh.e_2 onLongPress;
    public final wh.e_2 onRetry;
    public final MainViewModel viewModel;
    public final wh.e_2 onReply;
    public final boolean compact;
    public final i3.q_2 modifier;
    public final boolean animated;
    public final wh.e_2 onOpen;
    public final Function2 onScroll;
    public final wh.e_2 onDismiss;
    public final Function2 onLoadMore;
    public final boolean selectable;
    public final wh.e_2 onSelect;
    public final wh.e_2 onCopy;
    public final ComposableSlot header;
    public final wh.e_2 onPin;
    public final wh.e_2 onDelete;
    public final wh.e_2 onForward;
    public final Function0 onBack;
    public final Function0 onScrollEnd;
    public final Integer maxLines;
    public final Link link;
    public final ComposableSlot footer;
    public final wh.e_2 onEdit;

    /**
     * The trailing int is not stored; invoke uses a fixed value in its place.
     */
    public ChatScreenRenderer(MessageItem screenState, long chatId, ChatKind scope, Map options, wh.e_2 onAction, wh.e_2 onLongPress, wh.e_2 onRetry, MainViewModel viewModel, wh.e_2 onReply, boolean compact, i3.q_2 modifier, boolean animated, wh.e_2 onOpen, Function2 onScroll, wh.e_2 onDismiss, Function2 onLoadMore, boolean selectable, wh.e_2 onSelect, wh.e_2 onCopy, ComposableSlot header, wh.e_2 onPin, wh.e_2 onDelete, wh.e_2 onForward, Function0 onBack, Function0 onScrollEnd, Integer maxLines, Link link, ComposableSlot footer, wh.e_2 onEdit, int i) {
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

    public final Object invoke(Object obj, Object obj2) {
        r2.e0_2 composer = (r2.e0_2) obj;
        ((Integer) obj2).intValue();
        // A fixed constant that does not depend on any field, unlike the flags-based value the
        // other handlers in this package compute.
        int changed = r2.f_2.J(16777217);
        // Arguments must follow renderMessageRow's parameter order exactly. Many neighbouring
        // parameters share the type wh.e_2, so swapping two of them still compiles but wires the
        // wrong handler.
        ChatScreenKt.renderMessageRow(this.screenState, this.chatId, this.scope, this.options, this.onAction, this.onLongPress, this.onRetry, this.viewModel, this.onReply, this.compact, this.modifier, this.animated, this.onOpen, this.onScroll, this.onDismiss, this.onLoadMore, this.selectable, this.onSelect, this.onCopy, this.header, this.onPin, this.onDelete, this.onForward, this.onBack, this.onScrollEnd, this.maxLines, this.link, this.footer, this.onEdit, composer, changed);
        return Unit.INSTANCE;
    }
}
