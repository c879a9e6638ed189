package app.cache.sql

/**
 * Names the table a ChatQueries write touched, for notifyQueries. Kinds follow the table branches
 * of RowMapper (2 user, 4 meta, 5 chat, 9 message, 11 pending, 17 draft, 25 pinned), which is
 * multi-kind and not yet in the build.
 */
internal class ListenerEmitter(private val kind: Int) : ((String) -> Unit) -> Unit {
    override fun invoke(emit: (String) -> Unit) = emit(
        when (kind) {
            2 -> "user"
            3, 8, 11, 20 -> "pending"
            4 -> "meta"
            5, 12 -> "chat"
            17, 18 -> "draft"
            25 -> "pinned"
            else -> "message"
        },
    )
}
