package app.theme;

import java.util.List;

import p3.a0_2;
import p3.t_2;

import r2.i2_2;

/** Светлая и тёмная палитры, пары цветов для градиентов аватаров. */
public abstract class ThemePalettes {

    /**
     * Eight pairs, so any index into this list must stay within 0..7.
     */
    public static final List avatarGradients = og.a_2.y(new kotlin.Pair[]{new kotlin.Pair(new t_2(a0_2.d(4294941307L)), new t_2(a0_2.d(4292429615L))), new kotlin.Pair(new t_2(a0_2.d(4294948971L)), new t_2(a0_2.d(4290926618L))), new kotlin.Pair(new t_2(a0_2.d(4294413472L)), new t_2(a0_2.d(4290920554L))), new kotlin.Pair(new t_2(a0_2.d(4287615918L)), new t_2(a0_2.d(4281305694L))), new kotlin.Pair(new t_2(a0_2.d(4287546876L)), new t_2(a0_2.d(4282019800L))), new kotlin.Pair(new t_2(a0_2.d(4291011575L)), new t_2(a0_2.d(4285878496L))), new kotlin.Pair(new t_2(a0_2.d(4294365034L)), new t_2(a0_2.d(4289753103L))), new kotlin.Pair(new t_2(a0_2.d(4286567385L)), new t_2(a0_2.d(4280515724L)))});

    /**
     * onAccent is given as t_2.d rather than a literal. bubbleMineTop and bubbleMineBottom receive
     * the same value.
     */
    public static final Palette lightPalette = new Palette(a0_2.d(4293222474L), a0_2.d(4291578421L), a0_2.d(4289871402L), t_2.d, a0_2.d(4294764513L), a0_2.d(4290785322L), a0_2.d(4294764774L), a0_2.d(4294093115L), a0_2.d(4287257088L), a0_2.d(4294964189L), a0_2.d(4280515139L), a0_2.d(4293129450L), a0_2.d(4294111727L), a0_2.d(4294967295L), a0_2.d(4293650661L), a0_2.d(4280032026L), a0_2.d(4284373332L), a0_2.d(4285162848L), a0_2.d(4293387488L), a0_2.d(4293979883L), a0_2.d(4294762968L), a0_2.d(4294762968L), a0_2.d(4280032026L), a0_2.d(4294967295L), a0_2.d(4280032026L), a0_2.d(4294967295L), a0_2.d(4287254592L), false);

    /**
     * In this palette accent equals accentDeep, warning equals warningInk, and bubbleMineTop
     * equals bubbleMineBottom.
     */
    public static final Palette darkPalette = new Palette(a0_2.d(4294937200L), a0_2.d(4294937200L), a0_2.d(4294941829L), a0_2.d(4279897611L), a0_2.d(4282000672L), a0_2.d(4294933106L), a0_2.d(4281997848L), a0_2.d(4294295626L), a0_2.d(4294295626L), a0_2.d(4281542161L), a0_2.d(4284470170L), a0_2.d(4279578655L), a0_2.d(4279505682L), a0_2.d(4280229148L), a0_2.d(4280952614L), a0_2.d(4294242799L), a0_2.d(4291412927L), a0_2.d(4288320398L), a0_2.d(4281215785L), a0_2.d(4280689441L), a0_2.d(4283050530L), a0_2.d(4283050530L), a0_2.d(4294241513L), a0_2.d(4280689441L), a0_2.d(4294242799L), a0_2.d(4280229148L), a0_2.d(4278190080L), true);

    public static final i2_2 bubbleShape = new i2_2(new wg.t_2(14));

}
