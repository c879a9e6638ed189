/*
 * Text-change handler that cleans an input and writes it to valueState, with kind choosing the
 * rule. The string kinds also reset errorState to null, so a shown error clears as soon as the
 * user edits. Kind 5 stores a BotInfo and puts its userId in the second state, and kind 7 toggles
 * a zoom value instead of filtering text.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import dev.messenger.core.BotInfo
import java.util.Locale

@Suppress("UNCHECKED_CAST")
class InputFilterLambda(
    val valueState: MutableState<*>,
    val errorState: MutableState<*>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        val value = valueState as MutableState<Any?>
        val error = errorState as MutableState<Any?>
        when (kind) {
            0 -> {
                // Limits count UTF-16 chars: kinds 0, 2 and 11 keep 64, kind 6 keeps 40, kinds 4,
                // 8 and 9 keep 128, and kind 10 keeps the whole string.
                value.value = (arg as String).take(64)
                error.value = null
            }
            1 -> {
                val builder = StringBuilder()
                for (ch in arg as String) {
                    if (Character.isDigit(ch)) {
                        builder.append(ch)
                    }
                }
                val digits = builder.toString()
                // An 11-digit number starting with 7 or 8 loses its leading digit.
                value.value = (if (digits.length == 11 && (digits[0] == '7' || digits[0] == '8')) digits.drop(1) else digits).take(10)
                error.value = null
            }
            2 -> {
                value.value = (arg as String).take(64)
                error.value = null
            }
            3 -> {
                val builder = StringBuilder()
                for (ch in arg as String) {
                    // isLetterOrDigit accepts letters from any script, so non-Latin letters pass
                    // here; the result is capped at 32 chars.
                    if (Character.isLetterOrDigit(ch) || ch == '_') {
                        builder.append(ch)
                    }
                }
                value.value = builder.toString().take(32)
                error.value = null
            }
            4 -> {
                value.value = (arg as String).take(128)
                error.value = null
            }
            5 -> {
                val info = arg as BotInfo
                value.value = info
                error.value = info.userId
            }
            6 -> {
                value.value = (arg as String).take(40)
                error.value = null
            }
            7 -> {
                // Toggles between the normal and the zoomed-in scale.
                if ((value.value as Number).toFloat() > 1.0f) {
                    value.value = 1.0f
                    // Zooming out also puts the offset back at zero, while zooming in leaves the
                    // offset as it is.
                    error.value = Offset.Zero
                } else {
                    value.value = 2.5f
                }
            }
            8 -> {
                value.value = (arg as String).take(128)
                error.value = null
            }
            9 -> {
                value.value = (arg as String).take(128)
                error.value = null
            }
            10 -> {
                value.value = arg as String
                error.value = null
            }
            11 -> {
                value.value = (arg as String).take(64)
                error.value = null
            }
            else -> {
                val lower = (arg as String).lowercase(Locale.ROOT)
                val builder = StringBuilder()
                for (ch in lower) {
                    // && binds tighter than ||, so a char passes when it is an ASCII letter or
                    // digit, or an underscore. Because lowercasing comes first, "Bot_Name 1"
                    // becomes "bot_name1".
                    if (Character.isLetterOrDigit(ch) && ch < '\u0080' || ch == '_') {
                        builder.append(ch)
                    }
                }
                value.value = builder.toString().take(40)
                error.value = null
            }
        }
    }
}
