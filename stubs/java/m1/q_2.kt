/** The per-component specs of a vectorized animation (Animations, internal to animation-core) under the obfuscated name m1.q_2: get gives the index's spec. A plain declaration. */
package m1

interface q_2<V> {
    fun get(index: Int): app.ui2.z_2
}
