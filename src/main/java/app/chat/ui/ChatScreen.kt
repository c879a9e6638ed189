/*
 * Lays out a contact-search screen as a function object taking the user found so far, a composer
 * and flag bits, and picks one of three layouts. A null user with non-empty items gets a search
 * button, a section title and a card of ContactListContent, then returns early. A null user with
 * no items gets an emoji, two hint texts and the search button. A found user gets a card with
 * avatar, name, badge, optional @username and a start-chat button. Each layout repeats one
 * composer call pattern and rebuilds its click handler only when a checked value reports a change.
 */
package app.chat.ui

import components.Widgets
import dev.messenger.core.User
import kotlinx.coroutines.CoroutineScope
import app.theme.Dimens
import app.theme.AppColors
import theme.Radius
import app.theme.TextStyles
import util.ComposeOutlines
import app.media.MainViewModel
import r2.*

class ChatScreen(
    val items: List<Any>,
    val palette: AppColors,
    val queryState: r2.u0_2,
    val scope: CoroutineScope,
    val repository: MainViewModel,
    val resultState: r2.u0_2,
    val selectedState: r2.u0_2,
    val loadingState: r2.u0_2,
    val errorState: r2.u0_2,
    val onUserClick: (Any) -> Unit,
    lazyState: r2.u0_2,
) : (l1.p_2, User?, r2.e0_2, Int) -> Unit {
    // Stored as r2.h2_2 and only handed to ContactListContent. The other layouts never read it.
    val lazyState: r2.h2_2 = lazyState

    override fun invoke(contentScope: l1.p_2, user: User?, composer: r2.e0_2, flags: Int) {
        val centered = i3.b_2.p
        val modifier = i3.n_2.b
        val empty = r2.k.a
        if (user == null) {
            val contacts = items
            // Because of the early return below, the code after this if runs only when there is a
            // user or the items list is empty.
            if (contacts.isNotEmpty()) {
                // Known contacts: search button followed by the contact list.
                composer.b0(658359065)
                // Block set-up shared by all three layouts. The column policy, key hash, locals
                // and modifier are computed first, then written through r2.f_2 with the matching
                // i4.g_2 setters in one fixed order.
                val columnPolicy = u1.u_2.a(u1.h_2.g(Dimens.itemSpacing), i3.b_2.o, composer, 0)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = i3.a_2.c(modifier, composer)
                val factory = i4.g_2.b
                // In every layout, each f0 is matched by a later p(true) and each b0 by a later
                // p(false), nested in the same order. This branch closes both before its return,
                // and any new exit path must keep these pairs balanced too.
                composer.f0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.p0()
                }
                r2.f_2.H(columnPolicy, composer, i4.g_2.f)
                r2.f_2.H(locals, composer, i4.g_2.e)
                r2.f_2.H(keyHash, composer, i4.g_2.g)
                r2.f_2.D(composer, i4.g_2.h)
                r2.f_2.H(materialized, composer, i4.g_2.d)
                // Only queryState, scope and repository are checked, so a change to resultState,
                // selectedState, loadingState or errorState alone keeps the earlier
                // SearchClickAction. A new one is built when a check reports a change or P()
                // returns the same object as empty.
                val changed = composer.f(queryState) or composer.h(scope) or composer.h(repository)
                var onSearch = composer.P()
                if (changed || onSearch === empty) {
                    val action = SearchClickAction(
                        scope, resultState, queryState, selectedState, loadingState, errorState, repository, 0
                    )
                    composer.m0(action)
                    onSearch = action
                }
                Widgets.PrimaryButton(
                    "Найти", onSearch as () -> Unit, null,
                    !(queryState.value as String).isBlank(), ChatHelpers.readBoolean(resultState), null, composer, 6, 36
                )
                Widgets.SectionTitle(
                    "Ваши собеседники",
                    u1.b_2.A(modifier, 0f, Dimens.sectionSpacing, 0.0f, 0.0f, 12), composer, 6, 0
                )
                // The card content gets the same contacts list checked above plus the shared
                // states, so it is only built from a non-empty list.
                Widgets.ContentCard(
                    null, false,
                    c3.m_2.d(
                        -2147182090,
                        ContactListContent(contacts, repository, scope, onUserClick, lazyState, resultState, selectedState),
                        composer
                    ),
                    composer, 384, 3
                )
                composer.p(true)
                composer.p(false)
                return
            }
        }
        val palette = this.palette
        // With a null user, this branch is reached only when items is empty.
        if (user == null) {
            // No contacts yet: hint texts and the search button.
            composer.b0(-1064864805)
            val paddedModifier = u1.b_2.A(u1.u1_2.d(modifier, 1.0f), 0.0f, Dimens.contentPadding, 0.0f, 0.0f, 13)
            val columnPolicy = u1.u_2.a(u1.h_2.g(Dimens.sectionSpacing), centered, composer, 48)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = i3.a_2.c(paddedModifier, composer)
            val factory = i4.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            r2.f_2.H(columnPolicy, composer, i4.g_2.f)
            r2.f_2.H(locals, composer, i4.g_2.e)
            r2.f_2.H(keyHash, composer, i4.g_2.g)
            r2.f_2.D(composer, i4.g_2.h)
            r2.f_2.H(materialized, composer, i4.g_2.d)
            Widgets.EmojiText("👀", 96, null, false, 0, composer, 54, 28)
            o2.r3_2.b(
                "Найдите друга и начните переписку",
                null, palette.textPrimary, 0L, 0L, e5.k(3), 0L, 0, false, 0, 0, TextStyles.title, composer, 6, 0, 130042
            )
            o2.r3_2.b(
                "Попросите его продиктовать номер или имя пользователя из настроек Мостика",
                null, palette.textSecondary, 0L, 0L, e5.k(3), 0L, 0, false, 0, 0, TextStyles.body, composer, 6, 0, 130042
            )
            u1.b_2.f(u1.u1_2.f(modifier, Dimens.itemSpacing), composer)
            val changed = composer.f(queryState) or composer.h(scope) or composer.h(repository)
            var onSearch = composer.P()
            if (changed || onSearch === empty) {
                // Built the same way as in the contact layout, differing only in the final
                // argument, 1 instead of 0.
                val action = SearchClickAction(
                    scope, resultState, queryState, selectedState, loadingState, errorState, repository, 1
                )
                composer.m0(action)
                onSearch = action
            }
            Widgets.PrimaryButton(
                "Найти", onSearch as () -> Unit, null, !(queryState.value as String).isBlank(),
                ChatHelpers.readBoolean(resultState), null, composer, 6, 36
            )
            composer.p(true)
            composer.p(false)
        } else {
            // A user was found: card with avatar, name, username and a button to start writing.
            composer.b0(-1064204877)
            val cardModifier = u1.b_2.w(
                o1.n_2.e(
                    m3.g_2.a(u1.u1_2.d(modifier, 1.0f), a2.e_2.b(Radius.card)),
                    palette.surface, p3.a0_2.b
                ),
                Dimens.contentPadding
            )
            val spacing = Dimens.itemSpacing
            val columnPolicy = u1.u_2.a(u1.h_2.g(spacing), centered, composer, 48)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = i3.a_2.c(cardModifier, composer)
            val factory = i4.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            val setMeasurePolicy = i4.g_2.f
            r2.f_2.H(columnPolicy, composer, setMeasurePolicy)
            val setLocals = i4.g_2.e
            r2.f_2.H(locals, composer, setLocals)
            val setKeyHash = i4.g_2.g
            r2.f_2.H(keyHash, composer, setKeyHash)
            val setReuse = i4.g_2.h
            r2.f_2.D(composer, setReuse)
            val setModifier = i4.g_2.d
            r2.f_2.H(materialized, composer, setModifier)
            // Avatar of size 80, with its URL built by MainViewModel.resolveAvatarUrl from user.avatarUrl.
            Widgets.Avatar(user.name, user.id, 80, false, null, MainViewModel.resolveAvatarUrl(user.avatarUrl), composer, 384, 24)
            // A nested row for the name and badge, set up like the outer block but reusing the
            // outer factory and setter values. ComposeOutlines.setHashAndReuse takes the place of
            // the separate key-hash H call and the D call.
            val rowPolicy = u1.p1_2.a(u1.h_2.a, i3.b_2.m, composer, 48)
            val rowKeyHash = composer.T.hashCode()
            val rowLocals = composer.l()
            val rowMaterialized = i3.a_2.c(modifier, composer)
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            r2.f_2.H(rowPolicy, composer, setMeasurePolicy)
            r2.f_2.H(rowLocals, composer, setLocals)
            ComposeOutlines.setHashAndReuse(rowKeyHash, composer, setKeyHash, composer, setReuse)
            r2.f_2.H(rowMaterialized, composer, setModifier)
            o2.r3_2.b(
                user.name, null, palette.textPrimary, 0L, 0L, e5.k(3), 0L, 0, false, 0, 0, TextStyles.label,
                composer, 0, 0, 130042
            )
            // Only the 0x70 bits of flags pass through, merged with 0x186. For flags 0x35 that
            // leaves 0x30, and 0x186 or 0x30 gives 0x1B6.
            ChatHelpers.UserBadge(u1.s1_2.a, user, 22, composer, 0x186 or (flags and 0x70), 0)
            // Pairs with the row's f0, so the username text below comes after the row block.
            composer.p(true)
            val username = user.username
            // Both paths open a b0 with adjacent keys, so the single p(false) after the if always
            // has its matching b0. A null username emits nothing between them.
            if (username == null) {
                composer.b0(-703819189)
            } else {
                composer.b0(-703819188)
                o2.r3_2.b(
                    "@" + username, null, palette.textTertiary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyles.caption,
                    composer, 0, 0, 131066
                )
            }
            composer.p(false)
            u1.b_2.f(u1.u1_2.f(modifier, spacing), composer)
            // user is among the checks, so a different found user builds a fresh StartChatAction.
            // loadingState and errorState are not passed to it.
            val changed = composer.h(scope) or composer.f(onUserClick) or composer.h(repository) or composer.h(user)
            var onWrite = composer.P()
            if (changed || onWrite === empty) {
                val action = StartChatAction(user, scope, resultState, onUserClick, repository, selectedState, 0)
                composer.m0(action)
                onWrite = action
            }
            Widgets.PrimaryButton(
                "Написать", onWrite as () -> Unit, null, false, ChatHelpers.readBoolean(resultState),
                vk.a_2.s(), composer, 6, 12
            )
            composer.p(true)
            composer.p(false)
        }
    }
}
