/** Material3's tooltip show/dismiss suspend block (internal) over its state app.ui4.y3_2, which app.ui.ActionRunner kind 18 launches (run only by the library): a plain declaration. */
package p2

import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
class r_2(val state: app.ui4.y3_2, val continuation: Continuation<*>?, val kind: Int)
