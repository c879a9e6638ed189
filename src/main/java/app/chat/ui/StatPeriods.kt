package app.chat.ui

/**
 * The periods, in days, a channel's statistics can be asked for (ChatActionsCoroutine's
 * loadChannelStats takes an index into them): a week, a month, a quarter. The stand-in server
 * takes any 1..365.
 */
val statPeriods = listOf(7, 30, 90)
