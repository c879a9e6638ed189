/** The draw transform's translate (z) and rotate (x) app.ui.LambdaDispatcher2 kind 15 calls on o7.y_2, a Compose ui internal: plain declarations. */
package o7

@Suppress("UNUSED_PARAMETER")
fun y_2.z(dx: Float, dy: Float): Unit = throw UnsupportedOperationException("Compose ui internal")

@Suppress("UNUSED_PARAMETER")
fun y_2.x(pivot: Long, degrees: Float): Unit = throw UnsupportedOperationException("Compose ui internal")
