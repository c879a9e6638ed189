package app.chat.ui

import android.content.Context
import app.media.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** The report reasons ComplaintSheet lists: MediaPickerKt's [complaintReasons] (key to label). */
object ReportReasons {
    val items get() = complaintReasons
}

/**
 * A reason row's click in ComplaintSheet: [ActionRunner] kind 1 (closes the sheet, then sends the report
 * with [reason]). The sheet holds [onReport] as the Java function type, which Kotlin tells apart from the
 * one ActionRunner's Java constructor takes; both are the one JVM interface.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SubmitReportClick(
    onReport: wh.a_2, scope: CoroutineScope, vm: MainViewModel, chatId: Long, messageId: Long?, reason: String, context: Context,
) = ActionRunner(onReport as Function0<Any?>, scope, vm, chatId, messageId, reason, context)
