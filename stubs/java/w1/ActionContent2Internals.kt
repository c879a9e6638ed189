/**
 * Compose foundation's lazy-list interval content and interval (internals, no public counterpart)
 * as app.chat.ui.ActionContent2 kind 2 (the list item provider's item, which only the library runs)
 * reads them: c the intervals, and an interval's item content. Plain declarations.
 */
package w1

import androidx.compose.runtime.internal.ComposableLambda

class ListIntervalContent(@JvmField val c: fj.h_2)

class f_2(@JvmField val c: ComposableLambda)
