/**
 * Compose foundation-layout internals (no public counterpart) that app.media.MultiLambda's kinds 7
 * to 10 read: the offset and padding modifier nodes' fields (q, r the offsets or offset function,
 * s and u whether they follow the layout direction) and the window-insets holder that counts the
 * views reading it. Only the library builds those kinds: plain declarations.
 */
package u1

import android.view.View

/** The dp offset node: q x, r y, s rtl-aware. */
abstract class f1_2 {
    abstract val q: Float
    abstract val r: Float
    abstract val s: Boolean
}

/** The pixel offset node: q the offset function (of the density, giving an IntOffset), r rtl-aware. */
abstract class h1_2 {
    abstract val q: (Any?) -> Any?
    abstract val r: Boolean
}

/** The padding-like node placed by kind 9: q x, r y, u rtl-aware. */
abstract class j1_2 {
    abstract val q: Float
    abstract val r: Float
    abstract val u: Boolean
}

/** The window-insets holder: a counts a view that reads it, b lets it go. */
abstract class f2_2 {
    abstract fun a(view: View)
    abstract fun b(view: View)
}
