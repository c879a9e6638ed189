/*
 * Emits the entries of a chat menu through ShowConfirmDialog, passing styles, menuState, a label,
 * an icon and an action for each. The share entry appears whenever the body runs. The invite-link
 * entry needs a non-direct chat and a non-null linkState value, and owners get a management entry.
 * A channel gets one of two boost entries depending on ownership, and both call onBoost. Each
 * conditional entry calls b0 with a distinct constant in either arm, followed by p(false).
 */
package app.chat.ui

import android.content.Context
import app.model.ChatKind
import app.theme.AppColors
import dev.messenger.core.Chat
import dev.messenger.core.User
import r2.*
import am.y
import kg.d0

/**
 * Items of the chat's dropdown menu; which ones appear depends on the chat kind,
 * ownership and whether an invite link is known.
 */
class ChatMenuContent(
    val context: Context,
    val link: String,
    val chat: Chat,
    val linkState: r2.u0_2,
    val user: User,
    val onManage: () -> Unit,
    val onBoost: () -> Unit,
    val styles: AppColors,
    val menuState: r2.u0_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scopeArg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        scopeArg as u1.x_2
        val composer = composerArg as r2.e0_2
        // flagsArg is cast straight to Int, so a boxed value of any other type throws. The body
        // runs when S accepts the low bit and bits 0x11 differ from 16.
        val flags = flagsArg as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            val shareIcon = og.a_2.u()
            // The share action is rebuilt when any of context, link, chat, linkState or user
            // changed, or when composer.P yields r2.k.a. ChatActions captures all five.
            val shareKeys = composer.h(context) or composer.f(link) or composer.h(chat) or
                composer.f(linkState) or composer.h(user)
            var onShare = composer.P()
            val empty = r2.k.a
            if (shareKeys || onShare === empty) {
                val action = ChatActions(link, chat, user, linkState, context)
                composer.m0(action)
                onShare = action
            }
            ShowConfirmDialog(
                styles, menuState, "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f",
                shareIcon, onShare as Function0<*>, composer
            )
            val kind = chat.kind
            val isOwner = chat.isOwner
            // A DIRECT chat never shows the invite link, and other kinds show it only while
            // linkState.value is non-null. Its ConfirmAction(4, ...) is keyed on context and
            // linkState.
            if (kind != ChatKind.DIRECT && linkState.value != null) {
                composer.b0(1661151204)
                val linkIcon = ij.l_2.l()
                val linkKeys = composer.h(context) or composer.f(linkState)
                var onInviteLink = composer.P()
                if (linkKeys || onInviteLink === empty) {
                    onInviteLink = ConfirmAction(4, linkState, context)
                    composer.m0(onInviteLink)
                }
                ShowConfirmDialog(
                    styles, menuState,
                    "\u0421\u0441\u044b\u043b\u043a\u0430-\u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u0435",
                    linkIcon, onInviteLink as Function0<*>, composer
                )
            } else {
                composer.b0(-43836619)
            }
            composer.p(false)
            // Management needs only isOwner and calls onManage directly, with no remembered
            // wrapper.
            if (isOwner) {
                composer.b0(1661155255)
                ShowConfirmDialog(
                    styles, menuState, "\u0423\u043f\u0440\u0430\u0432\u043b\u0435\u043d\u0438\u0435",
                    am.a_2.y(), onManage, composer
                )
            } else {
                composer.b0(-43723531)
            }
            composer.p(false)
            // An owner of a CHANNEL gets this boost label, and a non-owner of a CHANNEL gets the
            // one below. So a channel shows exactly one boost entry and other kinds show none. For
            // example, the owner of a group sees share, possibly the link, and manage.
            if (isOwner && kind == ChatKind.CHANNEL) {
                composer.b0(1661159860)
                ShowConfirmDialog(
                    styles, menuState, "\u041f\u0440\u043e\u043a\u0430\u0447\u043a\u0430",
                    kg.a_2.d0(), onBoost, composer
                )
            } else {
                composer.b0(-43583659)
            }
            composer.p(false)
            if (kind == ChatKind.CHANNEL && !isOwner) {
                composer.b0(1661164411)
                ShowConfirmDialog(
                    styles, menuState,
                    "\u041f\u043e\u0434\u043d\u044f\u0442\u044c \u0440\u0435\u0439\u0442\u0438\u043d\u0433",
                    kg.a_2.d0(), onBoost, composer
                )
            } else {
                composer.b0(-43435851)
            }
            composer.p(false)
        } else {
            composer.V()
        }
        return Unit
    }
}
