/** The VK push SDK's IPC message sender (a plain declaration; the SDK is not served by any registry). */
package a8

class o_2(val client: Any?, val config: Any?) {
    fun a(flag: Boolean) {}
}
