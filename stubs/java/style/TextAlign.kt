/** TextAlign from its value (e5.k) under the made-up name style.TextAlign; the real constructor is internal. */
package style

fun TextAlign(value: Int): androidx.compose.ui.text.style.TextAlign = e5.k(value)
