package typography

import dev.messenger.core.BotInfo

/** A lazy list row's key from its item ([kind] 25, app.ui.DispatchLambda kind 5: a bot's user id). */
class LineKey(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as BotInfo).userId
}
