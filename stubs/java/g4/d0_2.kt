/** Compose UI's LayoutCoordinates under the obfuscated name g4.d0_2; g4.m1_2 a composition local the foundation's nodes read (internal use, a plain declaration: app.ui.ActionRunner kind 16). */
package g4

typealias d0_2 = androidx.compose.ui.layout.LayoutCoordinates

object m1_2 {
    @JvmField val a: Any? = null
}
