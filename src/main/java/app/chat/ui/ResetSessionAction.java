/*
 * Sets a state to false, then launches a StartupWarmup job with the view model in that view
 * model's own scope. Both branches do the same work, so the selector has no effect on the outcome.
 */
package app.chat.ui;

import app.media.MainViewModel;
import app.media.StartupWarmup;

public final class ResetSessionAction implements kotlin.jvm.functions.Function0 {
	public final MainViewModel viewModel;
	public final androidx.compose.runtime.MutableState state;
	public final int $$changed;

	public ResetSessionAction(MainViewModel mainViewModel, androidx.compose.runtime.MutableState mutableState, int n) {
		this.$$changed = n;
		this.viewModel = mainViewModel;
		this.state = mutableState;
	}

	@Override
	public final Object invoke() {
		switch (this.$$changed) {
			case 0: {
				this.state.setValue(false);
				MainViewModel v2 = this.viewModel;
				// getClass throws NullPointerException on a null view model before any launch
				// happens.
				v2.getClass();
				ii.d0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(v2), null, null, new StartupWarmup(v2, null, 2), 3);
				break;
			}
			default: {
				this.state.setValue(false);
				MainViewModel v3 = this.viewModel;
				v3.getClass();
				ii.d0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(v3), null, null, new StartupWarmup(v3, null, 2), 3);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
