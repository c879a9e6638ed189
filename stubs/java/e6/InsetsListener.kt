/** WindowInsetsCompat as app.util2.Adapter's and app.core.MultiCallback's insets kinds read it (a, b and c three of the insets' values; a its implementation, v1_2, whose g and h read insets by type), under obfuscated names: plain declarations. */
package e6

abstract class a2_2 {
    /** Its implementation, whose g and h read insets by type mask. */
    abstract val a: v1_2
    abstract fun a(): Int
    abstract fun b(): Int
    abstract fun c(): Int
}

abstract class v1_2 {
    abstract fun g(typeMask: Int): Any?
    abstract fun h(typeMask: Int): Any?
}
