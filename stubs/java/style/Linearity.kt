/** TextMotion.Linearity (internal to compose-ui-text) under the made-up name style.Linearity; app.text.AnnotatedTextSaver's kind 25 saves it. */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package style

import androidx.compose.ui.text.style.TextMotion

internal typealias Linearity = androidx.compose.ui.text.style.TextMotion.Linearity
