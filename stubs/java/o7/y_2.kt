/** A slot holding a card's vector (d), a library internal app.ui.DispatchFunction2 kind 24 reads: a plain declaration. */
package o7

abstract class y_2 {
    abstract val d: Any?
}
