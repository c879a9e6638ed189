/*
 * Renders a single member-menu TextButton in one of two modes, chosen by which public constructor
 * is used. Both constructors take the same parameters; only the order of scope, client and chat
 * differs, and that order fixes the variant. Variant 0 always shows the button with
 * MemberActionLabel. Variant 1 shows it with OwnerActionLabel only when chat.role equals "owner".
 * In both modes the click runs a MemberMenuAction that receives the variant number as its last
 * argument.
 */
package app.chat.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.media.MainViewModel
import app.theme.AppColors
import dev.messenger.core.Chat
import dev.messenger.core.MemberInfo
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so callers pick the variant only through parameter order.
 */
class MemberActionsContent private constructor(
    val variant: Int,
    val chat: Chat,
    val scope: CoroutineScope,
    val client: MainViewModel,
    val member: MemberInfo?,
    val roleState: MutableState<MemberInfo?>,
    val pendingState: MutableState<List<MemberInfo>>,
    val colors: AppColors,
) {
    /**
     * Putting chat first selects variant 1, the owner-only button.
     */
    constructor(
        chat: Chat,
        scope: CoroutineScope,
        client: MainViewModel,
        member: MemberInfo?,
        roleState: MutableState<MemberInfo?>,
        pendingState: MutableState<List<MemberInfo>>,
        colors: AppColors,
    ) : this(1, chat, scope, client, member, roleState, pendingState, colors)

    /**
     * Putting scope first selects variant 0, the button shown in every case.
     */
    constructor(
        scope: CoroutineScope,
        client: MainViewModel,
        chat: Chat,
        member: MemberInfo?,
        roleState: MutableState<MemberInfo?>,
        pendingState: MutableState<List<MemberInfo>>,
        colors: AppColors,
    ) : this(0, chat, scope, client, member, roleState, pendingState, colors)

        @Composable
    operator fun invoke() {
            when (variant) {
                0 -> {
                        // The action is remembered against scope, client, chat and member.
                        // roleState and pendingState are not keys, so the action keeps the
                        // instances it was first built with until a key changes.
                        val onDismiss = remember(scope, client, chat, member) {
                                MemberMenuAction(scope, roleState, client, chat, member,
                                                        pendingState, 0)
                            }
                        TextButton(onClick = onDismiss) { MemberActionLabel(colors) }
                    }

                else -> {
                        // The match is an exact, case-sensitive string comparison. Any other role,
                        // including null, renders nothing in this branch.
                        if (chat.role == "owner") {
                            val onDismiss = remember(scope, client, chat, member) {
                                MemberMenuAction(scope, roleState, client, chat, member, pendingState, 1)
                            }
                            TextButton(onClick = onDismiss) { OwnerActionLabel(member, colors) }
                        }
                }
            }
    }
}
