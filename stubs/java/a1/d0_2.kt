/** Stand-in: the snapshot apply-observer handle androidx.lifecycle.p0_2's kind 10 builds; d disposes it. Only the runtime builds that kind. */
package a1

class d0_2(val kind: Int, val target: Any?) {
    fun d() {}
}
