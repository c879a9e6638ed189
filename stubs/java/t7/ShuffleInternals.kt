/** Media3's media source and default shuffle order under the obfuscated names (package t7) app.core.PlayerBase uses; the order's fields are private there: plain declarations with the members called. */
package t7

import java.util.Random

/** A media source. */
interface a_2

/** The default shuffle order: b the shuffled indices, a the random source; a(count) inserts count new items at the front. */
class z0_2(@JvmField val b: IntArray, @JvmField val a: Random) {
    fun a(insertionCount: Int): z0_2 = throw UnsupportedOperationException("Media3 player internal")
}
