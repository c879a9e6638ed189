/**
 * Compose foundation's text field cursor internals under the obfuscated names BotScreenLambda
 * kind 0 imports from app.ui: the legacy field state (p1_2, the tree's ScreenState2), the cursor's blink effect (d2_2) and
 * its draw lambda (c2_2). Plain declarations for that body, which only the library runs (its own
 * compiled copy), and KeyboardOptions' constructor as decompiled Kotlin calls it (o1_2).
 */
package app.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope

/**
 * LegacyTextFieldState (internal) under its obfuscated name: the tree's ScreenState2, the same
 * state; b is hasFocus, s and t the selection- and cursor-handle flags (app.ui.DispatchFunction2 kind 1).
 */
typealias p1_2 = ScreenState2

fun ScreenState2.b(): Boolean = hasFocus.value
val ScreenState2.s: androidx.compose.runtime.State<Any?> get() = selectionShown
val ScreenState2.t: androidx.compose.runtime.State<Any?> get() = cursorShown

/** The cursor's blink effect (a suspend lambda of the cursor modifier, internal). */
@Suppress("UNUSED_PARAMETER")
class d2_2(state: k2.g_2?, completion: Any?, label: Int) : suspend (CoroutineScope) -> Unit {
    /** The same class over a one-argument block, as app.ui.ActionRunner kind 13 (run only by the library) starts it. */
    constructor(block: (Any?) -> Any?, completion: Any?) : this(null, completion, 0)

    override suspend fun invoke(scope: CoroutineScope): Unit = throw UnsupportedOperationException("Compose foundation internal")
}

/** The cursor's draw lambda (drawWithContent's block, internal). */
@Suppress("UNUSED_PARAMETER")
class c2_2(state: k2.g_2, mapping: OffsetMapping, value: TextFieldValue, field: p1_2, brush: SolidColor, label: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?): Unit = throw UnsupportedOperationException("Compose foundation internal")
}

/**
 * KeyboardOptions(capitalization, keyboardType, imeAction) with the default mask: only the keyboard
 * type is read, by its value (3 Number, as the captcha's minutes field asks for).
 */
@Suppress("UNUSED_PARAMETER")
fun o1_2(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions = KeyboardOptions(
    keyboardType = when (keyboardType) {
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    },
)
