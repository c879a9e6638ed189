/** A Compose foundation internal callback (density and a size state) app.ui.UiContentLambda kind 2 remembers; only the library builds that kind. Plain declaration. */
package m2

@Suppress("UNUSED_PARAMETER")
class c1_2(density: androidx.compose.ui.unit.Density, size: androidx.compose.runtime.MutableState<Any?>, kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = throw UnsupportedOperationException("Compose foundation internal")
}
