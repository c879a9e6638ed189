package screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.media.MainViewModel
import dev.messenger.core.ScheduledPost
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The composer's "Отправить позже" for a channel post: a choice of times (the presets), and the list
 * of the chat's posts waiting for theirs ("Отложенные сообщения"). The first commit's
 * DispatchLambda kind 4 stores the picked time and closes the menu, the presets and the date and
 * time pickers through the setters here.
 */
object ScheduleDialogs {
    fun setDatePickerShown(state: MutableState<in Boolean>, shown: Boolean) { state.value = shown }
    fun setTimePickerShown(state: MutableState<in Boolean>, shown: Boolean) { state.value = shown }
    fun setPresetsShown(state: MutableState<in Boolean>, shown: Boolean) { state.value = shown }
    fun setMenuShown(state: MutableState<in Boolean>, shown: Boolean) { state.value = shown }

    /** The times offered from [now]: in an hour, this evening at 20:00 while it is ahead, tomorrow at 9:00. */
    fun presets(now: Long): List<Pair<String, Long>> {
        fun at(daysAhead: Int, hour: Int): Long = Calendar.getInstance().apply {
            timeInMillis = now
            add(Calendar.DAY_OF_YEAR, daysAhead)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val evening = at(0, 20)
        return listOfNotNull(
            "Через час" to now + 3_600_000L,
            ("Сегодня в 20:00" to evening).takeIf { evening > now },
            "Завтра в 9:00" to at(1, 9),
        )
    }

    /** The time for a post; [onPick] gets it in milliseconds, [onDismiss] means none was picked. */
    @Composable
    fun SchedulePresets(onPick: (Long) -> Unit, onDismiss: () -> Unit) {
        val options = remember { presets(System.currentTimeMillis()) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            dismissButton = { TextButton(onClick = onDismiss) { Text("Отмена") } },
            title = { Text("Отправить позже") },
            text = {
                Column {
                    options.forEach { (label, at) ->
                        Text(label, Modifier.fillMaxWidth().clickable { onPick(at) }.padding(vertical = 12.dp))
                    }
                }
            },
        )
    }

    /** The chat's scheduled posts, soonest first, each with its time and "Удалить". */
    @Composable
    fun ScheduledList(vm: MainViewModel, chatId: Long, onDismiss: () -> Unit) {
        val posts = remember(chatId) { mutableStateOf<List<ScheduledPost>?>(null) }
        val scope = rememberCoroutineScope()
        LaunchedEffect(chatId) { posts.value = vm.loadScheduled(chatId) }
        val format = remember { SimpleDateFormat("d MMM HH:mm", Locale("ru")) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text("Закрыть") } },
            title = { Text("Отложенные сообщения") },
            text = {
                val list = posts.value
                Column {
                    when {
                        list == null -> Text("…")
                        list.isEmpty() -> Text("Нет отложенных сообщений")
                        else -> list.forEach { post ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Column(Modifier.weight(1f)) {
                                    Text(post.text, maxLines = 2)
                                    Text(format.format(Date(post.at)))
                                }
                                TextButton(onClick = {
                                    scope.launch {
                                        vm.deleteScheduled(chatId, post.id)
                                        posts.value = vm.loadScheduled(chatId)
                                    }
                                }) { Text("Удалить") }
                            }
                        }
                    }
                }
            },
        )
    }
}
