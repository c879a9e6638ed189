/*
 * Shows one of two group-rule toggle cards inside a column and reports each toggle as an updated
 * copy of the rules. The class is itself a three-argument function, so it can be passed where a
 * ColumnScope content slot is expected. Its invoke hands off to the file-level composable lambda
 * contentCall, which runs Content with the card as receiver.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import app.chat.ui.BotScreens.showInfoCard
import dev.messenger.core.GroupRules

class GroupRulesCard(
    val kind: Int,
    val rules: GroupRules,
    val onClick: (GroupRules) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    /** As a card's ColumnScope slot (BotScreenLambda kind 7 remembers it as a composable lambda). */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (contentCall as ComposableLambda).invoke(this, scope, composer, 0)
    }

    @Composable
    fun ColumnScope.Content() {
        val r = rules
        // Kind 0 shows the captcha toggle; every other kind shows the delete-links toggle.
        when (kind) {
            0 -> {
                // The remember is keyed on onClick and r, so the callback is rebuilt only when
                // either changes. Each toggle sends a copy of the rules with only that one flag
                // changed.
                val onToggle = remember(onClick, r) {
                    { checked: Boolean -> onClick(r.copy(captcha = checked)) }
                }
                showInfoCard(
                    "Капча «Я не робот»",
                    "кто не нажал за ${r.captchaMinutes} мин — удаляется",
                    r.captcha,
                    onToggle,
                )
            }
            else -> {
                val onToggle = remember(onClick, r) {
                    { checked: Boolean -> onClick(r.copy(deleteLinks = checked)) }
                }
                showInfoCard("Удалять ссылки", "от всех, кроме владельца и админов", r.deleteLinks, onToggle)
            }
        }
    }
}

/**
 * Bridges the plain invoke call to the composable Content extension, with the card as receiver.
 */
private val contentCall: @Composable (GroupRulesCard, ColumnScope) -> Unit = { card, scope -> with(card) { scope.Content() } }
