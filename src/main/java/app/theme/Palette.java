/*
 * Holds one theme palette as 27 packed color values plus a dark flag, all final and set once
 * through the constructor. Callers read most values as public fields, a few also through getters,
 * and getBgAccentGradient builds a brush from accent and accentDeep. equals, hashCode and toString
 * all walk the same 28 values in declaration order. They compare colors with
 * ComposeJvm.colorEquals, hash them with Long.hashCode and print them with ComposeJvm.colorString.
 */
package app.theme;

import androidx.compose.ui.graphics.Brush;

import composejvm.ComposeJvm;

import kotlin.collections.CollectionsKt;

/** Цветовая палитра темы (светлая или тёмная); цвета хранятся как упакованные значения. */
public final class Palette {

    /**
     * Accent and status colors. accentDeep is the second stop of getBgAccentGradient. Danger,
     * warning and success each carry a tint, and warning also has an ink value.
     */
    public final long accent;
    public final long accentDeep;
    public final long accentInk;
    public final long onAccent;
    public final long tintAccent;
    public final long danger;
    public final long tintDanger;
    public final long warning;
    public final long warningInk;
    public final long tintWarning;
    public final long success;
    public final long tintSuccess;

    /**
     * Neutral colors: bg, surface and sunken, three ink levels and two line values.
     */
    public final long bg;
    public final long surface;
    public final long sunken;
    public final long ink;
    public final long ink2;
    public final long ink3;
    public final long line;
    public final long line2;

    /**
     * No getter exposes the bubble colors. ThemePalettes gives bubbleMineTop and bubbleMineBottom
     * the same value in both of its palettes.
     */
    public final long bubbleMineTop;
    public final long bubbleMineBottom;
    public final long bubbleMineInk;
    public final long bubbleThem;
    public final long bubbleThemInk;

    /**
     * dark is the only non-color field. It is checked last in equals and added last in hashCode.
     */
    public final long glass;
    public final long shadow;
    public final boolean dark;

    /**
     * Stores each argument as given, with no checks. All 27 colors are long, so two swapped
     * arguments still compile; callers must keep this exact order.
     */
    public Palette(long accent, long accentDeep, long accentInk, long onAccent, long tintAccent, long danger, long tintDanger, long warning, long warningInk, long tintWarning, long success, long tintSuccess, long bg, long surface, long sunken, long ink, long ink2, long ink3, long line, long line2, long bubbleMineTop, long bubbleMineBottom, long bubbleMineInk, long bubbleThem, long bubbleThemInk, long glass, long shadow, boolean dark) {
        this.accent = accent;
        this.accentDeep = accentDeep;
        this.accentInk = accentInk;
        this.onAccent = onAccent;
        this.tintAccent = tintAccent;
        this.danger = danger;
        this.tintDanger = tintDanger;
        this.warning = warning;
        this.warningInk = warningInk;
        this.tintWarning = tintWarning;
        this.success = success;
        this.tintSuccess = tintSuccess;
        this.bg = bg;
        this.surface = surface;
        this.sunken = sunken;
        this.ink = ink;
        this.ink2 = ink2;
        this.ink3 = ink3;
        this.line = line;
        this.line2 = line2;
        this.bubbleMineTop = bubbleMineTop;
        this.bubbleMineBottom = bubbleMineBottom;
        this.bubbleMineInk = bubbleMineInk;
        this.bubbleThem = bubbleThem;
        this.bubbleThemInk = bubbleThemInk;
        this.glass = glass;
        this.shadow = shadow;
        this.dark = dark;
    }

    /**
     * Only accent, accentInk and the neutral colors except line2 have getters. Every other value
     * is read as a public field.
     */
    public final long getAccent() {
        return accent;
    }

    /** The accent colour, packed, as the image editor reads it. */
    public final long accentColor() {
        // Returns the same field as getAccent.
        return accent;
    }

    public final long getAccentInk() {
        return accentInk;
    }

    /** Градиент от accent к accentDeep. */
    public final Brush getBgAccentGradient() {
        // Passes accent first and accentDeep second to ComposeJvm.verticalGradient. Each is first
        // converted from its packed form by ComposeJvm.color.
        return ComposeJvm.verticalGradient(CollectionsKt.listOf(ComposeJvm.color(accent), ComposeJvm.color(accentDeep)));
    }

    public final long getBg() {
        return bg;
    }

    public final long getSurface() {
        return surface;
    }

    public final long getSunken() {
        return sunken;
    }

    public final long getInk() {
        return ink;
    }

    public final long getInk2() {
        return ink2;
    }

    public final long getInk3() {
        return ink3;
    }

    public final long getLine() {
        return line;
    }

    @Override
    public final boolean equals(Object o) {
        // This identity shortcut skips all 28 comparisons when a palette is compared with itself.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Because the class is final,
        // no subclass can break symmetry.
        if (!(o instanceof Palette)) {
            return false;
        }
        Palette other = (Palette) o;
        // Colors are compared one by one in field order, and the method returns at the first
        // difference. A palette that differs only in shadow therefore passes through every earlier
        // check first.
        if (!ComposeJvm.colorEquals(accent, other.accent)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(accentDeep, other.accentDeep)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(accentInk, other.accentInk)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(onAccent, other.onAccent)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(tintAccent, other.tintAccent)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(danger, other.danger)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(tintDanger, other.tintDanger)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(warning, other.warning)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(warningInk, other.warningInk)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(tintWarning, other.tintWarning)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(success, other.success)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(tintSuccess, other.tintSuccess)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(bg, other.bg)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(surface, other.surface)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(sunken, other.sunken)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(ink, other.ink)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(ink2, other.ink2)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(ink3, other.ink3)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(line, other.line)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(line2, other.line2)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(bubbleMineTop, other.bubbleMineTop)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(bubbleMineBottom, other.bubbleMineBottom)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(bubbleMineInk, other.bubbleMineInk)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(bubbleThem, other.bubbleThem)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(bubbleThemInk, other.bubbleThemInk)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(glass, other.glass)) {
            return false;
        }
        if (!ComposeJvm.colorEquals(shadow, other.shadow)) {
            return false;
        }
        // Two palettes with the same colors but a different dark flag are still unequal.
        return dark == other.dark;
    }

