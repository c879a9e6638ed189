/*
 * Wraps an action so that a Compose state is set to false before the action runs, whatever the
 * selector. Selectors 0, 1, 2, 4 and any other value call setValue(false) directly, while selector
 * 3 routes the reset through MediaPickerKt.updateFlag. Because the state is cleared first, the
 * action already sees it as false.
 */
package app.chat.ui;

public final class InvokeAfterResetAction implements kotlin.jvm.functions.Function0 {
	public final kotlin.jvm.functions.Function0 action;
	public final int $$changed;
	public final androidx.compose.runtime.MutableState state;

	public InvokeAfterResetAction(kotlin.jvm.functions.Function0 function0, androidx.compose.runtime.MutableState mutableState, int n) {
		this.$$changed = n;
		this.action = function0;
		this.state = mutableState;
	}

	@Override
	public final Object invoke() {
		switch (this.$$changed) {
			default: {
				this.state.setValue(false);
				this.action.invoke();
				break;
			}
			case 3: {
				MediaPickerKt.updateFlag(this.state, false);
				this.action.invoke();
				break;
			}
			case 4: {
				this.state.setValue(false);
				this.action.invoke();
				break;
			}
			case 2: {
				this.state.setValue(false);
				this.action.invoke();
				break;
			}
			case 1: {
				this.state.setValue(false);
				this.action.invoke();
				break;
			}
			case 0: {
				this.state.setValue(false);
				this.action.invoke();
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
