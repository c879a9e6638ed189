/** foundation's KeyboardActions under the name app.ui.KeyboardActionHandler gives it (its own package). */
package app.ui

typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions
