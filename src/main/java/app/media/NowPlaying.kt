package app.media

/** The item currently playing; [key] identifies it. */
data class NowPlaying(val kind: String, val title: String, val chatId: Long, val key: String)
