/*
 * Dispatches to one of seven screen composables, picked by the stored $$changed1 value; each gets
 * the same view model, callback, composer and flags. Selectors 0 and 2 both go to WelcomeScreen, 1
 * to AuthScreen, 3 to BoostSection.drawBlockedUsers, 4 to SessionsScreen, 5 to WalletScreen, 6 to
 * profileScreen, and any other value to settingsScreen. Each case unboxes the incoming int without
 * using it and derives the flags from the constant 9.
 */
package app.chat.ui;

import app.media.MainViewModel;

public final class DispatchActionContent implements kotlin.jvm.functions.Function2 {
	public final MainViewModel viewModel;
	public final kotlin.jvm.functions.Function0 action;
	/**
	 * Despite its name this selects the screen; it is the fourth constructor argument, so new
	 * DispatchActionContent(vm, onBack, 0, 4) shows SessionsScreen.
	 */
	public final int $$changed1;

	// The third argument is not stored.
	public DispatchActionContent(MainViewModel mainViewModel, kotlin.jvm.functions.Function0 function0, int n, int n2) {
		this.$$changed1 = n2;
		this.viewModel = mainViewModel;
		this.action = function0;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int n;
		kotlin.jvm.functions.Function0 function0;
		MainViewModel mainViewModel;
		androidx.compose.runtime.Composer composer;
		// Each case must end in break; without it the next screen would also be composed in the
		// same call.
		switch (this.$$changed1) {
			case 0: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				// Unboxing throws if the second argument is null or not an Integer.
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				AuthScreenKt.WelcomeScreen(mainViewModel, function0, composer, n);
				break;
			}
			case 1: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				AuthScreenKt.AuthScreen(mainViewModel, function0, composer, n);
				break;
			}
			case 2: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				AuthScreenKt.WelcomeScreen(mainViewModel, function0, composer, n);
				break;
			}
			case 3: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				BoostSection.drawBlockedUsers(mainViewModel, function0, composer, n);
				break;
			}
			case 4: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				BoostSection.SessionsScreen(mainViewModel, function0, composer, n);
				break;
			}
			case 5: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				MonetizationScreensKt.WalletScreen(mainViewModel, function0, composer, n);
				break;
			}
			case 6: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				SettingsScreens2.profileScreen(mainViewModel, function0, composer, n);
				break;
			}
			default: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(9);
				mainViewModel = this.viewModel;
				function0 = this.action;
				// Reached for 7 and above as well as for negative values, so an unknown selector
				// shows settings rather than failing.
				SettingsScreens2.settingsScreen(mainViewModel, function0, composer, n);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
