/** Compose's DisposableEffectScope under the made-up name app.lifecycle.EffectScope. */
package app.lifecycle

typealias EffectScope = androidx.compose.runtime.DisposableEffectScope
