/** Stand-in for the pay sheet's state holder (the SDK is not served by any registry): the sheet's current state, which starts idle. */
package state

class PaySheetStateHolder(private val idleState: Any) {
    @JvmField var state: Any = idleState

    fun setState(state: Any) {
        this.state = state
    }

    /** Returns the sheet to the state it started in. */
    fun tryEmitIdleState() = setState(idleState)
}
