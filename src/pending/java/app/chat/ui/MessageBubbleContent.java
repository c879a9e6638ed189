package app.chat.ui;

import dev.messenger.core.Markup;
import dev.messenger.core.Message;
import app.media.MainViewModel;

import java.util.List;

/**
 * Holds every argument of ChatScreenKt.messageContent so the call can be run again later with
 * whatever composer invoke receives.
 */
public final class MessageBubbleContent implements wh.h_2 {
	public final wh.h_2 avatar;
	public final wh.i_2 bubble;
	public final Boolean selected;
	public final wh.h_2 content;
	public final String key;
	public final Markup markup;
	public final wh.e_2 onSwipe;
	public final wh.a_2 onLongPress;
	public final wh.a_2 onClick;
	public final wh.e_2 onMenu;
	public final wh.h_2 header;
	public final Message replyTo;
	public final wh.a_2 onDismiss;
	public final long chatId;
	public final wh.h_2 footer;
	public final String senderName;
	public final Message message;
	public final wh.h_2 prefix;
	public final wh.a_2 onAction;
	public final i3.q_2 modifier;
	public final List reactions;
	public final int $$changed1;
	public final wh.h_2 extra;
	public final String text;
	public final int $$changed2;
	public final MainViewModel viewModel;

	// The first of the three trailing ints is not stored.
	public MessageBubbleContent(String string, Message message, String string2, wh.a_2 function0, wh.a_2 function02, wh.h_2 function2, i3.q_2 modifier, String string3, wh.e_2 function1, wh.h_2 function22, wh.h_2 function23, wh.h_2 function24, wh.i_2 threeArgFunction, MainViewModel mainViewModel, wh.h_2 function25, Boolean bl, wh.a_2 function03, Message message2, wh.a_2 function04, wh.h_2 function26, wh.e_2 function12, long l, List list, Markup markup, int n, int n2, int n3) {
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
		this.$$changed1 = n2;
		this.$$changed2 = n3;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		r2.e0_2 composer = (r2.e0_2)object;
		((Integer)object2).intValue();
		// The first flag word is always built from the fixed 805306369. Only the second and third
		// come from the constructor's last two ints.
		int n = r2.f_2.J(805306369);
		int n2 = r2.f_2.J(this.$$changed1);
		int n3 = r2.f_2.J(this.$$changed2);
		// Keep this order in step with the constructor. Many neighbouring arguments share a type,
		// such as wh.h_2 or wh.a_2, so swapping two of them still compiles.
		ChatScreenKt.messageContent(this.text, this.message, this.senderName, this.onLongPress, this.onClick, this.content, this.modifier, this.key, this.onSwipe, this.header, this.footer, this.avatar, this.bubble, this.viewModel, this.prefix, this.selected, this.onDismiss, this.replyTo, this.onAction, this.extra, this.onMenu, this.chatId, this.reactions, this.markup, composer, n, n2, n3);
		return hh.a0_2.a;
	}
}
