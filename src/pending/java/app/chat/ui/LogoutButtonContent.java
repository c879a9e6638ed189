package app.chat.ui;

import app.level.ComponentsKt;
import app.media.MainViewModel;

/**
 * Both selectors draw the same link. They differ only in the selector handed to
 * ResetSessionAction, which treats 0 and 1 the same way.
 */
public final class LogoutButtonContent implements wh.h_2 {
	public final r2.u0_2 state;
	public final MainViewModel viewModel;
	public final int $$changed;

	public LogoutButtonContent(MainViewModel mainViewModel, r2.u0_2 mutableState, int n) {
		this.$$changed = n;
		this.viewModel = mainViewModel;
		this.state = mutableState;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		r2.e0_2 composer;
		switch (this.$$changed) {
			case 0: {
				composer = (r2.e0_2)object;
				int n = (Integer)object2;
				if (composer.S(n & 1, (n & 3) != 2)) {
					MainViewModel object4 = this.viewModel;
					boolean bl = composer.h(object4);
					Object object5 = composer.P();
					// Remembered click handler is rebuilt only when the view model changes.
					if (bl || object5 == r2.k.a) {
						object5 = new ResetSessionAction(object4, this.state, 0);
						composer.m0(object5);
					}
					ComponentsKt.LinkText("\u0412\u044b\u0439\u0442\u0438", (wh.a_2)object5, null, false, true, composer, 24582, 12);
				} else {
					composer.V();
				}
				return hh.a0_2.a;
			}
		}
		// Any selector other than 0 ends up here.
		composer = (r2.e0_2)object;
		int n = (Integer)object2;
		if (composer.S(n & 1, (n & 3) != 2)) {
			MainViewModel object3 = this.viewModel;
			boolean bl = composer.h(object3);
			Object object5 = composer.P();
			// As in the branch above, a new handler is stored only when the view model changed or
			// nothing has been stored yet.
			if (bl || object5 == r2.k.a) {
				object5 = new ResetSessionAction(object3, this.state, 1);
				composer.m0(object5);
			}
			ComponentsKt.LinkText("\u0412\u044b\u0439\u0442\u0438", (wh.a_2)object5, null, false, true, composer, 24582, 12);
		} else {
			composer.V();
		}
		return hh.a0_2.a;
	}
}
