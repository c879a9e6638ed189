package app.chat.ui;

import dev.messenger.core.Message;

/**
 * Every selector runs the same body. A null or deleted message does nothing; otherwise action runs
 * and then flag becomes true.
 */
public final class SendIfPresentAction implements wh.a_2 {
	public final wh.a_2 action;
	public final r2.u0_2 flag;
	public final int $$changed;
	public final Message message;

	public SendIfPresentAction(Message message, wh.a_2 function0, r2.u0_2 mutableState, int n) {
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
				if (message != null && !message.deleted) {
					// action runs before the flag is set, so if action throws, the flag keeps its
					// old value.
					this.action.invoke();
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return hh.a0_2.a;
			}
			case 3: {
				message = this.message;
				if (message != null && !message.deleted) {
					this.action.invoke();
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return hh.a0_2.a;
			}
			case 2: {
				message = this.message;
				if (message != null && !message.deleted) {
					this.action.invoke();
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return hh.a0_2.a;
			}
			case 1: {
				message = this.message;
				if (message != null && !message.deleted) {
					this.action.invoke();
					ChatScreenKt.setFlagValue(this.flag, true);
				}
				return hh.a0_2.a;
			}
			// Selector 0 has no body of its own and continues into the shared code below.
			case 0: 
		}
		message = this.message;
		if (message != null && !message.deleted) {
			this.action.invoke();
			ChatScreenKt.setFlagValue(this.flag, true);
		}
		return hh.a0_2.a;
	}
}
