package actions

/**
 * Click actions the decompiled rows remember, one class for several kinds. Kind 5 (the chat picker
 * row, ChatListItemContent) hands the row's chat to the list's onSelect; it is the only kind the
 * tree builds.
 */
class ActionLambda(private val kind: Int, private val callback: (Any?) -> Any?, private val value: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> callback(value)
        }
    }
}
