/**
 * foundation's KeyboardOptions under the made-up name app.ui.KeyboardOptions, made as b2.o1_2 makes
 * it (capitalization, keyboardType, imeAction, mask); mask bit 1 clear is autoCorrectEnabled = false,
 * the one value those calls pass for it.
 */
package app.ui

import androidx.compose.foundation.text.KeyboardOptions as FoundationKeyboardOptions

fun KeyboardOptions(capitalization: Int, keyboardType: Int, imeAction: Int, mask: Int): FoundationKeyboardOptions =
    b2.o1_2(capitalization, keyboardType, imeAction, mask).let { if (mask and 2 == 0) it.copy(autoCorrectEnabled = false) else it }
