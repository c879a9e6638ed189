/** Compose FontVariation.Setting under the obfuscated name x4.p_2: a is axisName, b its value without a density. */
package x4

import androidx.compose.ui.text.font.FontVariation

typealias p_2 = FontVariation.Setting

fun FontVariation.Setting.a(): String = axisName
fun FontVariation.Setting.b(): Float = toVariationValue(null)
