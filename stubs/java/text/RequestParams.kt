/**
 * Compose's TextFieldValue under the made-up name text.RequestParams that app.ui.EditHistory keeps
 * on its undo stack; content is its annotatedString.
 */
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

typealias RequestParams = TextFieldValue

val TextFieldValue.content: AnnotatedString get() = annotatedString
