/*
 * Applies one of several fixed updates to a pair of Compose states, chosen by the selector.
 * Selectors 0 and 1 turn storage off through setStorageEnabled, 2 and 4 set AuthStep.PHONE, 3 and
 * 6 set LOGIN, and 5 sets SIGNUP. Selector 7 clears the search text, 8 sets false, 9 toggles a
 * boolean, and any other value selects EditTool.TEXT.
 */
package app.chat.ui;

public final class SetAuthStepAction implements kotlin.jvm.functions.Function0 {
	public final androidx.compose.runtime.MutableState state;
	// Cleared whenever the main state is updated.
	public final androidx.compose.runtime.MutableState linkedState;
	public final int $$changed;

	public SetAuthStepAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int n) {
		this.$$changed = n;
		this.state = mutableState;
		this.linkedState = mutableState2;
	}

	@Override
	public final Object invoke() {
		switch (this.$$changed) {
			case 0: {
				SettingsScreenKt.setStorageEnabled(this.state, false);
				this.linkedState.setValue(null);
				break;
			}
			case 1: {
				SettingsScreenKt.setStorageEnabled(this.state, false);
				this.linkedState.setValue(null);
				break;
			}
			case 2: {
				this.state.setValue(AuthStep.PHONE);
				this.linkedState.setValue(null);
				break;
			}
			case 3: {
				this.state.setValue(AuthStep.LOGIN);
				this.linkedState.setValue(null);
				break;
			}
			case 4: {
				this.state.setValue(AuthStep.PHONE);
				this.linkedState.setValue(null);
				break;
			}
			case 5: {
				this.state.setValue(AuthStep.SIGNUP);
				this.linkedState.setValue(null);
				break;
			}
			case 6: {
				this.state.setValue(AuthStep.LOGIN);
				this.linkedState.setValue(null);
				break;
			}
			case 7: {
				androidx.compose.runtime.MutableState mutableState = this.state;
				androidx.compose.runtime.MutableState mutableState2 = this.linkedState;
				// Here the linked state is handed to setSearchText instead of being set directly.
				ChatScreenKt.setSearchText(mutableState, mutableState2, "");
				break;
			}
			case 8: {
				this.state.setValue(false);
				this.linkedState.setValue(null);
				break;
			}
			case 9: {
				// Throws ClassCastException if the state does not hold a Boolean. The linked state
				// is reset to an empty string only when the toggle leaves the state false; turning
				// it on keeps the linked value.
				this.state.setValue(Boolean.valueOf(!((Boolean)this.state.getValue()).booleanValue()));
				if (!((Boolean)this.state.getValue()).booleanValue()) {
					this.linkedState.setValue("");
				}
				return kotlin.Unit.INSTANCE;
			}
			default: {
				this.state.setValue(EditTool.TEXT);
				this.linkedState.setValue("");
				break;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
