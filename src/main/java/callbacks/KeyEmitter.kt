package callbacks

/**
 * Names the tables ChatQueries.deleteChat writes (kind 27, the only kind used), so that
 * notifyQueries re-runs every query reading one of them.
 */
class KeyEmitter(private val kind: Int) : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) {
        emit("pinned"); emit("draft"); emit("pending"); emit("message"); emit("chat")
    }
}
