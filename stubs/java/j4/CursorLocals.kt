/**
 * Compose's window focus holder (WindowInfoImpl, internal) under its obfuscated name j4.x1_2: a
 * plain declaration for the cursor modifier's body that BotScreenLambda kind 0 holds, which only
 * the library runs (its own compiled copy).
 */
package j4

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

class x1_2 {
    /** Whether the window has focus. */
    val b: State<Any?> = mutableStateOf(false)
}
