/*
 * Builds one font family from six weighted variations of a device font. Each weight is also set on
 * the variable wght axis.
 */
package app.theme;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.FontWeight;

import composejvm.ComposeJvm;

import kotlin.collections.ArraysKt;

/** Семейство шрифтов с вариациями по оси wght. */
public abstract class Fonts {

    /**
     * The weights are 400, 500, 600, 650, 700 and 800. Each one is validated by variationForWeight
     * while the class loads.
     */
    public static final FontFamily fontFamily = FontFamilyKt.FontFamily(ArraysKt.asList(new Font[]{variationForWeight(400), variationForWeight(500), variationForWeight(600), variationForWeight(650), variationForWeight(700), variationForWeight(800)}));

    /** Шрифт с весом [wght] и соответствующей настройкой оси wght (допустимо 1..1000). */
    public static final Font variationForWeight(int wght) {
        FontWeight weight = new FontWeight(wght);
        // Accepts 1 through 1000 inclusive. For example, 1000 passes, while 0 or 1001 make the
        // check fail and throw IllegalArgumentException.
        if (!(1 <= wght ? wght < 1001 : false)) {
            throw new IllegalArgumentException("'wght' value must be in [1, 1000]. Actual: " + wght);
        }
        return ComposeJvm.deviceFont(weight, new FontVariation.Settings(new FontVariation.Setting[]{FontVariation.INSTANCE.weight(wght)}));
    }

    /**
     * Equal to the 650 variation loaded into fontFamily above.
     */
    public static final FontWeight semiBold = new FontWeight(650);

}
