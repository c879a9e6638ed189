/** A key-to-value map the tab row fills with each tab's offset and width (put), an internal app.ui.StepLambda kind 4 writes: a plain declaration. */
package g3

abstract class u_2 {
    abstract fun put(key: Int, value: Any?): Any?
}
