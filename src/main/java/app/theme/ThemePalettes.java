/*
 * Defines the light and dark palettes, eight color pairs, and one static composition local whose
 * default wraps the light palette. The remaining fields are further names for those same objects.
 * Everything is created once at class load. AppColors is built only when a composition reads the
 * local without a provider.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import composejvm.ComposeJvm;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/** Светлая и тёмная палитры, пары цветов для градиентов аватаров. */
public abstract class ThemePalettes {

    /**
     * Eight pairs, each color built through ComposeJvm.color. The list is untyped here;
     * gradientPairs and palettes re-expose it with a Pair<Color, Color> element type.
     */
    public static final List avatarGradients = CollectionsKt.listOf(new Pair[]{new Pair(ComposeJvm.color(ColorKt.Color(4294941307L)), ComposeJvm.color(ColorKt.Color(4292429615L))), new Pair(ComposeJvm.color(ColorKt.Color(4294948971L)), ComposeJvm.color(ColorKt.Color(4290926618L))), new Pair(ComposeJvm.color(ColorKt.Color(4294413472L)), ComposeJvm.color(ColorKt.Color(4290920554L))), new Pair(ComposeJvm.color(ColorKt.Color(4287615918L)), ComposeJvm.color(ColorKt.Color(4281305694L))), new Pair(ComposeJvm.color(ColorKt.Color(4287546876L)), ComposeJvm.color(ColorKt.Color(4282019800L))), new Pair(ComposeJvm.color(ColorKt.Color(4291011575L)), ComposeJvm.color(ColorKt.Color(4285878496L))), new Pair(ComposeJvm.color(ColorKt.Color(4294365034L)), ComposeJvm.color(ColorKt.Color(4289753103L))), new Pair(ComposeJvm.color(ColorKt.Color(4286567385L)), ComposeJvm.color(ColorKt.Color(4280515724L)))});

    /**
     * onAccent is given as Color.White rather than a literal. bubbleMineTop and bubbleMineBottom receive
     * the same value.
     */
    public static final Palette lightPalette = new Palette(ColorKt.Color(4293222474L), ColorKt.Color(4291578421L), ColorKt.Color(4289871402L), ComposeJvm.white, ColorKt.Color(4294764513L), ColorKt.Color(4290785322L), ColorKt.Color(4294764774L), ColorKt.Color(4294093115L), ColorKt.Color(4287257088L), ColorKt.Color(4294964189L), ColorKt.Color(4280515139L), ColorKt.Color(4293129450L), ColorKt.Color(4294111727L), ColorKt.Color(4294967295L), ColorKt.Color(4293650661L), ColorKt.Color(4280032026L), ColorKt.Color(4284373332L), ColorKt.Color(4285162848L), ColorKt.Color(4293387488L), ColorKt.Color(4293979883L), ColorKt.Color(4294762968L), ColorKt.Color(4294762968L), ColorKt.Color(4280032026L), ColorKt.Color(4294967295L), ColorKt.Color(4280032026L), ColorKt.Color(4294967295L), ColorKt.Color(4287254592L), false);

    /**
     * The arguments follow Palette's constructor order. Here accent and accentDeep share a value,
     * as do warning and warningInk and the two bubbleMine colors. The last argument sets dark to
     * true.
     */
    public static final Palette darkPalette = new Palette(ColorKt.Color(4294937200L), ColorKt.Color(4294937200L), ColorKt.Color(4294941829L), ColorKt.Color(4279897611L), ColorKt.Color(4282000672L), ColorKt.Color(4294933106L), ColorKt.Color(4281997848L), ColorKt.Color(4294295626L), ColorKt.Color(4294295626L), ColorKt.Color(4281542161L), ColorKt.Color(4284470170L), ColorKt.Color(4279578655L), ColorKt.Color(4279505682L), ColorKt.Color(4280229148L), ColorKt.Color(4280952614L), ColorKt.Color(4294242799L), ColorKt.Color(4291412927L), ColorKt.Color(4288320398L), ColorKt.Color(4281215785L), ColorKt.Color(4280689441L), ColorKt.Color(4283050530L), ColorKt.Color(4283050530L), ColorKt.Color(4294241513L), ColorKt.Color(4280689441L), ColorKt.Color(4294242799L), ColorKt.Color(4280229148L), ColorKt.Color(4278190080L), true);

    /**
     * staticCompositionLocalOf does not track reads, so providing a new value recomposes the whole
     * subtree under the provider. With no provider, the lambda supplies an AppColors over
     * lightPalette.
     */
    public static final ProvidableCompositionLocal<AppColors> bubbleShape = CompositionLocalKt.staticCompositionLocalOf(() -> new AppColors(lightPalette));

    /** avatarGradients, read as color pairs (reply accents, name colors). */
    public static final List<Pair<Color, Color>> gradientPairs = avatarGradients;

    /**
     * This is the same list object as avatarGradients. Assigning it from the raw List compiles
     * with only an unchecked warning.
     */
    public static final List<Pair<Color, Color>> palettes = avatarGradients;

    /**
     * LocalPalette and localPalette are the same local as bubbleShape. A value provided under any
     * of the three names is seen by readers of the other two.
     */
    public static final ProvidableCompositionLocal<AppColors> LocalPalette = bubbleShape;

    public static final ProvidableCompositionLocal<AppColors> localPalette = bubbleShape;

}
