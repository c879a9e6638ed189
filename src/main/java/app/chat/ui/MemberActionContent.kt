/*
 * Supplies the parts of a member action prompt as composable lambdas chosen by kind. Kind 0 draws
 * the member's avatar at size 44, kind 1 the member's name, and any other kind a hint sentence.
 * Each branch may skip its work when the low two bits of changed equal 2 and shouldExecute agrees.
 */
package app.chat.ui

import app.level.Components
import app.ui2.Composer
import app.ui2.shouldExecute
import app.ui4.TextContent
import dev.messenger.core.MemberInfo

class MemberActionContent(
    val member: MemberInfo,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                val user = member.user
                Components.avatar(user.name, user.id, 44, false, null, null, composer, 384, 56)
            }

            return
        }
        if (kind == 1) {
            if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                composer.skipToGroupEnd()
            } else {
                TextContent.render(member.user.name, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            }

            return
        }
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return
        }
        // Only the exact role string admin gets the text about admin rights; any other role,
        // including a differently cased one, gets the generic question.
        val text = if (member.role == "admin") {
            "Админ может удалять сообщения и исключать участников."
        } else {
            "Что сделать с участником?"
        }

        TextContent.render(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)

    }

}
