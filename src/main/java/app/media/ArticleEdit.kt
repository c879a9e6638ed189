package app.media

import dev.messenger.core.Article

/** What's currently open in the article editor. */
data class ArticleEdit(val chatId: Long, val existing: Article? = null, val replyTo: Long? = null) {
    /** The message the article answers, as BackgroundTask.saveArticleTask hands it on. */
    val messageId: Long? get() = replyTo
}
