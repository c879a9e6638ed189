/*
 * Supplies four small composable bodies that share one palette, chosen by the $$changed value
 * given at construction. Selector 0 draws a headline text in palette.ink. Selector 1 draws a
 * SectionCard whose content is another PaletteContent lambda, followed by a caption. Selector 2
 * draws a small label with a heavier weight in palette.ink3, and any other value draws a small
 * explanatory label in palette.ink3. Each body runs only when the composer's shouldExecute check
 * passes and skips its group otherwise.
 */
package app.chat.ui;

import app.level.ComponentsKt;
import app.theme.Palette;
import app.theme.TextStyles;
import composejvm.ComposeJvm;

public final class EmptyStateContent
implements kotlin.jvm.functions.Function2 {
    /**
     * Colours are read from this palette at each composition, so the texts follow the palette
     * instance captured at construction.
     */
    public final Palette palette;
    /**
     * Selects which body invoke draws; values above 2, or negative ones, fall to the last body.
     */
    public final int $$changed;

    public EmptyStateContent(Palette palette, int n) {
        this.$$changed = n;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.$$changed) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                int n = (Integer)object2;
                // shouldExecute uses the low two bits of the changed mask and its lowest bit to
                // decide whether this body may be skipped.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    androidx.compose.ui.text.TextStyle style = TextStyles.headlineSmall;
                    o2.r3_2.b("\u0421\u0441\u044b\u043b\u043a\u0430", null, this.palette.ink, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 6, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                int n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // The card's content is built through c3.m_2.d with a fixed key and a
                    // PaletteContent of selector 23 over the same palette. The card's int
                    // arguments 384 and 3 pass through unchanged.
                    ComponentsKt.SectionCard(null, false, (kotlin.jvm.functions.Function3) c3.m_2.d(-35134922, new PaletteContent(this.palette, 23), composer), composer, 384, 3);
                    // The caption comes after the card in the same group, so it is laid out after
                    // it.
                    SettingsScreens.showCaption("\u0414\u0440\u0443\u0433\u0438\u0435 \u044f\u0437\u044b\u043a\u0438 \u043f\u043e\u044f\u0432\u044f\u0442\u0441\u044f \u043f\u043e\u0437\u0436\u0435. \u042f\u0437\u044b\u043a \u043a\u043b\u0430\u0432\u0438\u0430\u0442\u0443\u0440\u044b \u0438 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u0438 \u043e\u0440\u0444\u043e\u0433\u0440\u0430\u0444\u0438\u0438 \u043c\u0435\u043d\u044f\u0435\u0442\u0441\u044f \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 Android.", composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
                int n = (Integer)object2;
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // Copies the small label style with the font weight of bodyLargeStrong.
                    androidx.compose.ui.text.TextStyle style = ComposeJvm.withWeight(TextStyles.labelSmall, TextStyles.bodyLargeStrong.getFontWeight());
                    long color = this.palette.ink3;
                    // Unlike the fallback body, this label gets its modifier from u1.b_2.A, built
                    // on i3.n_2.b.
                    o2.r3_2.b("\u0410\u043d\u0438\u043c\u0438\u0440\u043e\u0432\u0430\u043d\u043d\u044b\u0435", u1.b_2.A(i3.n_2.b, 6, 10, 0.0F, 4, 4), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 54, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Any selector other than 0, 1 and 2 lands here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        int n = (Integer)object2;
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            androidx.compose.ui.text.TextStyle style = TextStyles.labelSmall;
            long color = this.palette.ink3;
            o2.r3_2.b("\u041b\u0443\u0447\u0448\u0435 \u0432\u0441\u0435\u0433\u043e \u2014 \u043a\u0430\u0440\u0442\u0438\u043d\u043a\u0438 PNG \u0431\u0435\u0437 \u0444\u043e\u043d\u0430. \u041a\u0430\u0440\u0442\u0438\u043d\u043a\u0430 \u043e\u0431\u0440\u0435\u0436\u0435\u0442\u0441\u044f \u0432 \u043a\u0432\u0430\u0434\u0440\u0430\u0442.", u1.b_2.w(i3.n_2.b, 4), color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 54, 0, 131064);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /** The form ScreenLambda2's sticker grid builds it in, with the palette's Compose colours. */
    public EmptyStateContent(app.theme.AppColors colors, int n) {
        // Delegates so that both constructors set the fields in one place.
        this(colors.palette, n);
    }
}
