package app.chat.ui;

public final class ShowDialogContent implements wh.h_2 {
	public final wh.a_2 onDismiss;
	public final v3.f_2 icon;
	public final int $$changed;
	public final String title;
	public final int $$changed1;

	/**
	 * Note the order: the fourth argument becomes $$changed1, and the fifth selects the branch.
	 */
	public ShowDialogContent(v3.f_2 imageResource, String string, wh.a_2 function0, int n, int n2) {
		this.$$changed = n2;
		this.icon = imageResource;
		this.title = string;
		this.onDismiss = function0;
		this.$$changed1 = n;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int n;
		r2.e0_2 composer;
		switch (this.$$changed) {
			default: {
				composer = (r2.e0_2)object;
				((Integer)object2).intValue();
				// Both branches set the low bit of the stored flags before passing them on, so 4
				// becomes 5 and 5 stays 5.
				n = r2.f_2.J(this.$$changed1 | 1);
				BoostSection.drawButton(this.icon, this.title, this.onDismiss, composer, n);
				break;
			}
			case 0: {
				composer = (r2.e0_2)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(this.$$changed1 | 1);
				ArticleScreenKt.iconButton(this.icon, this.title, this.onDismiss, composer, n);
				break;
			}
		}
		return hh.a0_2.a;
	}
}
