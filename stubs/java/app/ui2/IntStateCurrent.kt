/** MutableIntState's value under the obfuscated accessor name the decompiled code calls. */
package app.ui2

import androidx.compose.runtime.MutableIntState

fun MutableIntState.current(): Int = intValue
