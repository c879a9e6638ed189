/*
 * Draws a text action button with a fixed label whose click handler is a ResetSessionAction over
 * the view model and the state. The two branches differ only in the handler's selector: 0 when
 * $$changed is 0, and 1 for any other value. The handler is kept in the composer's remembered
 * slot, so recompositions reuse the same instance.
 */
package app.chat.ui;

import app.level.ComponentsKt;
import app.media.MainViewModel;

public final class LogoutButtonContent implements kotlin.jvm.functions.Function2 {
	public final androidx.compose.runtime.MutableState state;
	public final MainViewModel viewModel;
	public final int $$changed;

	public LogoutButtonContent(MainViewModel mainViewModel, androidx.compose.runtime.MutableState mutableState, int n) {
		this.$$changed = n;
		this.viewModel = mainViewModel;
		this.state = mutableState;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		androidx.compose.runtime.Composer composer;
		switch (this.$$changed) {
			case 0: {
				composer = (androidx.compose.runtime.Composer)object;
				int n = (Integer)object2;
				// When shouldExecute refuses, skipToGroupEnd keeps the button from the last
				// composition.
				if (composer.shouldExecute((n & 3) != 2, n & 1)) {
					MainViewModel object4 = this.viewModel;
					boolean bl = composer.changedInstance(object4);
					Object object5 = composer.rememberedValue();
					// Remembered click handler is rebuilt only when the view model changes.
					if (bl || object5 == r2.k.a) {
						object5 = new ResetSessionAction(object4, this.state, 0);
						composer.updateRememberedValue(object5);
					}
					ComponentsKt.TextActionButton("\u0412\u044b\u0439\u0442\u0438", (kotlin.jvm.functions.Function0)object5, null, false, true, composer, 24582, 12);
				} else {
					composer.skipToGroupEnd();
				}
				return kotlin.Unit.INSTANCE;
			}
		}
		// Any $$changed other than 0 reaches this branch.
		composer = (androidx.compose.runtime.Composer)object;
		int n = (Integer)object2;
		if (composer.shouldExecute((n & 3) != 2, n & 1)) {
			MainViewModel object3 = this.viewModel;
			boolean bl = composer.changedInstance(object3);
			Object object5 = composer.rememberedValue();
			// A new handler is built on the first composition, when the slot still holds r2.k.a,
			// and whenever changedInstance reports a different view model.
			if (bl || object5 == r2.k.a) {
				object5 = new ResetSessionAction(object3, this.state, 1);
				composer.updateRememberedValue(object5);
			}
			ComponentsKt.TextActionButton("\u0412\u044b\u0439\u0442\u0438", (kotlin.jvm.functions.Function0)object5, null, false, true, composer, 24582, 12);
		} else {
			composer.skipToGroupEnd();
		}
		return kotlin.Unit.INSTANCE;
	}
}
