/** A wrapped block (ResetLoadingAction's kind 3): calls the block it was built with. */
package material

class BlockWrapper(val kind: Int, private val block: Function0<*>) : () -> Unit {
    override fun invoke() {
        block()
    }
}
