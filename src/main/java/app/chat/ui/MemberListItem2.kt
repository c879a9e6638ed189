/*
 * Draws one row of a member list for the member at the given index. The row shows the user's name,
 * an @handle when a username exists, and a role label for owners and admins. It gets a click
 * handler, a SelectMemberAction bound to selectedMember, only when the viewer's chat role allows
 * managing that member; otherwise onClick stays null. Trailing content comes from
 * MemberActionContent for the same member.
 */
package app.chat.ui

import dev.messenger.core.Chat
import dev.messenger.core.MemberInfo
import app.level.Components
import r2.*
import hh.a

class MemberListItem2(
    @JvmField val members: List<*>,
    @JvmField val currentUserId: Long,
    @JvmField val chat: Chat,
    @JvmField val selectedMember: r2.u0_2,
) : wh.j_2<w1.c_2, Int, r2.e0_2, Int, Any?> {
    override fun invoke(
        p1: w1.c_2,
        p2: Int,
        p3: r2.e0_2,
        p4: Int,
    ): Any? {
        val myRole = chat.role
        val index = p2
        val `$composer` = p3
        var `$changed` = p4
        // When bits 0x30 of p4 are clear they are filled from d(index): 32 if it returns true, 16
        // if false.
        if (`$changed` and 0x30 == 0) {
            `$changed` = `$changed` or if (`$composer`.d(index)) 32 else 16
        }
        // For p4 = 128 with d false, $changed becomes 144, and 144 and 0x91 is 144, so the check
        // gets false. With d true it is 160, masked to 128, so the check gets true.
        if (`$composer`.S(`$changed` and 1, `$changed` and 0x91 != 144)) {
            // index must lie within members and the element must be a MemberInfo, or this throws.
            val member = members[index] as MemberInfo
            val role = member.role
            // Owners manage everyone, admins only plain members; nobody manages themselves or the owner
            val canManage =
                !(member.user.id == currentUserId || role == "owner" ||
                    myRole != "owner" && (myRole != "admin" || role != "member"))
            val user = member.user
            val username = user.username
            var onClick: wh.a_2? = null
            val handle = if (username != null) "@" + username else null
            val label =
                if (role == "owner") {
                    "владелец"
                } else if (role == "admin") {
                    "админ"
                } else {
                    null
                }
            if (canManage) {
                `$composer`.b0(1239279740)
                val changed = `$composer`.h(member)
                var remembered = `$composer`.P()
                // The action is rebuilt only when h(member) returns true or P returns r2.k.a.
                // selectedMember is not checked, so a changed selectedMember alone keeps the
                // earlier action.
                if (changed || remembered === r2.k.a) {
                    remembered = SelectMemberAction(1, member, selectedMember)
                    `$composer`.m0(remembered)
                }
                onClick = remembered as wh.a_2
            } else {
                `$composer`.b0(1239300261)
            }
            `$composer`.p(false)
            Components.ListItem(
                user.name, null, null, handle, label, false, false, false,
                c3.m_2.d(-1243239824, MemberActionContent(member, 0), `$composer`),
                null, null, onClick,
                `$composer`, 805502976, 0, 3526,
            )
        } else {
            `$composer`.V()
        }
        return hh.a0_2.a
    }
}
