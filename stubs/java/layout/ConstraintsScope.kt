/** BoxWithConstraints' scope (BoxWithConstraintsScopeImpl is internal), reached only from ComposeLambda kinds 8 and 9: a plain declaration. */
package layout

class ConstraintsScope(val scope: Any?, val constraints: Long)
