package app.notify

/**
 * Names the table a chat write touched, so that notifyQueries re-runs every query reading it:
 * kind 29 after MultiLambda kind 5's upsert, kind 25 after its muted/archived update; both write
 * only "chat".
 */
class TableNotifier(private val kind: Int) : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        emit("chat")
    }
}
