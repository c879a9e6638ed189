package app.chat.ui;

public final class ChatScreenContent implements wh.h_2 {
	public final wh.e_2 callback;
	public final wh.a_2 action;
	public final int $$changed;

	// The trailing int is not stored; the argument order selects the kind.
	public ChatScreenContent(wh.a_2 function0, wh.e_2 function1, int n) {
		this.$$changed = 0;
		this.action = function0;
		this.callback = function1;
	}

	/**
	 * Swapping the two function arguments selects the passcode branch. Both constructors fill the
	 * same fields.
	 */
	public ChatScreenContent(wh.e_2 function1, wh.a_2 function0, int n) {
		this.$$changed = 1;
		this.callback = function1;
		this.action = function0;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int n;
		wh.a_2 function0;
		wh.e_2 function1;
		r2.e0_2 composer;
		// Each target gets its own fixed constant through f_2.J: 49 for setPasscode and 7 for the
		// bottom sheet. No stored flag is forwarded.
		switch (this.$$changed) {
			default: {
				composer = (r2.e0_2)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(49);
				function1 = this.callback;
				function0 = this.action;
				SettingsScreens.setPasscode(n, composer, function0, function1);
				break;
			}
			case 0: {
				composer = (r2.e0_2)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(7);
				function1 = this.callback;
				function0 = this.action;
				BotScreens.showBottomSheet(n, composer, function0, function1);
			}
		}
		return hh.a0_2.a;
	}
}
