package app.ui3

/**
 * Names the table a write touched, for ChatQueries.E (notifyQueries). Kind 25 is the chat table,
 * which UpdateChatFlagsAction, its only caller, updates; the chat list re-reads on it.
 */
class ChangeListener(private val kind: Int) : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) = emit("chat")
}
