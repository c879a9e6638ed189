/*
 * Sends its url to the callback when a Compose link annotation is clicked, and sends the url,
 * callback and target to q03.a from a.
 */
package app.level

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import yads.q03
import yads.sf4
import yads.tn5

internal class LinkAction(private val url: String, private val onClick: (String) -> Unit) :
    LinkInteractionListener, sf4 {

    constructor(onClick: (String) -> Unit, url: String) : this(url, onClick)

    override fun onClick(link: LinkAnnotation) {
        onClick.invoke(url)
    }

    override fun a(target: tn5) {
        q03.a(url, onClick, target)
    }
}
