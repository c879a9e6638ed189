package dev.messenger.core

import kotlinx.serialization.Serializable

/**
 * Only text is required; missing goto, url, app and phone decode as null or false.
 */
@Serializable
data class StepButton(
    val text: String,
    val goto: String? = null,
    val url: String? = null,
    val app: String? = null,
    val phone: Boolean = false,
) {
    /** [goto] and [text] under the names the builder's step cards (StepContent) read them by. */
    val target: String? get() = goto
    val label: String get() = text
}
