package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.dp
import app.level.Avatar
import app.media.MainViewModel
import dev.messenger.core.Article
import dev.messenger.core.BotAnswer
import dev.messenger.core.BotAnswers
import dev.messenger.core.Media
import dev.messenger.core.Scenario
import dev.messenger.core.StickerItem
import dev.messenger.core.StickerPack
import dev.messenger.core.User

/*
 * The scenario sheet's handlers, a blocked user's avatar slot and the model names that
 * BotScreenLambda builds or reads under names the tree does not hold in app.ui.
 */

/**
 * A command's step picker ([kind] 17): the command [command] now starts the chosen step.
 * BotScreenLambda's call named it ActionRunner, whose kinds (app/ui/ActionRunner.kt) hold no such body.
 */
class CommandStepAction(val kind: Int, val scenario: Scenario, val command: String, val onChange: (Scenario) -> Unit) : (String?) -> Unit {
    override fun invoke(step: String?) {
        // "выберите шаг" (no step) leaves the command as it is.
        onChange(scenario.copy(commands = scenario.commands + (command to (step ?: return))))
    }
}

/**
 * A command's name field: the first commit's ViewTask kind 4 (the command at the index takes the
 * typed name, lowercased, letters, digits and "_" only, at most 32 characters, keeping its step).
 */
typealias CommandRenameAction = ViewTask

/** A blocked user's avatar at the start of the card ([kind] 28, the call site's), a composable slot. */
class ActionRow(val kind: Int, val user: User) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        (avatarCall as ComposableLambda).invoke(user, composer, 0)
    }
}

private val avatarCall: @Composable (User) -> Unit = { user -> Avatar(user.name, user.id, 40.dp, imageUrl = user.avatarUrl) }

/** An article's picture: its cover (the article header, BotScreenLambda kind 2). */
internal val Article.media: Media? get() = cover

/** The article header's large heading: the article's title. */
internal val Article.description: String get() = title

/** The answers table's rows, one a user. */
internal val BotAnswers.items: List<BotAnswer> get() = answers

/** A sticker pack's stickers (the pack row's count). */
internal val StickerPack.entries: List<StickerItem> get() = stickers

/** A sticker pack's link by its address [name] ([MainViewModel.stickerUrl]). */
internal fun MainViewModel.stickerUrl(name: String): String = MainViewModel.stickerUrl(name)
