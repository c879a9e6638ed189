/** A remembered click wrapper (ComposeLambda kind 17): calls the action it was built with. */
package material

class ClickLambda(val kind: Int, private val action: Function0<*>) : () -> Unit {
    override fun invoke() {
        action()
    }
}
