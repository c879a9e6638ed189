/** Stand-in: types androidx.lifecycle.p0_2 kind 1 only passes on (Compose foundation text-field internals), and the OffsetMapping member its kind 2 calls. */
package y4

interface z_2 {
    /** app.ui.LambdaDispatcher2 kind 0: the platform service (a) and the current session (b). */
    val a: PlatformTextInput
    val b: java.util.concurrent.atomic.AtomicReference<Any?>
}
interface l_2

/** OffsetMapping.originalToTransformed. */
fun androidx.compose.ui.text.input.OffsetMapping.w(offset: Int): Int = originalToTransformed(offset)
