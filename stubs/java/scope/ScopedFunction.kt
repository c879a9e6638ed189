/** A scope-taking function as app.core2.MultiTypeHolder implements it (combine), and its scope, from a library not identified: plain declarations. */
package scope

abstract class ScopeContext

interface ScopedFunction {
    fun combine(context: ScopeContext, value: Any?): Any?
}
