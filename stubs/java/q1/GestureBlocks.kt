/** Stand-in: the Compose foundation gesture block androidx.lifecycle.p0_2's kind 8 builds; only the library builds that kind. */
package q1

class c0_2(val scope: Any?, val owner: Any?, val state: Any?, val node: q1_2, val completion: Any?, val kind: Int)
