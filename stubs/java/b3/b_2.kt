/** Stand-in: Compose runtime's internal end-of-chain marker of its persistent ordered set (androidx.lifecycle.p0_2 kind 10). */
package b3

object b_2 {
    @JvmField val a: Any = Any()
}
