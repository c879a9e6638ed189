/** An item of the list app.core.PlayerBase's fc.g_2 kind holds, from a library not identified; c says whether it is trivial. A plain declaration. */
package mc

abstract class a_2 {
    abstract fun c(): Boolean
}
