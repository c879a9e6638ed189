/*
 * Composable body, run inside a SharedTransitionScope, that switches the screen for destination
 * through AnimatedContent. It builds and caches a ChatTransitionSpec and a content key. It wraps
 * the section UI from AnimatedSectionContent, which receives all the shared states, in a
 * remembered composable lambda and passes all three on. The states are only forwarded here, never
 * read.
 */
package app.chat.ui

import animation.ContentSwitch.AnimatedContent
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import composition.LambdaFactory.rememberComposableLambda
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

class NavHostLambda(
    val destination: Destination,
    val viewModel: MainViewModel,
    val enabled: Boolean,
    val animationSpec: FiniteAnimationSpec<*>,
    val uiState: MutableState<*>,
    val dialogState: MutableState<*>,
    val sheetState: MutableState<*>,
    val menuState: MutableState<*>,
    val searchState: MutableState<*>,
    val selectionState: MutableState<*>,
    val editingState: MutableState<*>,
    val onNavigate: Function1<*, *>,
    val items: List<*>,
    val tabIndex: MutableIntState,
    val onAction: Function1<*, *>,
    val scope: CoroutineScope,
    val overlayState: MutableState<*>,
    val listState: LazyListState,
) : (SharedTransitionScope, Composer, Int) -> Unit {

    override fun invoke(transitionScope: SharedTransitionScope, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the transitionScope bits (mask 6) unset, they are filled in from a
        // comparison: 4 if the scope changed, 2 if it did not.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changed(transitionScope)) 4 else 2
        }
        // Skipping is possible only when the masked bits equal 18, meaning the scope was reported
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // The cached spec is rebuilt when the view model instance or enabled changes; a new
            // animationSpec on its own keeps the old spec.
            val invalid = composer.changedInstance(viewModel) or composer.changed(enabled)
            var transitionSpec = composer.rememberedValue()
            if (invalid || transitionSpec == Composer.Empty) {
                transitionSpec = ChatTransitionSpec(viewModel, enabled, animationSpec)
                composer.updateRememberedValue(transitionSpec)
            }
            var contentKey = composer.rememberedValue()
            if (contentKey == Composer.Empty) {
                // This key is remembered once, and destinations of the same class map to the same
                // key.
                contentKey = { target: Destination -> target::class }
                composer.updateRememberedValue(contentKey)
            }
            val content = AnimatedSectionContent(
                transitionScope, viewModel, uiState, dialogState, sheetState, menuState, searchState,
                selectionState, editingState, onNavigate, items, tabIndex, onAction, scope, overlayState, listState
            )
            val composable = rememberComposableLambda(-410675349, content, composer)
            AnimatedContent(
                destination, null, transitionSpec as Function1<*, *>, null, "nav", contentKey as Function1<*, *>,
                composable, composer, 1794048, 10
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
