/** Stand-in: a library internal app.ui.SwitchFunction kind 15 iterates (the tree shows no more of it; only the library's copy runs that body). A plain declaration. */
package ei

interface j_2 {
    operator fun iterator(): Iterator<Any?>
}
