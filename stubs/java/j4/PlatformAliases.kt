/**
 * Compose UI's clipboard and software keyboard under the obfuscated names (package j4) that
 * app.dispatch.ActionDispatcher uses: c1_2 and h_2 the ClipboardManager (b sets its text), j2_2 and
 * l1_2 the SoftwareKeyboardController (a shows, b hides).
 */
package j4

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString

typealias c1_2 = ClipboardManager

typealias h_2 = ClipboardManager

typealias j2_2 = SoftwareKeyboardController

typealias l1_2 = SoftwareKeyboardController

fun ClipboardManager.b(text: AnnotatedString) = setText(text)

fun SoftwareKeyboardController.a() = show()

fun SoftwareKeyboardController.b() = hide()
