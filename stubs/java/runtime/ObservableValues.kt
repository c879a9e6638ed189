/** Compose runtime's State and MutableState, Compose UI's Density and the packed-int comparison, under the made-up names app.payment.DispatchLambda2 kinds 5 and 11 use. */
package runtime

typealias ObservableValue = androidx.compose.runtime.State<Any?>
typealias MutableObservableValue = androidx.compose.runtime.MutableState<Any?>
typealias DensityValue = androidx.compose.ui.unit.Density

object PackedInts {
    fun isEqual(a: Long, b: Long): Boolean = a == b
}
