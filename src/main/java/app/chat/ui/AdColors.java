/*
 * Immutable holder for five colour ints: surface, ink, ink3, accent and onAccent. They are exposed
 * both as public fields and through the ad card getters. equals and hashCode both cover all five
 * fields, so two instances with the same colours match as map keys. toString builds
 * "AdColors(surface=…, ink=…, ink3=…, accent=…, onAccent=…)" through three shared builder helpers.
 */
package app.chat.ui;

import app.outline.Outlines;
import app.strings.StringOutlines;
import app.text.TextOutlines;

public final class AdColors {
    public final int surface;
    public final int ink;
    public final int ink3;
    public final int accent;
    public final int onAccent;

    public AdColors(int surface, int ink, int ink3, int accent, int onAccent) {
        this.surface = surface;
        this.ink = ink;
        this.ink3 = ink3;
        this.accent = accent;
        this.onAccent = onAccent;
    }

    // The ad card's names for the five colours (MultiLambda kind 16 paints a card with them).
    public final int getBackgroundColor() { return surface; }
    public final int getTextColor() { return ink; }
    public final int getSecondaryTextColor() { return ink3; }
    public final int getButtonColor() { return accent; }
    public final int getButtonTextColor() { return onAccent; }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdColors)) {
            return false;
        }
        // Fields are compared in declaration order and the first mismatch returns false; the
        // instanceof test already rejects null and other types.
        AdColors adColors = (AdColors) obj;
        if (this.surface != adColors.surface) {
            return false;
        }
        if (this.ink != adColors.ink) {
            return false;
        }
        if (this.ink3 != adColors.ink3) {
            return false;
        }
        if (this.accent != adColors.accent) {
            return false;
        }
        return this.onAccent == adColors.onAccent;
    }

    @Override
    public final int hashCode() {
        // The hash starts from surface times 31. It then feeds ink, ink3 and accent, each with the
        // running value and 31, through Outlines.hashStep, and adds onAccent last with no
        // multiplier, so every field that equals compares also shapes the hash.
        int hashCode = Integer.hashCode(this.surface) * 31;
        int withInk = Outlines.hashStep(this.ink, hashCode, 31);
        int withInk3 = Outlines.hashStep(this.ink3, withInk, 31);
        int withAccent = Outlines.hashStep(this.accent, withInk3, 31);
        return Integer.hashCode(this.onAccent) + withAccent;
    }

    @Override
    public final String toString() {
        // Labels and values must stay paired in this order: the first helper takes surface and ink
        // with three labels, the next appends ink3 and accent, and the last adds onAccent and the
        // closing parenthesis.
        StringBuilder builder = TextOutlines.startBuilder(this.surface, this.ink, "AdColors(surface=", ", ink=", ", ink3=");
        Outlines.appendTwo(builder, this.ink3, ", accent=", this.accent, ", onAccent=");
        return StringOutlines.finishBuilder(builder, this.onAccent, ")");
    }
}
