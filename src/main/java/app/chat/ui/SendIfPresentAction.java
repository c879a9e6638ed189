/*
 * Runs an action for a message only when the message exists and is not deleted, then sets a flag
 * to true through ChatScreenKt.setFlagValue. Every selector value, including the default, runs the
 * same check and the same steps.
 */
package app.chat.ui;

import dev.messenger.core.Message;

public final class SendIfPresentAction implements kotlin.jvm.functions.Function0 {
	public final kotlin.jvm.functions.Function0 action;
	public final androidx.compose.runtime.MutableState flag;
	public final int $$changed;
	public final Message message;

	public SendIfPresentAction(Message message, kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int n) {
		this.$$changed = n;
		this.message = message;
		this.action = function0;
		this.flag = mutableState;
	}

	@Override
	public final Object invoke() {
		Message message;
		switch (this.$$changed) {
			default: {
				message = this.message;
				// A null or deleted message makes the call a no-op, leaving both the action and
				// the flag untouched.
				if (message != null && !message.getDeleted()) {
					this.action.invoke();
					// The flag is set only after the action returns, so if the action throws the
					// flag stays as it was.
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return kotlin.Unit.INSTANCE;
			}
			case 3: {
				message = this.message;
				if (message != null && !message.getDeleted()) {
					this.action.invoke();
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return kotlin.Unit.INSTANCE;
			}
			case 2: {
				message = this.message;
				if (message != null && !message.getDeleted()) {
					this.action.invoke();
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return kotlin.Unit.INSTANCE;
			}
			case 1: {
				message = this.message;
				if (message != null && !message.getDeleted()) {
					this.action.invoke();
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return kotlin.Unit.INSTANCE;
			}
			// Case 0 has no body and falls through to the code after the switch.
			case 0: 
		}
		message = this.message;
		if (message != null && !message.getDeleted()) {
			this.action.invoke();
			ChatScreenKt.setFlagValue(this.flag, true);
		}
		return kotlin.Unit.INSTANCE;
	}
}
