package chats

/** The invite previews already loaded, by invite code, that a message's invite links are shown with. */
class ChatStore(private val previews: Map<String, String>) {
    /** The cached preview of [code]; null while none is loaded (nothing is fetched here). */
    fun cachedPreview(code: String): String? = previews[code]
}
