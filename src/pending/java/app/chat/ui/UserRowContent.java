/*
 * Draws either a user's badges in a row or a level screen, and the constructor used fixes which.
 * The row-scope constructor sets selector 1, whose branch calls BoostSection.drawUserBadges with
 * flags from count | 1 and start as the last argument. The int-first constructor sets selector 0,
 * whose branch calls drawLevelScreen with count, start, scale, level and text, and flags from the
 * constant 1.
 */
package app.chat.ui;

import dev.messenger.core.User;

public final class UserRowContent
implements kotlin.jvm.functions.Function2 {
	public final int count;
	// Holds a User or a String depending on the constructor used.
	public final Object user;
	public final int start;
	public final float scale;
	// Holds a row scope or an Integer depending on the constructor used.
	public final Object $this_UserBadges;
	public final int $$changed;

	public UserRowContent(u1.r1 rowScope, User user, float f, int n, int n2) {
		this.$$changed = 1;
		this.$this_UserBadges = rowScope;
		this.user = user;
		this.scale = f;
		this.count = n;
		this.start = n2;
	}

	/**
	 * The trailing int is not stored.
	 */
	public UserRowContent(int n, int n2, float f, Integer level, String string, int n3) {
		this.$$changed = 0;
		this.count = n;
		this.scale = f;
		this.start = n2;
		this.$this_UserBadges = level;
		this.user = string;
	}

	@Override
	public final Object invoke(Object object, Object object2) {
		switch (this.$$changed) {
			case 0: {
				// These casts hold because each constructor sets the selector together with field
				// values of the matching types.
				Integer object3 = (Integer)this.$this_UserBadges;
				String text = (String)this.user;
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				int n = r2.f_2.J(1);
				BoostSection.drawLevelScreen(this.count, this.start, this.scale, object3, text, composer, n);
				break;
			}
			default: {
				u1.r1 rowScope = (u1.r1)this.$this_UserBadges;
				User badgeUser = (User)this.user;
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
				((Integer)object2).intValue();
				int n = r2.f_2.J(this.count | 1);
				BoostSection.drawUserBadges(rowScope, badgeUser, this.scale, composer, n, this.start);
			}
		}
		return kotlin.Unit.INSTANCE;
	}
}
