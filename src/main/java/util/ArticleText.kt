package util

import dev.messenger.core.Article
import kotlinx.serialization.json.Json

/** The app's shared Json (SharedStateHolder's), which the article editor keeps its drafts in. */
val json: Json get() = app.model.SharedStateHolder.sharedState

/** The characters a reader reads: the title, each block's text, list items, captions and table cells. */
fun charCount(article: Article): Int =
    article.title.length + article.blocks.sumOf { b ->
        b.text.length + b.items.sumOf { it.length } + b.caption.length + b.rows.sumOf { r -> r.sumOf { it.length } }
    }

/** Minutes to read [article] at about 1000 characters a minute, at least one. */
fun readingMinutes(article: Article): Int = maxOf(1, (charCount(article) + 999) / 1000)
