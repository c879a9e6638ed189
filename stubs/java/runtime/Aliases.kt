/** Compose runtime 1.9.4 classes under their real names in the made-up package runtime the decompiled code uses. */
package runtime

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias State<T> = androidx.compose.runtime.State<T>
/** ComposerImpl is internal to the runtime; the code only reaches it through Composer members. */
typealias ComposerImpl = androidx.compose.runtime.Composer
/** The composer under the name app.ui.TextLayoutUtils takes it by. */
typealias ComposeContext = androidx.compose.runtime.Composer
/** A static composition local (TextLayoutUtils keeps one and builds it from its default). */
typealias StaticLocal = androidx.compose.runtime.ProvidableCompositionLocal<*>
fun StaticLocal(defaultFactory: () -> Any?): androidx.compose.runtime.ProvidableCompositionLocal<Any?> =
    androidx.compose.runtime.staticCompositionLocalOf(defaultFactory)
/** A snapshot state object (mutableStateOf) as app.ui4.ContentSwitchLambda holds one. */
typealias SnapshotState = androidx.compose.runtime.MutableState<Any?>
/** The composer's sentinel values (Composer.Empty, "nothing remembered yet"). */
typealias ComposerSentinels = androidx.compose.runtime.Composer.Companion
/** A snapshot state as app.ui.DispatchLambda's bodies read and write it (mutableStateOf). */
typealias ValueState = androidx.compose.runtime.MutableState<Any?>
