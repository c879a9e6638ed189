package app.theme;

import g3.v_2;

import p3.e0_2;
import p3.t_2;

/** Цветовая палитра темы (светлая или тёмная); цвета хранятся как упакованные значения. */
public final class Palette {

    /**
     * The field order here matches the constructor, equals, hashCode and toString. A new field has
     * to be added to all five.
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

    public final long bg;
    public final long surface;
    public final long sunken;
    public final long ink;
    public final long ink2;
    public final long ink3;
    public final long line;
    public final long line2;

    public final long bubbleMineTop;
    public final long bubbleMineBottom;
    public final long bubbleMineInk;
    public final long bubbleThem;
    public final long bubbleThemInk;

    public final long glass;
    public final long shadow;
    /**
     * Part of equality and of the hash, like the colors.
     */
    public final boolean dark;

    /**
     * Arguments are positional: 27 colors, then dark. ThemePalettes passes them in exactly this
     * order, so reordering or inserting a long parameter silently shifts every color after it.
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

    public final long getAccent() {
        return accent;
    }

    public final long getAccentInk() {
        return accentInk;
    }

    /** Градиент от accent к accentDeep. */
    public final e0_2 getBgAccentGradient() {
        // A new gradient is built on each call, with two stops: accent then accentDeep. In
        // darkPalette both colors are equal, so there the gradient is a single flat color.
        return lg.a_2.C(og.a_2.y(new t_2[]{new t_2(accent), new t_2(accentDeep)}), 0.0F, 14);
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

    /**
     * Every color field and dark must match. A palette with the same colors but a different dark
     * value is not equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Palette)) {
            return false;
        }
        Palette other = (Palette) o;
        if (!t_2.d(accent, other.accent)) {
            return false;
        }
        if (!t_2.d(accentDeep, other.accentDeep)) {
            return false;
        }
        if (!t_2.d(accentInk, other.accentInk)) {
            return false;
        }
        if (!t_2.d(onAccent, other.onAccent)) {
            return false;
        }
        if (!t_2.d(tintAccent, other.tintAccent)) {
            return false;
        }
        if (!t_2.d(danger, other.danger)) {
            return false;
        }
        if (!t_2.d(tintDanger, other.tintDanger)) {
            return false;
        }
        if (!t_2.d(warning, other.warning)) {
            return false;
        }
        if (!t_2.d(warningInk, other.warningInk)) {
            return false;
        }
        if (!t_2.d(tintWarning, other.tintWarning)) {
            return false;
        }
        if (!t_2.d(success, other.success)) {
            return false;
        }
        if (!t_2.d(tintSuccess, other.tintSuccess)) {
            return false;
        }
        if (!t_2.d(bg, other.bg)) {
            return false;
        }
        if (!t_2.d(surface, other.surface)) {
            return false;
        }
        if (!t_2.d(sunken, other.sunken)) {
            return false;
        }
        if (!t_2.d(ink, other.ink)) {
            return false;
        }
        if (!t_2.d(ink2, other.ink2)) {
            return false;
        }
        if (!t_2.d(ink3, other.ink3)) {
            return false;
        }
        if (!t_2.d(line, other.line)) {
            return false;
        }
        if (!t_2.d(line2, other.line2)) {
            return false;
        }
        if (!t_2.d(bubbleMineTop, other.bubbleMineTop)) {
            return false;
        }
        if (!t_2.d(bubbleMineBottom, other.bubbleMineBottom)) {
            return false;
        }
        if (!t_2.d(bubbleMineInk, other.bubbleMineInk)) {
            return false;
        }
        if (!t_2.d(bubbleThem, other.bubbleThem)) {
            return false;
        }
        if (!t_2.d(bubbleThemInk, other.bubbleThemInk)) {
            return false;
        }
        if (!t_2.d(glass, other.glass)) {
            return false;
        }
        if (!t_2.d(shadow, other.shadow)) {
            return false;
        }
        return dark == other.dark;
    }

    @Override
    public final int hashCode() {
        // Each color is folded in, in declaration order, with multiplier 31. int overflow only
        // wraps, so no input throws. Every field compared in equals is included, so equal palettes
        // hash alike.
        int result = Long.hashCode(accent) * 31;
        result = v_2.d(result, 31, accentDeep);
        result = v_2.d(result, 31, accentInk);
        result = v_2.d(result, 31, onAccent);
        result = v_2.d(result, 31, tintAccent);
        result = v_2.d(result, 31, danger);
        result = v_2.d(result, 31, tintDanger);
        result = v_2.d(result, 31, warning);
        result = v_2.d(result, 31, warningInk);
        result = v_2.d(result, 31, tintWarning);
        result = v_2.d(result, 31, success);
        result = v_2.d(result, 31, tintSuccess);
        result = v_2.d(result, 31, bg);
        result = v_2.d(result, 31, surface);
        result = v_2.d(result, 31, sunken);
        result = v_2.d(result, 31, ink);
        result = v_2.d(result, 31, ink2);
        result = v_2.d(result, 31, ink3);
        result = v_2.d(result, 31, line);
        result = v_2.d(result, 31, line2);
        result = v_2.d(result, 31, bubbleMineTop);
        result = v_2.d(result, 31, bubbleMineBottom);
        result = v_2.d(result, 31, bubbleMineInk);
        result = v_2.d(result, 31, bubbleThem);
        result = v_2.d(result, 31, bubbleThemInk);
        result = v_2.d(result, 31, glass);
        result = v_2.d(result, 31, shadow);
        // dark is added last, with no further multiply by 31.
        return Boolean.hashCode(dark) + result;
    }

    @Override
    public final String toString() {
        // Writes every field as name=value in constructor order and ends with dark. A new field
        // needs its own pair here.
        StringBuilder builder = v.p_2.h("Palette(accent=", t_2.j(accent), ", accentDeep=", t_2.j(accentDeep), ", accentInk=");
        l2.l_2.v(builder, t_2.j(accentInk), ", onAccent=", t_2.j(onAccent), ", tintAccent=");
        l2.l_2.v(builder, t_2.j(tintAccent), ", danger=", t_2.j(danger), ", tintDanger=");
        l2.l_2.v(builder, t_2.j(tintDanger), ", warning=", t_2.j(warning), ", warningInk=");
        l2.l_2.v(builder, t_2.j(warningInk), ", tintWarning=", t_2.j(tintWarning), ", success=");
        l2.l_2.v(builder, t_2.j(success), ", tintSuccess=", t_2.j(tintSuccess), ", bg=");
        l2.l_2.v(builder, t_2.j(bg), ", surface=", t_2.j(surface), ", sunken=");
        l2.l_2.v(builder, t_2.j(sunken), ", ink=", t_2.j(ink), ", ink2=");
        l2.l_2.v(builder, t_2.j(ink2), ", ink3=", t_2.j(ink3), ", line=");
        l2.l_2.v(builder, t_2.j(line), ", line2=", t_2.j(line2), ", bubbleMineTop=");
        l2.l_2.v(builder, t_2.j(bubbleMineTop), ", bubbleMineBottom=", t_2.j(bubbleMineBottom), ", bubbleMineInk=");
        l2.l_2.v(builder, t_2.j(bubbleMineInk), ", bubbleThem=", t_2.j(bubbleThem), ", bubbleThemInk=");
        l2.l_2.v(builder, t_2.j(bubbleThemInk), ", glass=", t_2.j(glass), ", shadow=");
        return builder.append(t_2.j(shadow)).append(", dark=").append(dark).append(")").toString();
    }

}
