package app.ui

/** The names app.ui.UiContentLambda gives lambdas the tree holds under other names. */

/** Kind 0's disposable effect: StateSetterLambda's kind 2 (the observer of the state, disposed with the effect). */
typealias StateEffect = StateSetterLambda

/** Kind 2's magnifier centre: ActionRunner's kind 14. */
typealias StateProvider = ActionRunner

/**
 * A channel's views over its posts, the third value kind 8 hands each post row (PostStatRow's
 * maxReactions slot, which the row scales nothing by).
 */
val dev.messenger.core.ChannelStats.viewCount: Int get() = posts.sumOf { it.views }

/** A bot command's name (kind 7's rows): BotCommand's command. */
val dev.messenger.core.BotCommand.name: String get() = command
