/**
 * Compose foundation's LazyListIntervalContent (internal) under the made-up name lazy.ItemsProvider,
 * as app.chat.ui.StateUpdateAction kind 14 builds it from the list's content: a plain declaration,
 * as only Compose's own bodies run that kind.
 */
package lazy

@Suppress("UNUSED_PARAMETER")
class ItemsProvider(content: Function1<*, *>)
