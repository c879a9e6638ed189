/** Compose text-layout internals the Bidi body of app.api.ApiClient uses (no public counterpart). */
package u4

import android.text.Layout

/** Line lookup for an offset: upstream, an offset at the start of a line belongs to the line before. */
object g_2 {
    fun d(layout: Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}

/** One bidi run of a line: start, limit, right-to-left. */
class e_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)
