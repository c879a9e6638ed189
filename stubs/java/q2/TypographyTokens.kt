/** material3's TypographyTokens (internal) under its obfuscated name: the default type scale, as the public Typography() holds it. */
package q2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

object TypographyTokens {
    private val scale = Typography()
    @JvmField val a: TextStyle = scale.bodyLarge
    @JvmField val b: TextStyle = scale.bodyMedium
    @JvmField val c: TextStyle = scale.bodySmall
    @JvmField val d: TextStyle = scale.displayLarge
    @JvmField val e: TextStyle = scale.displayMedium
    @JvmField val f: TextStyle = scale.displaySmall
    @JvmField val g: TextStyle = scale.headlineLarge
    @JvmField val h: TextStyle = scale.headlineMedium
    @JvmField val i: TextStyle = scale.headlineSmall
    @JvmField val j: TextStyle = scale.labelLarge
    @JvmField val k: TextStyle = scale.labelMedium
    @JvmField val l: TextStyle = scale.labelSmall
    @JvmField val m: TextStyle = scale.titleLarge
    @JvmField val n: TextStyle = scale.titleMedium
    @JvmField val o: TextStyle = scale.titleSmall
}
