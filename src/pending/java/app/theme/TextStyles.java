package app.theme;

import app.text.p0_2;

import x4.r_2;

/** Текстовые стили темы; все используют семейство [Fonts.fontFamily]. */
public abstract class TextStyles {

    /**
     * Built once at class load. All styles share the same fontFamily instance.
     */
    public static final p0_2 headlineLarge = new p0_2(0L, j.a_2.v(27), new r_2(780), Fonts.fontFamily, j.a_2.A(8589934592L, -0.02f), 0L, 0, j.a_2.v(32), 16645977);

    public static final p0_2 headlineMedium = new p0_2(0L, j.a_2.v(24), new r_2(750), Fonts.fontFamily, j.a_2.A(8589934592L, -0.015f), 0L, 0, j.a_2.v(29), 16645977);

    public static final p0_2 headlineSmall = new p0_2(0L, j.a_2.v(19), r_2.j, Fonts.fontFamily, j.a_2.A(8589934592L, -0.01f), 0L, 0, j.a_2.v(24), 16645977);

    public static final p0_2 titleMedium = new p0_2(0L, j.a_2.v(16), Fonts.semiBold, Fonts.fontFamily, 0L, 0L, 0, j.a_2.v(21), 16646105);

    public static final p0_2 bodyLarge = new p0_2(0L, j.a_2.v(15), null, Fonts.fontFamily, 0L, 0L, 0, j.a_2.v(20), 16646109);

    public static final p0_2 bodyMedium = new p0_2(0L, j.a_2.v(16), null, Fonts.fontFamily, 0L, 0L, 0, j.a_2.v(21), 16646109);

    /**
     * Initialized by copying bodyLarge through getBodyLarge(). Static fields initialize in textual
     * order, so this line must stay below bodyLarge. If it moved above, the getter would still
     * return null and the copy would start from null.
     */
    public static final p0_2 bodyLargeStrong = p0_2.a(getBodyLarge(), 0L, 0L, r_2.i, null, null, 0L, null, 0L, null, 16777211);

    public static final p0_2 labelLarge = new p0_2(0L, j.a_2.v(16), r_2.j, Fonts.fontFamily, 0L, 0L, 0, j.a_2.v(20), 16646105);

    public static final p0_2 labelSmall = new p0_2(0L, j.a_2.v(13), null, Fonts.fontFamily, 0L, 0L, 0, j.a_2.v(17), 16646109);

    public static final p0_2 overline = new p0_2(0L, j.a_2.v(11), null, Fonts.fontFamily, 0L, 0L, 0, j.a_2.v(14), 16646109);

    public static p0_2 getBodyLarge() {
        return bodyLarge;
    }

    public static p0_2 getBodyLargeStrong() {
        return bodyLargeStrong;
    }

    public static p0_2 getLabelSmall() {
        return labelSmall;
    }

    public static p0_2 getBodyMedium() {
        return bodyMedium;
    }

}
