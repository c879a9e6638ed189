/** A disk cache's journal-error flag (a disk LRU cache's private state, no public counterpart), which app.ui.LambdaAdapter kind 7 sets: a plain declaration. */
package cache

class JournalCache {
    @JvmField var hasJournalErrors: Boolean = false
}
