/*
 * Composes one captured string in one of five ways: as a bot caption, as title text in default or
 * themed ink colour, as an uppercase label, or as a settings caption. Cases 1 and 2 draw the text
 * directly and honour the composer's skip check. The other cases hand the string to a composable
 * function.
 */
package app.chat.ui;

import app.theme.AppColors;
import app.theme.TextStyles;
import app.theme.ThemePalettes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLambda implements Function2 {
    public final int variant;
    public final String text;

    /**
     * The variant comes from the last argument here, while the two-argument constructor at the end
     * takes it from its second.
     */
    public StringLambda(String str, int i, int i2) {
        this.variant = i2;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags = r2.f_2.J(1);
                BotScreens.showCaption(this.text, composer, flags);
                break;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The low two bits of the passed int decide the first argument: it is false only
                // when they equal 2. Bit 0 becomes the second argument. For example, 2 gives false
                // and 0, and 3 gives true and 1. When shouldExecute returns false, the group is
                // skipped.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Zeros and nulls fill every parameter except the text, the title style and
                    // the composer.
                    o2.r3_2.b(this.text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Ink is read from the AppColors provided under ThemePalettes.bubbleShape at
                    // this point in composition. The final argument, 131066, is 4 below case 1's
                    // 131070; bit 2 matches the one extra non-zero argument, the colour, in third
                    // place.
                    o2.r3_2.b(this.text, null, ((AppColors) composer3.consume(ThemePalettes.bubbleShape)).palette.ink, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.title, composer3, 0, 0, 131066);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Cases 3 and 4 feed 7 to r2.f_2.J, while case 0 feeds 1.
                int flags2 = r2.f_2.J(7);
                BoostSection.UppercaseLabel(this.text, composer4, flags2);
                break;
            default:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int flags3 = r2.f_2.J(7);
                SettingsScreens.showCaption(this.text, composer5, flags3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Gives the same behaviour as the three-argument form, with the variant taken directly from
     * the second argument.
     */
    public StringLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }
}
