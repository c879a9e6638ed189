/** Compose's DelegatingNode under the obfuscated name i4.k, as a plain declaration beside i3.p_2: r is its first delegate (internal to Compose UI). */
package i4

abstract class k : i3.p_2() {
    @JvmField var r: i3.p_2? = null
}
