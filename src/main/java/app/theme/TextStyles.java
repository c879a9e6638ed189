/*
 * A set of shared text styles on the Fonts family, plus many alias fields that point at those same
 * few instances. All of them are built once when the class loads, and loading this class also
 * loads Fonts first.
 */
package app.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import composejvm.ComposeJvm;

/** Текстовые стили темы; все используют семейство [Fonts.fontFamily]. */
public abstract class TextStyles {

    /**
     * The arguments to ComposeJvm.textStyle are, in order: size, weight, Fonts.fontFamily, a unit
     * packed by TextUnitKt.pack and line height. Here that is 27sp at weight 780 with a 32sp line
     * height; the packed unit is negative, as in the next two styles.
     */
    public static final TextStyle headlineLarge = ComposeJvm.textStyle(TextUnitKt.getSp(27), new FontWeight(780), Fonts.fontFamily, TextUnitKt.pack(8589934592L, -0.02f), TextUnitKt.getSp(32));

    public static final TextStyle headlineMedium = ComposeJvm.textStyle(TextUnitKt.getSp(24), new FontWeight(750), Fonts.fontFamily, TextUnitKt.pack(8589934592L, -0.015f), TextUnitKt.getSp(29));

    public static final TextStyle headlineSmall = ComposeJvm.textStyle(TextUnitKt.getSp(19), FontWeight.Companion.getBold(), Fonts.fontFamily, TextUnitKt.pack(8589934592L, -0.01f), TextUnitKt.getSp(24));

    /**
     * Takes its weight from Fonts.semiBold, 650, which matches a loaded variation. The styles
     * below that pass null give ComposeJvm.textStyle no weight, and those with 0L pass zero as the
     * fourth argument.
     */
    public static final TextStyle titleMedium = ComposeJvm.textStyle(TextUnitKt.getSp(16), Fonts.semiBold, Fonts.fontFamily, 0L, TextUnitKt.getSp(21));

    public static final TextStyle bodyLarge = ComposeJvm.textStyle(TextUnitKt.getSp(15), null, Fonts.fontFamily, 0L, TextUnitKt.getSp(20));

    /**
     * At 16sp with a 21sp line height, bodyMedium has the same size and line height as titleMedium
     * but no weight of its own.
     */
    public static final TextStyle bodyMedium = ComposeJvm.textStyle(TextUnitKt.getSp(16), null, Fonts.fontFamily, 0L, TextUnitKt.getSp(21));

    /**
     * Built from bodyLarge through getBodyLarge. This works only because bodyLarge is initialized
     * earlier in the file; if this line moved above it, the static read would pass null.
     */
    public static final TextStyle bodyLargeStrong = ComposeJvm.withWeight(getBodyLarge(), FontWeight.Companion.getSemiBold());

    public static final TextStyle labelLarge = ComposeJvm.textStyle(TextUnitKt.getSp(16), FontWeight.Companion.getBold(), Fonts.fontFamily, 0L, TextUnitKt.getSp(20));

    public static final TextStyle labelSmall = ComposeJvm.textStyle(TextUnitKt.getSp(13), null, Fonts.fontFamily, 0L, TextUnitKt.getSp(17));

    public static final TextStyle overline = ComposeJvm.textStyle(TextUnitKt.getSp(11), null, Fonts.fontFamily, 0L, TextUnitKt.getSp(14));

    /** The same styles under the names the screens read them by. */
    public static final TextStyle title = titleMedium;
    /**
     * Each alias holds the same instance, not a copy. A change to titleMedium's definition
     * therefore changes title, Title and titleSmall alike, and the same holds for every alias
     * below.
     */
    public static final TextStyle Title = titleMedium;
    public static final TextStyle titleSmall = titleMedium;
    public static final TextStyle titleLarge = headlineSmall;
    public static final TextStyle headline = headlineMedium;
    public static final TextStyle HEADLINE = headlineMedium;
    public static final TextStyle display = headlineLarge;
    public static final TextStyle body = bodyLarge;
    public static final TextStyle Body = bodyLarge;
    public static final TextStyle BODY = bodyLarge;
    public static final TextStyle hint = bodyLarge;
    public static final TextStyle input = bodyMedium;
    public static final TextStyle fieldText = bodyMedium;
    public static final TextStyle dialogText = bodyMedium;
    public static final TextStyle editorBody = bodyMedium;
    public static final TextStyle subtitle = bodyLargeStrong;
    public static final TextStyle emphasis = bodyLargeStrong;
    public static final TextStyle bodyStrong = bodyLargeStrong;
    public static final TextStyle caption = labelSmall;
    /** The caption style as the image editor reads it. */
    public static TextStyle caption() {
        // Returns the caption field, which is the labelSmall instance.
        return caption;
    }
    public static final TextStyle Caption = labelSmall;
    public static final TextStyle bodySmall = labelSmall;
    public static final TextStyle label = labelLarge;
    public static final TextStyle Label = labelLarge;
    public static final TextStyle LABEL = labelLarge;
    /** An unread badge's count (ComposeLambda kind 27, which gives it the label's weight). */
    public static final TextStyle badge = overline;
    /**
     * labelMedium is labelLarge itself, not a separate medium size.
     */
    public static final TextStyle labelMedium = labelLarge;
    public static final TextStyle Button = labelLarge;

    /**
     * These getters return the same instances as the fields they read.
     */
    public static TextStyle getBodyLarge() {
        return bodyLarge;
    }

    public static TextStyle getBodyLargeStrong() {
        return bodyLargeStrong;
    }

    public static TextStyle getLabelSmall() {
        return labelSmall;
    }

    public static TextStyle getBodyMedium() {
        return bodyMedium;
    }

}
