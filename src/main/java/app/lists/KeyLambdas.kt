package app.lists

import dev.messenger.core.BotAnswer

/** A list row's key from its item ([kind] 27, app.ui.LambdaDispatcher2 kind 7): a bot answer's id. */
class KeyLambdas(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = (item as BotAnswer).id
}
