/**
 * The core text field's session source ScopedFlowCollector kind 0 reads (its value and ime options,
 * session(), and the flag it binds with), a foundation internal under the made-up name
 * app.chat3.ChatSource that only that kind reaches: a plain holder.
 */
package app.chat3

class ChatSource(private val value: Any?, @JvmField val flag: Boolean) {
    fun session(): Any? = value
}
