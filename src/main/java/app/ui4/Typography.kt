/*
 * Holds fifteen text styles that default to TypographyTokens entries, plus fifteen emphasized
 * styles copied from the matching base style at construction and not settable on their own.
 * equals, hashCode and toString are written out by hand over all thirty fields in one fixed order,
 * base styles first. Because each emphasized field mirrors its base, two instances built from
 * equal base styles compare equal as long as p0_2's own equals agrees. ComposeLambda's kind 1
 * reads bodyLarge from a captured instance.
 */
package app.ui4

import q2.TypographyTokens
import app.text.p0_2

/**
 * Text styles of the type scale. Each emphasized style starts out equal to
 * its base style.
 */
class Typography(
    val displayLarge: p0_2 = TypographyTokens.d,
    val displayMedium: p0_2 = TypographyTokens.e,
    val displaySmall: p0_2 = TypographyTokens.f,
    val headlineLarge: p0_2 = TypographyTokens.g,
    val headlineMedium: p0_2 = TypographyTokens.h,
    val headlineSmall: p0_2 = TypographyTokens.i,
    val titleLarge: p0_2 = TypographyTokens.m,
    val titleMedium: p0_2 = TypographyTokens.n,
    val titleSmall: p0_2 = TypographyTokens.o,
    val bodyLarge: p0_2 = TypographyTokens.a,
    val bodyMedium: p0_2 = TypographyTokens.b,
    val bodySmall: p0_2 = TypographyTokens.c,
    val labelLarge: p0_2 = TypographyTokens.j,
    val labelMedium: p0_2 = TypographyTokens.k,
    val labelSmall: p0_2 = TypographyTokens.l,
) {
    /**
     * Each emphasized field is assigned once from the constructor parameter of the same base name,
     * so it holds the same object; passing a custom displayLarge changes displayLargeEmphasized
     * too, and no parameter can set them apart.
     */
    val displayLargeEmphasized: p0_2 = displayLarge
    val displayMediumEmphasized: p0_2 = displayMedium
    val displaySmallEmphasized: p0_2 = displaySmall
    val headlineLargeEmphasized: p0_2 = headlineLarge
    val headlineMediumEmphasized: p0_2 = headlineMedium
    val headlineSmallEmphasized: p0_2 = headlineSmall
    val titleLargeEmphasized: p0_2 = titleLarge
    val titleMediumEmphasized: p0_2 = titleMedium
    val titleSmallEmphasized: p0_2 = titleSmall
    /**
     * bodyLargeEmphasized therefore defaults to TypographyTokens.a like bodyLarge; the base
     * defaults are not in letter order, since body styles take a to c, display d to f, headline g
     * to i, label j to l and title m to o.
     */
    val bodyLargeEmphasized: p0_2 = bodyLarge
    val bodyMediumEmphasized: p0_2 = bodyMedium
    val bodySmallEmphasized: p0_2 = bodySmall
    val labelLargeEmphasized: p0_2 = labelLarge
    val labelMediumEmphasized: p0_2 = labelMedium
    val labelSmallEmphasized: p0_2 = labelSmall

    /**
     * Compares field by field with !=, so p0_2's equals decides, in declaration order and returns
     * false at the first mismatch; given a consistent p0_2 equals, an emphasized check cannot fail
     * once the base checks have passed, because it compares the same pair of objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // null and every non-Typography value return false here; Kotlin classes are final unless
        // opened, so no subclass reaches the field checks.
        if (other !is Typography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium != other.displayMedium) return false
        if (displaySmall != other.displaySmall) return false
        if (headlineLarge != other.headlineLarge) return false
        if (headlineMedium != other.headlineMedium) return false
        if (headlineSmall != other.headlineSmall) return false
        if (titleLarge != other.titleLarge) return false
        if (titleMedium != other.titleMedium) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (bodySmall != other.bodySmall) return false
        if (labelLarge != other.labelLarge) return false
        if (labelMedium != other.labelMedium) return false
        if (labelSmall != other.labelSmall) return false
        // These fifteen checks follow the same display, headline, title, body, label order as the
        // base checks.
        if (displayLargeEmphasized != other.displayLargeEmphasized) return false
        if (displayMediumEmphasized != other.displayMediumEmphasized) return false
        if (displaySmallEmphasized != other.displaySmallEmphasized) return false
        if (headlineLargeEmphasized != other.headlineLargeEmphasized) return false
        if (headlineMediumEmphasized != other.headlineMediumEmphasized) return false
        if (headlineSmallEmphasized != other.headlineSmallEmphasized) return false
        if (titleLargeEmphasized != other.titleLargeEmphasized) return false
        if (titleMediumEmphasized != other.titleMediumEmphasized) return false
        if (titleSmallEmphasized != other.titleSmallEmphasized) return false
        if (bodyLargeEmphasized != other.bodyLargeEmphasized) return false
        if (bodyMediumEmphasized != other.bodyMediumEmphasized) return false
        if (bodySmallEmphasized != other.bodySmallEmphasized) return false
        if (labelLargeEmphasized != other.labelLargeEmphasized) return false
        if (labelMediumEmphasized != other.labelMediumEmphasized) return false
        if (labelSmallEmphasized != other.labelSmallEmphasized) return false
        return true
    }

    /**
     * Starts from displayLarge's hash and, for each further field in equals order, multiplies by
     * 31 and adds the next hash, wrapping on Int overflow; with two fields hashing 1 and 2 the
     * result would be 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + headlineLarge.hashCode()
        result = 31 * result + headlineMedium.hashCode()
        result = 31 * result + headlineSmall.hashCode()
        result = 31 * result + titleLarge.hashCode()
        result = 31 * result + titleMedium.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + bodySmall.hashCode()
        result = 31 * result + labelLarge.hashCode()
        result = 31 * result + labelMedium.hashCode()
        result = 31 * result + labelSmall.hashCode()
        // The last fifteen steps add the same hashes as the first fifteen, because each emphasized
        // field is its base object; equal instances still hash equally since every field read here
        // is also compared in equals.
        result = 31 * result + displayLargeEmphasized.hashCode()
        result = 31 * result + displayMediumEmphasized.hashCode()
        result = 31 * result + displaySmallEmphasized.hashCode()
        result = 31 * result + headlineLargeEmphasized.hashCode()
        result = 31 * result + headlineMediumEmphasized.hashCode()
        result = 31 * result + headlineSmallEmphasized.hashCode()
        result = 31 * result + titleLargeEmphasized.hashCode()
        result = 31 * result + titleMediumEmphasized.hashCode()
        result = 31 * result + titleSmallEmphasized.hashCode()
        result = 31 * result + bodyLargeEmphasized.hashCode()
        result = 31 * result + bodyMediumEmphasized.hashCode()
        result = 31 * result + bodySmallEmphasized.hashCode()
        result = 31 * result + labelLargeEmphasized.hashCode()
        result = 31 * result + labelMediumEmphasized.hashCode()
        result = 31 * result + labelSmallEmphasized.hashCode()
        return result
    }

    /**
     * Concatenates all thirty fields, each rendered by p0_2's toString, as name=value pairs in the
     * same order as equals, wrapped in Typography( and ).
     */
    override fun toString(): String {
        return "Typography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium +
            ",displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge +
            ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall +
            ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium +
            ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium +
            ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium +
            ", labelSmall=" + labelSmall + ", displayLargeEmphasized=" + displayLargeEmphasized +
            ", displayMediumEmphasized=" + displayMediumEmphasized +
            ", displaySmallEmphasized=" + displaySmallEmphasized +
            ", headlineLargeEmphasized=" + headlineLargeEmphasized +
            ", headlineMediumEmphasized=" + headlineMediumEmphasized +
            ", headlineSmallEmphasized=" + headlineSmallEmphasized +
            ", titleLargeEmphasized=" + titleLargeEmphasized +
            ", titleMediumEmphasized=" + titleMediumEmphasized +
            ", titleSmallEmphasized=" + titleSmallEmphasized +
            ", bodyLargeEmphasized=" + bodyLargeEmphasized +
            ", bodyMediumEmphasized=" + bodyMediumEmphasized +
            ", bodySmallEmphasized=" + bodySmallEmphasized +
            ", labelLargeEmphasized=" + labelLargeEmphasized +
            ", labelMediumEmphasized=" + labelMediumEmphasized +
            ", labelSmallEmphasized=" + labelSmallEmphasized + ")"
    }
}
