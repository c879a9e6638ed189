/**
 * Compose foundation internals app.ui.LambdaDispatcher2 kinds 0 and 4 name (run only by the
 * library): the input session effect's result (v0_2) and a scroll run's stop test (c2_2). Plain
 * declarations.
 */
package b2

class v0_2 : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {}
}

abstract class c2_2 : (Any?) -> Any?
