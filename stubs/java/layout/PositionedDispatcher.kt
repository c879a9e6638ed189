/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package layout

/** The layout owner's on-positioned dispatcher. */
interface PositionedDispatcher {
    var pendingRequest: Any?
    fun dispatch()
}
