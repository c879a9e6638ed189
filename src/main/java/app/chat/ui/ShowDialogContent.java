/*
 * Draws an icon with a title and a callback through one of two composables: selector 0 uses
 * ArticleScreenKt.iconButton and any other value uses BoostSection.drawButton. Both get flags
 * derived from $$changed1 with its lowest bit set.
 */
package app.chat.ui;

public final class ShowDialogContent implements kotlin.jvm.functions.Function2 {
	public final kotlin.jvm.functions.Function0 onDismiss;
	public final androidx.compose.ui.graphics.vector.ImageVector icon;
	public final int $$changed;
	public final String title;
	public final int $$changed1;

	public ShowDialogContent(androidx.compose.ui.graphics.vector.ImageVector imageResource, String string, kotlin.jvm.functions.Function0 function0, int n, int n2) {
		// The constructor's last int is the selector and the one before it is the flags, so new
		// ShowDialogContent(icon, title, onClick, 6, 0) picks iconButton with flags from 6 | 1 =
		// 7.
		this.$$changed = n2;
		this.icon = imageResource;
		this.title = string;
		this.onDismiss = function0;
		this.$$changed1 = n;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		int n;
		androidx.compose.runtime.Composer composer;
		switch (this.$$changed) {
			default: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(this.$$changed1 | 1);
				BoostSection.drawButton(this.icon, this.title, this.onDismiss, composer, n);
				break;
			}
			case 0: {
				composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				n = r2.f_2.J(this.$$changed1 | 1);
				ArticleScreenKt.iconButton(this.icon, this.title, this.onDismiss, composer, n);
				break;
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
