/** Compose text's LinkAnnotation (m_2), its Url (l_2) and Clickable (k) kinds under the obfuscated names app.ui.ActionRunner kind 2 reads: c the listener, a the url, d the listener's onClick. */
package t4

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

typealias m_2 = LinkAnnotation
typealias l_2 = LinkAnnotation.Url
typealias k = LinkAnnotation.Clickable

val LinkAnnotation.Url.c: LinkInteractionListener? get() = linkInteractionListener
val LinkAnnotation.Url.a: String get() = url
val LinkAnnotation.Clickable.c: LinkInteractionListener? get() = linkInteractionListener

fun LinkInteractionListener.d(link: LinkAnnotation) = onClick(link)

/** LinkAnnotation.styles and TextLinkStyles' style (a), focusedStyle (b), hoveredStyle (c), pressedStyle (d); SpanStyle.merge (c). */
fun LinkAnnotation.b(): androidx.compose.ui.text.TextLinkStyles? = styles
val androidx.compose.ui.text.TextLinkStyles.a: androidx.compose.ui.text.SpanStyle? get() = style
val androidx.compose.ui.text.TextLinkStyles.b: androidx.compose.ui.text.SpanStyle? get() = focusedStyle
val androidx.compose.ui.text.TextLinkStyles.c: androidx.compose.ui.text.SpanStyle? get() = hoveredStyle
val androidx.compose.ui.text.TextLinkStyles.d: androidx.compose.ui.text.SpanStyle? get() = pressedStyle
fun androidx.compose.ui.text.SpanStyle.c(other: androidx.compose.ui.text.SpanStyle?): androidx.compose.ui.text.SpanStyle = merge(other)
