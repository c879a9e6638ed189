/**
 * A Compose lazy-layout internal under the made-up name y1.ChatStateHolder (no public counterpart
 * in the tree): only ChatDeleteAction's last kind, which no caller in the tree builds, reads it.
 */
package y1

abstract class ChatStateHolder {
    abstract val refresh: () -> Unit
    abstract fun update(value: Long)
}
