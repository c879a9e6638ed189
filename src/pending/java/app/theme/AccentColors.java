package app.theme;

import app.ui2.s;

/**
 * Shared accent colors as static constants, built once at class load.
 */
public abstract class AccentColors {

    public static final lb.c_2 accentGreen = new lb.c_2(0.2F, 0.9F, 0.25F);

    public static final lb.c_2 accentPurple;

    static {
        new s(0.34F, 1.45F, 0.64F, 1.0F);
        accentPurple = new lb.c_2(0.4F, 0.0F, 1.0F);
    }

}
