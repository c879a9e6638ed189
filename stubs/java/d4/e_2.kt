/** Stand-in: Compose's velocity tracker along one axis (androidx.lifecycle.p0_2 kind 9, a drag's changes); a adds a point. Only the library builds that kind. */
package d4

abstract class e_2 {
    abstract fun a(time: Long, position: Float)

    /** The velocity, capped at the given maximum (app.util2.Adapter's computeMaxVelocity). */
    abstract fun b(maximumVelocity: Float): Float
}
