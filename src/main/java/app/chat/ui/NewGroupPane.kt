package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.level.ActionButton
import app.level.ListRow
import app.media.MainViewModel
import app.theme.Dimens
import app.theme.LocalPalette
import dev.messenger.core.User

/**
 * The new-group pane ([NewGroupItem]): the first commit's form GroupFormContent (kind 1: the name,
 * the member query whose search key adds the user it names, the "Участники" title), then everyone
 * found so far with a check that [ToggleUserSelection] flips, and "Создать", which makes the group
 * with the checked ones and opens it in [onNavigate] (by default MainViewModel.openChatById, which
 * also closes this pane); the server's refusal (a blank name: "Введите название") shows under the
 * name field. ScreenSwitcher kind 2 shows it as BoostSection.CreateGroupScreen.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun NewGroupPane(vm: MainViewModel, onBack: () -> Unit, onNavigate: (Long) -> Unit = vm::openChatById) {
    val scope = rememberCoroutineScope()
    val session by vm.feedState.collectAsState()
    val name = remember { mutableStateOf("") }
    // The form reads the name's error as its title state; null while there is none.
    val nameError = remember { mutableStateOf<String?>(null) }
    val query = remember { mutableStateOf("") }
    val queryError = remember { mutableStateOf<String?>(null) }
    val candidates = remember { mutableStateListOf<User>() }
    val chosen = remember { mutableStateListOf<Long>() }
    val creating = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(LocalPalette.current.bg)) {
        SettingsTopBar("Новая группа", onBack)
        LazyColumn(Modifier.weight(1f)) {
            item {
                GroupFormContent(chosen, name, query, scope, vm, session?.userId ?: 0L, nameError as MutableState<String>, queryError,
                    candidates).invoke(this, currentComposer, 0)
            }
            items(candidates, key = { it.id }) { user ->
                val selected = user.id in chosen
                ListRow(user.name, subtitle = user.username?.let { "@$it" }, showChevron = false, leading = { Checkbox(selected, null) },
                    onClick = { ToggleUserSelection(user, chosen, selected).invoke() })
            }
        }
        ActionButton(
            "Создать",
            // The first commit's "create" (ProfileSaveAction kind 0): a blank name only shows its error.
            onClick = { ProfileSaveAction(scope, name, nameError, creating, onNavigate, vm, chosen).invoke() },
            Modifier.fillMaxWidth().navigationBarsPadding().padding(Dimens.md),
            isLoading = creating.value,
        )
    }
}
