/** Stand-in: a library value androidx.lifecycle.p0_2's kind 7 adds to its list; only the library builds that kind. */
package n6

class d_2(val a: Int, val b: Any?, val mask: Int)
