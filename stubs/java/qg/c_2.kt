/** Stand-in: the recomposer's run block (androidx.lifecycle.p0_2 kind 10); only the runtime builds it. */
package qg

class c_2(val a: Any?, val b: Any?, val completion: Any?, val kind: Int)

/** A type androidx.lifecycle.p0_2's kind 14 only passes on, not identified; no member is called. */
interface i_2
