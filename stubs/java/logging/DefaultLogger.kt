/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package logging

import android.util.Log

/** The push SDK's logger; [forComponent] names the component that logs. */
open class DefaultLogger(val tag: String, val level: Int) {
    fun forComponent(owner: Any): DefaultLogger = DefaultLogger(tag + ":" + owner.javaClass.simpleName, level)

    fun withTag(tag: String): DefaultLogger = DefaultLogger(tag, level)

    fun info(message: String) {
        Log.i(tag, message)
    }

    /** factories.ServiceFactory kind 25 hands its log repository here; nothing keeps log entries here. */
    fun attach(repository: Any?) {}
}
