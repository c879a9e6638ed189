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
