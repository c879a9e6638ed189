/*
 * Turns one edited value into an updated BotInfo. The constructor fixes which field an instance
 * writes, and each call copies the captured botInfo with that field replaced and hands the copy to
 * onUpdate. Every call starts from the same captured snapshot, so two calls on one instance do not
 * build on each other.
 */
package app.chat.ui

import dev.messenger.core.BotInfo

class BotInfoUpdater(
    private val caseIndex: Int,
    private val onUpdate: (BotInfo) -> Unit,
    private val botInfo: BotInfo
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            // Blank text such as "   " clears whatNotDo to null instead of storing whitespace.
            0 -> {
                onUpdate.invoke(
                    botInfo.copy(
                        whatNotDo = if ((p1 as String).isBlank()) null else p1
                    )
                )
                return
            }

            // Text is cut to its first 64 characters, so a 70-character entry keeps characters 0
            // to 63. Cases 2 and 3 do the same with limits of 512 and 120.
            1 -> {
                onUpdate.invoke(
                    botInfo.copy(
                        short_description = (p1 as String).take(64)
                    )
                )
                return
            }

            2 -> {
                onUpdate.invoke(
                    botInfo.copy(
                        description = (p1 as String).take(512)
                    )
                )
                return
            }

            3 -> {
                onUpdate.invoke(
                    botInfo.copy(
                        pricing = (p1 as String).take(120)
                    )
                )
                return
            }

            // The link is stored exactly as passed, with no trimming and no length cap.
            4 -> {
                onUpdate.invoke(
                    botInfo.copy(
                        webLink = p1 as String
                    )
                )
                return
            }

            else -> {
                // Any index other than 0 to 4 lands here and casts p1 to Boolean, so passing text
                // throws ClassCastException.
                onUpdate.invoke(
                    botInfo.copy(
                        verified = p1 as Boolean  // ← только здесь p1 = Boolean
                    )
                )
                return
            }
        }
    }
}
