/** Media3's TTML decoder internals (package-private in Media3) that the merged subtitle body of app.api.ApiClient reads. */
package d9

import java.util.TreeMap
import java.util.TreeSet

/** A TTML node: h its region id; d collects event times; g, i, h collect image regions, region texts and styles at a time. */
abstract class c_2 {
    abstract val h: String

    abstract fun d(times: TreeSet<Long>, includeChildren: Boolean)

    abstract fun g(timeUs: Long, regionId: String, out: List<Any?>)

    abstract fun i(timeUs: Long, descendsPNode: Boolean, regionId: String, out: TreeMap<Any?, Any?>)

    abstract fun h(timeUs: Long, styles: Map<*, *>, regions: Map<*, *>, regionId: String, out: TreeMap<Any?, Any?>)
}

/** A TTML region: b position, c line, d line type, e line anchor, f width, g height, h text size type, i text size, j vertical type. */
abstract class g_2 {
    abstract val b: Float
    abstract val c: Float
    abstract val d: Int
    abstract val e: Int
    abstract val f: Float
    abstract val g: Float
    abstract val h: Int
    abstract val i: Float
    abstract val j: Int
}

/** The span that marks text a TTML cue deletes. */
class a_2
