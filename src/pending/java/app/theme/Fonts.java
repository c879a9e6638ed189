package app.theme;

import x4.l_2;
import x4.p_2;
import x4.q_2;
import x4.r_2;
import x4.y_2;

/** Семейство шрифтов с вариациями по оси wght. */
public abstract class Fonts {

    /**
     * Six weights from 400 to 800, all inside the range, so the check below never fires for them.
     */
    public static final l_2 fontFamily = new l_2(ih.m_2.L(new y_2[]{variationForWeight(400), variationForWeight(500), variationForWeight(600), variationForWeight(650), variationForWeight(700), variationForWeight(800)}));

    /** Шрифт с весом [wght] и соответствующей настройкой оси wght (допустимо 1..1000). */
    public static final y_2 variationForWeight(int wght) {
        r_2 weight = new r_2(wght);
        // Accepts 1..1000 inclusive. 1000 passes; 0 and 1001 do not.
        if (!(1 <= wght ? wght < 1001 : false)) {
            z4.a_2.a("'wght' value must be in [1, 1000]. Actual: " + wght);
        }
        return new y_2(weight, new q_2(new p_2[]{new p_2(wght)}));
    }

    public static final r_2 semiBold = new r_2(650);

}
