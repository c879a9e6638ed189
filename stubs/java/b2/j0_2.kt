/** Stand-in: the recomposer's snapshot apply observer (androidx.lifecycle.p0_2 kind 10); only the runtime builds it. */
package b2

class j0_2(val kind: Int, val target: Any?)
