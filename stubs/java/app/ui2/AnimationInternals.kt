/**
 * Compose animation-core's vector and spring internals under the obfuscated names (package app.ui2)
 * app.util2.Adapter's spring kinds use: p_2 an AnimationVector (b its size, a a component), z_2 a
 * float spec, a0_2 and r1 spring specs, u1_2 a vectorized spec (j end velocity, c duration, f value
 * and u velocity at a time, a whether it is infinite), s1_2 the springs' holder. Plain declarations.
 */
package app.ui2

abstract class p_2 {
    abstract fun b(): Int
    abstract fun a(index: Int): Float
}

interface z_2

class a0_2(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float) : z_2

class r1(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float) : z_2

object s1_2 {
    @JvmField val a: Any? = null
}

interface u1_2 {
    fun j(initial: p_2, target: p_2, initialVelocity: p_2): p_2
    fun c(initial: p_2, target: p_2, initialVelocity: p_2): Long
    fun f(playTimeNanos: Long, initial: p_2, target: p_2, initialVelocity: p_2): p_2
    fun u(playTimeNanos: Long, initial: p_2, target: p_2, initialVelocity: p_2): p_2
    fun a(): Boolean
}
