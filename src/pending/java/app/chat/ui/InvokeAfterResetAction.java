package app.chat.ui;

/**
 * Every selector clears state before running action, so action already sees false. Selector 3
 * clears it through MediaPickerKt.updateFlag instead of setValue.
 */
public final class InvokeAfterResetAction implements wh.a_2 {
	public final wh.a_2 action;
	public final int $$changed;
	public final r2.u0_2 state;

	public InvokeAfterResetAction(wh.a_2 function0, r2.u0_2 mutableState, int n) {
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
		return hh.a0_2.a;
	}
}
