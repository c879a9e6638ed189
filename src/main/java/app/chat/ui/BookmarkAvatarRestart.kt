package app.chat.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The restart block of [bookmarkAvatar]: runs it again with the same size, modifier and defaults.
 * The first commit's FloatAction kind 0 is the same block, but FloatAction waits in src/pending
 * (its kind 1 needs ReactionSpinnerRing and ArticleLambdas); when it comes in, point the call at it.
 */
class BookmarkAvatarRestart(private val size: Float, private val modifier: Modifier?, private val changed: Int, private val defaults: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        bookmarkAvatar(size, modifier, composer, runtime.ComposerUtils.updateChangedFlags(this.changed or 1), defaults)
}
