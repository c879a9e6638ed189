/** Stand-ins for a library registry the bodies only construct, and a target registered with it (no public counterpart). */
package registry

class Registry(val kind: Int)

/** A default registry app.core2.MultiTypeHolder kind 8 touches, from a library not identified: a plain declaration. */
object Registries {
    val DEFAULT: Any? = null
}

/** A target registered with a library registry not identified, unregistered when the effect that registered it leaves (app.ui.LambdaAdapter kind 11): a plain declaration. */
fun interface RegisteredTarget {
    fun unregister()
}

/** activity's ActivityResultRegistry under the made-up name registry.ResultRegistry (app.ui.DispatchLambda kind 1). */
typealias ResultRegistry = androidx.activity.result.ActivityResultRegistry
