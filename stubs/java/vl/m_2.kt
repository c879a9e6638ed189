/** The VK push SDK's IPC client (a plain declaration; the SDK is not served by any registry). */
package vl

abstract class m_2 {
    abstract fun e(): Any?

    abstract fun b()
}
