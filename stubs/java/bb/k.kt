/** Stand-in: a library internal app.ui.SwitchFunction kind 11 calls d() on (the tree shows no more of it; only the library's copy runs that body). A plain declaration. */
package bb

abstract class k {
    abstract fun d(): Any?
}
