/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package logging

/** The push SDK's logger; [forComponent] names the component that logs. */
open class DefaultLogger(val tag: String, val level: Int) {
    fun forComponent(owner: Any): DefaultLogger = DefaultLogger(tag + ":" + owner.javaClass.simpleName, level)
}
