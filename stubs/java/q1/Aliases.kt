/** Compose foundation gesture classes under the obfuscated names (package q1) the decompiled code uses. */
package q1

typealias n1_2 = androidx.compose.foundation.gestures.Orientation
