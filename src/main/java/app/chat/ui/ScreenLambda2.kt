/*
 * Packs seven unrelated callbacks into one function object: kind selects a branch, and each branch
 * casts the seven captured values to the types it needs, so one field holds different types from
 * kind to kind. Kinds 0 to 3 act on Compose state: resetting state for a chosen id, routing a
 * picked Uri to an upload or to the open draft, starting a submit, and filling a lazy grid for a
 * sticker pack. Kinds 4, 5 and any other kind forward the captures and the argument to static
 * helpers. A creator must supply captures in the order its kind casts them, or invoke throws
 * ClassCastException.
 */
package app.chat.ui

import android.content.Context
import app.media.MainViewModel
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.dispatch.ComposableSlot
import app.ui.semantics.FilePickerLauncher
import app.theme.AppColors
import androidx.compose.foundation.lazy.grid.LazyGridScope
import dev.messenger.core.StickerPack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import yads.ap1
import yads.b01
import yads.bq0
import yads.g91
import yads.kz0
import yads.s01
import yads.sz1
import yads.tv1
import yads.u71
import yads.uj1
import yads.v15
import yads.wz1
import yads.yt
import yads.z71

/**
 * Field names fit only some branches; kind 1, for example, reads its coroutine scope from
 * repository and its view model from listState.
 */
internal class ScreenLambda2(
    val kind: Int,
    val dataState: Any,
    val editState: Any,
    val stickerPack: Any,
    val context: Any,
    val repository: Any,
    val listState: Any,
    val selectionState: Any,
) : (Any?) -> Any? {
    /**
     * Returns Unit for kinds 0 to 3 and the helper's result otherwise; p1 is a Long id for kind 0,
     * a nullable Uri for kind 1, unused for kind 2 and a LazyGridScope for kind 3.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val clearedState = dataState as MutableState<Any?>
                val indexState = selectionState as MutableIntState
                val idState = editState as MutableState<Any?>
                val storageState = stickerPack as MutableState<Any?>
                val notificationsState = context as MutableState<Any?>
                val privacyState = repository as MutableState<Any?>
                val powerSaveState = listState as MutableState<Any?>
                val id = p1 as Long
                // Choosing an id clears the previous result, resets the index to 0 and switches
                // all four toggles off, so the new id starts from defaults.
                clearedState.value = null
                indexState.setIntValue(0)
                idState.value = id
                setStorageEnabled(storageState, false)
                setNotificationsEnabled(notificationsState, false)
                setPrivacyEnabled(privacyState, false)
                setPowerSaveEnabled(powerSaveState, false)
                return Unit
            }

            1 -> {
                val scope = repository as CoroutineScope
                val pendingFlag = dataState as MutableState<Boolean>
                val progressState = editState as MutableState<Float>
                val viewModel = listState as MainViewModel
                val resultState = stickerPack as MutableState<Any?>
                val draftState = context as MutableState<Any?>
                val bitmapSource = selectionState as BitmapSource
                val uri = p1 as android.net.Uri?
                val initialProgress = 0.0f
                // A null Uri changes no state and launches nothing.
                if (uri != null) {
                    // A pending flag routes the picked file to its own upload; otherwise it goes to the open draft.
                    if (pendingFlag.value) {
                        // The flag is cleared before launching, so the next picked file goes to
                        // the draft instead of starting another upload.
                        pendingFlag.value = false
                        progressState.value = initialProgress
                        scope.launch {
                            androidx.lifecycle.n0_2(viewModel, uri, progressState, resultState, null, 16).run()
                        }
                    } else {
                        val draft = draftState.value as MessageDraft?
                        if (draft != null) {
                            // The draft stores the Uri and restarts its progress at 0 before the
                            // load job is launched in scope.
                            draft.pendingAction.value = uri
                            draft.setProgress(initialProgress)
                            scope.launch { MediaLoadJob(draft, viewModel, uri, bitmapSource, null, 0).run() }
                        }
                    }
                }
                return Unit
            }

            2 -> {
                val scope = listState as CoroutineScope
                val queryState = dataState as MutableState<Any?>
                val userResultState = editState as MutableState<Any?>
                val chatResultState = stickerPack as MutableState<Any?>
                val errorState = context as MutableState<Any?>
                val loadingState = repository as MutableState<Any?>
                val viewModel = selectionState as MainViewModel
                // startSubmit gets the scope, the view model, the query and the user, chat, error
                // and loading states; p1 is ignored.
                startSubmit(scope, viewModel, queryState, userResultState, chatResultState, errorState, loadingState)
                return Unit
            }

            3 -> {
                val pack = stickerPack as StickerPack
                val ctx = context as Context
                val repo = repository as MainViewModel
                val palette = listState as AppColors
                val headerState = dataState as MutableState<Any?>
                val launcher = selectionState as FilePickerLauncher
                val sectionState = editState as MutableState<Any?>
                val grid = p1 as LazyGridScope
                // Grid content is added in this order: header, screen, section, one item per
                // sticker, then the empty-state slot; reordering these calls reorders the grid.
                val header = StickerHeaderLambda(ctx, repo, pack, palette, 11)
                setContent(grid, ComposableSlot(841441885, true, header))
                val screen = ScreenLambda(palette, headerState, 7)
                setContent(grid, ComposableSlot(1789396692, true, screen))
                val section = ComposeSectionLambda(palette, launcher, sectionState)
                grid.item(key = null, content = ComposableSlot(-1447032871, true, section))
                // The count is read once here; a pack with 12 stickers yields 12 grid items, each
                // drawn by the same renderer.
                val size = pack.stickers.size
                val renderer = ItemContentRenderer(pack, palette, repo, 3)
                grid.items(size, itemContent = ComposableSlot(-995629376, true, renderer))
                val empty = EmptyStateContent(palette, 3)
                setContent(grid, ComposableSlot(1958648277, true, empty))
                return Unit
            }

            // Kinds 4 and 5 and the fallback only cast each capture to the helper's parameter type
            // and return its result, so field order must match that helper's parameter order.
            4 -> return s01.a(
                dataState as kz0,
                editState as yt,
                stickerPack as android.view.ViewGroup,
                context as s01,
                repository as b01,
                listState as uj1,
                selectionState as tv1,
                p1,
            )

            5 -> return v15.a(
                dataState as android.widget.TextView,
                editState as sz1,
                stickerPack as sz1,
                context as sz1,
                repository as sz1,
                listState as ap1,
                selectionState as wz1,
                p1,
            )

            else -> return z71.a(
                dataState as ArrayList<*>,
                editState as u71,
                stickerPack as z71,
                context as wz1,
                repository as tv1,
                listState as g91,
                selectionState as bq0,
                p1,
            )
        }
    }
}
