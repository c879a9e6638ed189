/*
 * Wraps a binding name string without validating it, unlike AppName.
 */
package app.payment

internal data class SbpBindingName(
    val value: String,
)
