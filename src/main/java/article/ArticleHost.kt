package article

import dev.messenger.core.Article

/** Takes an article that has something to show (app.ui.BranchingCollector drops blank ones), under the [ArticleContext.key] it was collected for. */
interface ArticleHost {
    fun handleArticle(key: String, article: Article)
}

/** The key an article flow is collected under. */
class ArticleContext(@JvmField val key: String)
