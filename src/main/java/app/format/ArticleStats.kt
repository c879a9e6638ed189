package app.format

import dev.messenger.core.Article
import util.readingMinutes

/** An article's figures as the article header (BotScreenLambda kind 2) shows them. */
object ArticleStats {
    /** Minutes to read: [readingMinutes], as the article editor shows them. */
    @JvmStatic fun readTime(article: Article): Int = readingMinutes(article)
}
