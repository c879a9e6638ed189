/*
 * Chooses between two composables that take the same callback pair, and the constructor used fixes
 * the choice. Passing the Function0 first gives selector 0, which calls BotScreens.showBottomSheet
 * with flags from 7. Passing the Function1 first gives selector 1, which calls
 * SettingsScreens.setPasscode with flags from 49.
 */
package app.chat.ui;

public final class ChatScreenContent implements kotlin.jvm.functions.Function2 {
	public final kotlin.jvm.functions.Function1 callback;
	public final kotlin.jvm.functions.Function0 action;
	public final int $$changed;

	// The trailing int is not stored; the argument order selects the kind.
	public ChatScreenContent(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, int n) {
		this.$$changed = 0;
		this.action = function0;
		this.callback = function1;
	}

	public ChatScreenContent(kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function0, int n) {
		this.$$changed = 1;
		this.callback = function1;
		this.action = function0;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int n;
		kotlin.jvm.functions.Function0 function0;
		kotlin.jvm.functions.Function1 function1;
		androidx.compose.runtime.Composer composer;
		switch (this.$$changed) {
			default: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(49);
				function1 = this.callback;
				function0 = this.action;
				// The callee takes its arguments as flags, composer, action, callback, which
				// differs from both constructors' order.
				SettingsScreens.setPasscode(n, composer, function0, function1);
				break;
			}
			case 0: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(7);
				function1 = this.callback;
				function0 = this.action;
				BotScreens.showBottomSheet(n, composer, function0, function1);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
