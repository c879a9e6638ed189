/**
 * Compose foundation's LazyGridIntervalContent (internal) under the made-up name grid.ItemsSource,
 * as app.chat.ui.StateUpdateAction kind 15 builds it from the grid's content: a plain declaration,
 * as only Compose's own bodies run that kind.
 */
package grid

@Suppress("UNUSED_PARAMETER")
class ItemsSource(content: Function1<*, *>)
