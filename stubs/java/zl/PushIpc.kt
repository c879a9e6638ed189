/**
 * The VK push SDK's IPC clients to the push host app (the test client factory, the build config,
 * the client's component), reached by app.sync.ArbiterFallbackTask's kinds 2 to 8. No push host app
 * runs here and the SDK is not served by any registry: plain declarations with the members called.
 */
package zl

class Component(val a: Holder) {
    class Holder(val a: Any?)
}

object i_2 {
    val a: Any? = null

    fun a(): Component = Component(Component.Holder(null))
}

object h_2 {
    val f: Lazy<Any?> = lazy { null }

    fun c(): Any? = null
}
