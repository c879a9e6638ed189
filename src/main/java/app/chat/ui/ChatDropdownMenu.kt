/*
 * Emits a chat's overflow menu entries through ChatMenuItem in a fixed order: search, sound
 * toggle, info. The sound entry reflects the soundEnabled value captured at construction, so it
 * changes only when a new instance is built.
 */
package app.chat.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ChatDropdownMenu(
    private val onSearch: () -> Unit,
    private val soundEnabled: Boolean,
    private val onToggleSound: () -> Unit,
    private val onInfo: () -> Unit,
    private val menuExpanded: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.content(): Unit {
        // All three buttons share menuExpanded and differ only in icon, label and action.
        ChatMenuItem(menuExpanded, ListUtils.searchIcon(), "Поиск в чате", onSearch)

        // With sound on, the menu offers muting with the volume-up icon. With sound off, it offers
        // enabling with the volume-off icon.
        val imageVector = if (soundEnabled) VolumeIcons.volumeUpIcon() else Dimensions.volumeOffIcon()
        val label = if (soundEnabled) "Без звука" else "Включить звук"
        ChatMenuItem(menuExpanded, imageVector, label, onToggleSound)

        ChatMenuItem(menuExpanded, VersionInfo.infoIcon(), "Информация", onInfo)
    }
}
