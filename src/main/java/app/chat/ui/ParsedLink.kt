package app.chat.ui

import android.net.Uri

/** A tapped link the app handles itself: [target] goes to `MainViewModel.openLink`. */
class ParsedLink(val target: Uri)

/**
 * The app's own deep links among tapped links: any scheme but the web's (and the pay SDK's
 * `yablokopay`, which MainActivity leaves alone too). Web links give null and open outside.
 */
fun parseLink(link: String): ParsedLink? {
    val uri = Uri.parse(link)
    val scheme = uri.scheme ?: return null
    return if (scheme == "http" || scheme == "https" || scheme == "yablokopay") null else ParsedLink(uri)
}
