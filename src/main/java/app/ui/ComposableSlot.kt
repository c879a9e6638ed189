package app.ui

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import dev.messenger.core.BotAnswers
import dev.messenger.core.InlineItem
import dev.messenger.core.Scenario
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Two actions of the bot settings screens that BotScreenLambda builds under this name, with the
 * two values they capture: [kind] 23 adds an inline answer to the scenario ([first] its onChange,
 * [second] the scenario), 25 shares the answers table as a CSV file ([first] the answers, [second]
 * a Context), through the FileProvider the manifest declares for the cache directory.
 */
class ComposableSlot(val kind: Int, val first: Any?, val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 23) {
            val scenario = second as Scenario
            (first as (Scenario) -> Unit)(scenario.copy(inline = scenario.inline + InlineItem("Новый ответ", "Текст ответа")))
            return
        }
        val table = first as BotAnswers
        val context = second as Context
        // One row a user: when, who, then each column's value; every cell quoted for spreadsheets.
        val dates = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("ru"))
        val header = (listOf("Дата", "Имя", "@имя") + table.columns).joinToString(";")
        val rows = table.answers.map { answer ->
            (listOf(dates.format(Date(answer.at)), answer.userName, answer.username.orEmpty()) + table.columns.map { answer.values[it].orEmpty() })
                .joinToString(";") { "\"" + it.replace("\"", "\"\"") + "\"" }
        }
        val file = File(context.cacheDir, "answers.csv")
        file.writeText("\uFEFF" + (listOf(header) + rows).joinToString("\r\n"))
        val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
        val send = Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, "Ответы бота").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
