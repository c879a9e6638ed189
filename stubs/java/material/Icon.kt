/** material3 Icon called as the decompiled code calls it: a plain function taking the composer (through o2.m0_2.b). */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@Suppress("FunctionName")
fun Icon(image: Any, contentDescription: String?, modifier: Modifier, tint: Any, composer: Composer, changed: Int) =
    o2.m0_2.b(image, contentDescription, modifier, tint, composer, changed)
