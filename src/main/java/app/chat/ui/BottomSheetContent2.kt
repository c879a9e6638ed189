/*
 * Builds the scrollable body of a bottom sheet for one chat as a LazyColumn. Calling it with a
 * ColumnScope, which it does not use, sets up the list's size limits, padding and item spacing.
 * The list items come from a ChatLazyContent block that is remembered against the constructor
 * values, so recomposition reuses the same block until one of those keys changes.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.AppColors
import dev.messenger.core.Chat
import kotlinx.coroutines.CoroutineScope

class BottomSheetContent2(
    private val chat: Chat,
    private val sliderState: MainViewModel,
    private val sheetState: AppColors,
    private val index: Int,
    private val onDismiss: MutableState<Boolean>,
    private val onSelect: (Chat) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val onConfirm: State<List<Any?>?>,
    private val pendingState: MutableState<Boolean>
) {
    // Content of the modal bottom sheet: a padded, height-limited list
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The list fills the width, grows no taller than 640.dp and is inset by the navigation bar
        // height, so its last items stay above the system navigation.
        val modifier = Modifier
            .fillMaxWidth(1f)
            .heightIn(max = 640.dp)
            .navigationBarsPadding()
        val slotId = Dimens.padding
        // The same theme padding goes on all four sides, inside the scrolling area.
        val contentPadding = PaddingValues(slotId, slotId, slotId, slotId)
        val arrangement = Arrangement.spacedBy(Dimens.spacing)
        // remember returns the same ChatLazyContent while every listed key stays equal, so
        // LazyColumn is not handed a fresh content block on each recomposition.
        val content = remember(
            chat,
            sliderState,
            sheetState,
            index,
            onDismiss,
            onSelect,
            coroutineScope,
            onConfirm
        ) {
            // Here index comes before sheetState and pendingState before onConfirm, an order that
            // differs from the constructor's.
            ChatLazyContent(
                chat,
                sliderState,
                index,
                sheetState,
                onDismiss,
                onSelect,
                coroutineScope,
                pendingState,
                onConfirm
            )
        }
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            verticalArrangement = arrangement,
            content = content
        )
    }
}
