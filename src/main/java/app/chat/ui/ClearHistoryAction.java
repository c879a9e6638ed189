/*
 * Builds one of two composable bodies from a single flag, forEveryone, and the constructor used
 * fixes the kind. The one-argument constructor gives kind 0, which lays out a text chosen by the
 * flag. The two-argument constructor gives kind 1, which hands the flag to
 * BoostSection.showCheckIcon. Both paths return Unit, as a Function2 lambda must.
 */
package app.chat.ui;

public final class ClearHistoryAction implements kotlin.jvm.functions.Function2 {
	public final int kind;
	public final boolean forEveryone;

	// The int argument only tells this constructor apart; it is not stored.
	public ClearHistoryAction(int n, boolean z) {
		this.kind = 1;
		this.forEveryone = z;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		String object3;
		// Only kind 0 has a case, so every other kind falls through to the showCheckIcon path
		// below the switch.
		switch (this.kind) {
			case 0: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
				int n = (Integer)object2;
				// The body runs when shouldExecute allows it; otherwise skipToGroupEnd lets the
				// composer keep the previous output for this group.
				if (composer.shouldExecute((n & 3) != 2, n & 1)) {
					// The flag alone picks which of the two fixed strings is shown.
					object3 = this.forEveryone ? "\u041f\u0435\u0440\u0435\u043f\u0438\u0441\u043a\u0430 \u0443\u0434\u0430\u043b\u0438\u0442\u0441\u044f \u0443 \u0432\u0430\u0441 \u0438 \u0443 \u0441\u043e\u0431\u0435\u0441\u0435\u0434\u043d\u0438\u043a\u0430 \u0431\u0435\u0437 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u0438 \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f." : "\u0412\u0441\u0435 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u0443\u0434\u0430\u043b\u044f\u0442\u0441\u044f \u0443 \u0432\u0441\u0435\u0445 \u0443\u0447\u0430\u0441\u0442\u043d\u0438\u043a\u043e\u0432 \u0431\u0435\u0437 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u0438 \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f. \u041f\u0443\u0431\u043b\u0438\u0447\u043d\u043e\u0435 \u0438\u043c\u044f \u043e\u0441\u0432\u043e\u0431\u043e\u0434\u0438\u0442\u0441\u044f.";
					o2.r3_2.b(object3, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
				} else {
					composer.skipToGroupEnd();
				}
				return kotlin.Unit.INSTANCE;
			}
		}
		androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
		((Integer)object2).intValue();
		// The incoming int is unboxed but not used; the flags come from the constant 1 instead.
		int flags = r2.f_2.J(1);
		BoostSection.showCheckIcon(this.forEveryone, composer, flags);
		return kotlin.Unit.INSTANCE;
	}

	public ClearHistoryAction(boolean z) {
		this.kind = 0;
		this.forEveryone = z;
	}
}
