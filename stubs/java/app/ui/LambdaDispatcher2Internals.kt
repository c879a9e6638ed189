/**
 * Compose foundation internals with no public counterpart: the LegacyTextFieldState input-session parts
 * that app.ui.LambdaDispatcher2 kind 0 (the session's start) reads — d the text input service, v and w the
 * value-change and IME-action callbacks (e, the session, is SelectionUpdaterInternals'). Only the library runs that kind; plain declarations.
 */
package app.ui

val ScreenState2.d: Any? get() = throw UnsupportedOperationException("Compose foundation internal")
val ScreenState2.v: (Any?) -> Any? get() = throw UnsupportedOperationException("Compose foundation internal")
val ScreenState2.w: (Any?) -> Any? get() = throw UnsupportedOperationException("Compose foundation internal")
