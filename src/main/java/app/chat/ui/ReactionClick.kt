package app.chat.ui

/**
 * A reaction cell's click in MessageActionsSheet: hands the cell's emoji to the sheet's
 * onReaction. Kind 2 is the only one the tree builds.
 */
class ReactionClick(private val onReaction: wh.e_2, private val reaction: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onReaction(reaction)
    }
}
