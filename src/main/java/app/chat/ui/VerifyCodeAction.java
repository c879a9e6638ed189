/*
 * Starts a BackgroundTask for a user in the given scope unless a loading state is already set. The
 * task gets the result callback, view model, user, error state and loading state. Both selector
 * branches are identical.
 */
package app.chat.ui;

import app.media.MainViewModel;
import app.messenger.tasks.BackgroundTask;
import dev.messenger.core.User;

public final class VerifyCodeAction implements kotlin.jvm.functions.Function0 {
	public final androidx.compose.runtime.MutableState loading;
	public final kotlin.jvm.functions.Function1 onResult;
	public final User user;
	public final int $$changed;
	public final MainViewModel viewModel;
	public final kotlinx.coroutines.CoroutineScope scope;
	public final androidx.compose.runtime.MutableState errorState;

	public VerifyCodeAction(User user, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, kotlin.jvm.functions.Function1 function1, MainViewModel mainViewModel, androidx.compose.runtime.MutableState mutableState2, int n) {
		this.$$changed = n;
		this.user = user;
		this.scope = coroutineScope;
		this.loading = mutableState;
		this.onResult = function1;
		this.viewModel = mainViewModel;
		this.errorState = mutableState2;
	}

	@Override
	public final Object invoke() {
		androidx.compose.runtime.MutableState object;
		BackgroundTask task;
		switch (this.$$changed) {
			default: {
				object = this.loading;
				// Ignore repeated taps while a request is running.
				if (!BoostSection.isSet(object)) {
					// Loading is set to true before the launch, so a second call made before the
					// task starts already sees it set.
					object.setValue(true);
					// Nothing in this class sets loading back to false; the task is handed the
					// loading state itself.
					task = new BackgroundTask(this.onResult, this.viewModel, this.user, this.errorState, object, null, 10);
					ii.d0_2.w(this.scope, null, null, task, 3);
				}
				return kotlin.Unit.INSTANCE;
			}
			case 0: {
				object = this.loading;
				if (!BoostSection.isSet(object)) {
					object.setValue(true);
					task = new BackgroundTask(this.onResult, this.viewModel, this.user, this.errorState, object, null, 10);
					ii.d0_2.w(this.scope, null, null, task, 3);
				}
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
