/** Compose's two-axis velocity tracker (d and e the x and y trackers), internal to Compose UI; app.util2.Adapter's computeMaxVelocity reads it. A plain declaration. */
package d4

class b_2 {
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
}
