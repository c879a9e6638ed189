/** An interface app.util2.Adapter implements whose e gives a packed value (a color producer's color, internal to Compose graphics): a plain declaration. */
package p3

interface u_2 {
    fun e(): Long
}
