/*
 * Holds everything one message row needs and, when Compose invokes it, forwards it all to
 * ChatScreenKt.messageContent with the composer and three flag ints. The twenty-four stored values
 * are passed in exactly the order the constructor takes them. Adding or moving a parameter
 * therefore means changing the constructor, the field and the call together. Apart from this
 * forwarding no work is done here, and the incoming int argument is unboxed and dropped.
 */
package app.chat.ui;

import dev.messenger.core.Markup;
import dev.messenger.core.Message;
import app.media.MainViewModel;

import java.util.List;

public final class MessageBubbleContent implements kotlin.jvm.functions.Function2 {
	public final kotlin.jvm.functions.Function2 avatar;
	public final kotlin.jvm.functions.Function3 bubble;
	/**
	 * Boxed, so it may be null; it is forwarded as is without a check.
	 */
	public final Boolean selected;
	public final kotlin.jvm.functions.Function2 content;
	public final String key;
	public final Markup markup;
	public final kotlin.jvm.functions.Function1 onSwipe;
	public final kotlin.jvm.functions.Function0 onLongPress;
	public final kotlin.jvm.functions.Function0 onClick;
	public final kotlin.jvm.functions.Function1 onMenu;
	public final kotlin.jvm.functions.Function2 header;
	public final Message replyTo;
	public final kotlin.jvm.functions.Function0 onDismiss;
	/**
	 * Unlike the other stored values this is a primitive, so it cannot be null.
	 */
	public final long chatId;
	public final kotlin.jvm.functions.Function2 footer;
	public final String senderName;
	public final Message message;
	public final kotlin.jvm.functions.Function2 prefix;
	public final kotlin.jvm.functions.Function0 onAction;
	public final androidx.compose.ui.Modifier modifier;
	public final List reactions;
	/**
	 * Feeds the second flag argument of messageContent; $$changed2 feeds the third.
	 */
	public final int $$changed1;
	public final kotlin.jvm.functions.Function2 extra;
	public final String text;
	public final int $$changed2;
	public final MainViewModel viewModel;

	// The first of the three trailing ints is not stored.
	public MessageBubbleContent(String string, Message message, String string2, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function2 function2, androidx.compose.ui.Modifier modifier, String string3, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function2 function23, kotlin.jvm.functions.Function2 function24, kotlin.jvm.functions.Function3 threeArgFunction, MainViewModel mainViewModel, kotlin.jvm.functions.Function2 function25, Boolean bl, kotlin.jvm.functions.Function0 function03, Message message2, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function2 function26, kotlin.jvm.functions.Function1 function12, long l, List list, Markup markup, int n, int n2, int n3) {
		this.text = string;
		this.message = message;
		this.senderName = string2;
		this.onLongPress = function0;
		this.onClick = function02;
		this.content = function2;
		this.modifier = modifier;
		this.key = string3;
		this.onSwipe = function1;
		this.header = function22;
		this.footer = function23;
		this.avatar = function24;
		this.bubble = threeArgFunction;
		this.viewModel = mainViewModel;
		this.prefix = function25;
		this.selected = bl;
		this.onDismiss = function03;
		this.replyTo = message2;
		this.onAction = function04;
		this.extra = function26;
		this.onMenu = function12;
		this.chatId = l;
		this.reactions = list;
		this.markup = markup;
		// Only the last two trailing ints are kept, and every invocation uses them unchanged.
		this.$$changed1 = n2;
		this.$$changed2 = n3;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
		((Integer)object2).intValue();
		// The first flag int always comes from the fixed constant 805306369 rather than from any
		// stored value.
		int n = r2.f_2.J(805306369);
		int n2 = r2.f_2.J(this.$$changed1);
		int n3 = r2.f_2.J(this.$$changed2);
		// The composer comes right after the markup argument and ahead of the three flag ints.
		ChatScreenKt.messageContent(this.text, this.message, this.senderName, this.onLongPress, this.onClick, this.content, this.modifier, this.key, this.onSwipe, this.header, this.footer, this.avatar, this.bubble, this.viewModel, this.prefix, this.selected, this.onDismiss, this.replyTo, this.onAction, this.extra, this.onMenu, this.chatId, this.reactions, this.markup, composer, n, n2, n3);
		return kotlin.Unit.INSTANCE;
	}
}
