/**
 * Compose text-input internals app.ui.LambdaDispatcher2 kind 0 names (run only by the library): the
 * platform input service (a starts input) and the session it opens (c0_2). Plain declarations.
 */
package y4

abstract class PlatformTextInput {
    abstract fun a(value: y_2, imeOptions: l_2, onEditCommand: Any?, onImeAction: Any?)
}

@Suppress("UNUSED_PARAMETER")
class c0_2(service: z_2, platform: PlatformTextInput) : app.ui.InputSession() {
    override val a: Service get() = throw UnsupportedOperationException("Compose foundation internal")
    override val b: Platform get() = throw UnsupportedOperationException("Compose foundation internal")
}
