/** Compose's PasswordVisualTransformation under the made-up name transform.PasswordMask. */
package transform

typealias PasswordMask = androidx.compose.ui.text.input.PasswordVisualTransformation