    @Override
    public final int hashCode() {
        // Each color's Long.hashCode, (int)(v ^ (v >>> 32)), is added to the running value, which
        // is then multiplied by 31. Int overflow wraps silently. For just two colors a and b, the
        // pattern would give (h(a) * 31 + h(b)) * 31.
        int result = Long.hashCode(accent) * 31;
        result = (result + Long.hashCode(accentDeep)) * 31;
        result = (result + Long.hashCode(accentInk)) * 31;
        result = (result + Long.hashCode(onAccent)) * 31;
        result = (result + Long.hashCode(tintAccent)) * 31;
        result = (result + Long.hashCode(danger)) * 31;
        result = (result + Long.hashCode(tintDanger)) * 31;
        result = (result + Long.hashCode(warning)) * 31;
        result = (result + Long.hashCode(warningInk)) * 31;
        result = (result + Long.hashCode(tintWarning)) * 31;
        result = (result + Long.hashCode(success)) * 31;
        result = (result + Long.hashCode(tintSuccess)) * 31;
        result = (result + Long.hashCode(bg)) * 31;
        result = (result + Long.hashCode(surface)) * 31;
        result = (result + Long.hashCode(sunken)) * 31;
        result = (result + Long.hashCode(ink)) * 31;
        result = (result + Long.hashCode(ink2)) * 31;
        result = (result + Long.hashCode(ink3)) * 31;
        result = (result + Long.hashCode(line)) * 31;
        result = (result + Long.hashCode(line2)) * 31;
        result = (result + Long.hashCode(bubbleMineTop)) * 31;
        result = (result + Long.hashCode(bubbleMineBottom)) * 31;
        result = (result + Long.hashCode(bubbleMineInk)) * 31;
        result = (result + Long.hashCode(bubbleThem)) * 31;
        result = (result + Long.hashCode(bubbleThemInk)) * 31;
        result = (result + Long.hashCode(glass)) * 31;
        result = (result + Long.hashCode(shadow)) * 31;
        // The flag is added without a further multiply. Boolean.hashCode is 1231 for true and 1237
        // for false, so two palettes with equal colors but opposite flags hash 6 apart.
        return Boolean.hashCode(dark) + result;
    }

    @Override
    public final String toString() {
        // Produces Palette(accent=..., accentDeep=..., ...) with every field in declaration order.
        // Each color goes through ComposeJvm.colorString, and dark prints as true or false. A
        // field added to the class needs its own append here, as well as its own check in equals
        // and term in hashCode.
        StringBuilder builder = new StringBuilder("Palette(accent=").append(ComposeJvm.colorString(accent)).append(", accentDeep=").append(ComposeJvm.colorString(accentDeep)).append(", accentInk=");
        builder.append(ComposeJvm.colorString(accentInk)).append(", onAccent=").append(ComposeJvm.colorString(onAccent)).append(", tintAccent=");
        builder.append(ComposeJvm.colorString(tintAccent)).append(", danger=").append(ComposeJvm.colorString(danger)).append(", tintDanger=");
        builder.append(ComposeJvm.colorString(tintDanger)).append(", warning=").append(ComposeJvm.colorString(warning)).append(", warningInk=");
        builder.append(ComposeJvm.colorString(warningInk)).append(", tintWarning=").append(ComposeJvm.colorString(tintWarning)).append(", success=");
        builder.append(ComposeJvm.colorString(success)).append(", tintSuccess=").append(ComposeJvm.colorString(tintSuccess)).append(", bg=");
        builder.append(ComposeJvm.colorString(bg)).append(", surface=").append(ComposeJvm.colorString(surface)).append(", sunken=");
        builder.append(ComposeJvm.colorString(sunken)).append(", ink=").append(ComposeJvm.colorString(ink)).append(", ink2=");
        builder.append(ComposeJvm.colorString(ink2)).append(", ink3=").append(ComposeJvm.colorString(ink3)).append(", line=");
        builder.append(ComposeJvm.colorString(line)).append(", line2=").append(ComposeJvm.colorString(line2)).append(", bubbleMineTop=");
        builder.append(ComposeJvm.colorString(bubbleMineTop)).append(", bubbleMineBottom=").append(ComposeJvm.colorString(bubbleMineBottom)).append(", bubbleMineInk=");
        builder.append(ComposeJvm.colorString(bubbleMineInk)).append(", bubbleThem=").append(ComposeJvm.colorString(bubbleThem)).append(", bubbleThemInk=");
        builder.append(ComposeJvm.colorString(bubbleThemInk)).append(", glass=").append(ComposeJvm.colorString(glass)).append(", shadow=");
        return builder.append(ComposeJvm.colorString(shadow)).append(", dark=").append(dark).append(")").toString();
    }

}
