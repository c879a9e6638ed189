/*
 * Turns off a loading state, then starts an ErrorToastCoroutine in the given scope with the view
 * model, chat id, completion callback and context. The selector changes only the coroutine's last
 * argument: 0 passes 0 and every other value passes 1. The launch goes through ii.d0_2.w with the
 * coroutine and the constant 3, and invoke returns at once without waiting for it.
 */
package app.chat.ui;

import app.media.MainViewModel;
import android.content.Context;

public final class LaunchSendCodeAction implements kotlin.jvm.functions.Function0 {
	public final androidx.compose.runtime.MutableState loading;
	public final MainViewModel viewModel;
	public final long chatId;
	public final Context context;
	public final int $$changed;
	public final kotlinx.coroutines.CoroutineScope scope;
	public final kotlin.jvm.functions.Function0 onDone;

	public LaunchSendCodeAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, MainViewModel mainViewModel, long l, kotlin.jvm.functions.Function0 function0, Context context, int n) {
		this.$$changed = n;
		this.scope = coroutineScope;
		this.loading = mutableState;
		this.viewModel = mainViewModel;
		this.chatId = l;
		this.onDone = function0;
		this.context = context;
	}

	@Override
	public final Object invoke() {
		ErrorToastCoroutine object;
		switch (this.$$changed) {
			default: {
				// Loading is cleared before the launch, not after the coroutine ends.
				this.loading.setValue(false);
				object = new ErrorToastCoroutine(this.viewModel, this.chatId, this.onDone, this.context, null, 1);
				ii.d0_2.w(this.scope, null, null, object, 3);
				break;
			}
			case 0: {
				this.loading.setValue(false);
				object = new ErrorToastCoroutine(this.viewModel, this.chatId, this.onDone, this.context, null, 0);
				ii.d0_2.w(this.scope, null, null, object, 3);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
