package channels

import app.chat.ui.Link

/**
 * [text] with the invite [link]'s address replaced by what [cachedPreview] already holds for the
 * link's invite code (the chat it opens); unchanged while no preview is cached, so the text is never
 * held back waiting for one to load.
 */
fun replaceInviteLinks(text: String, cachedPreview: (String) -> String?, link: Link): String {
    val url = link.url ?: return text
    val preview = cachedPreview(link.code) ?: return text
    return text.replace(url, preview)
}
