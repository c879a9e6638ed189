/*
 * Adapts each emitted value before passing it downstream, with the mapping chosen by kind. Kind 0
 * unwraps a ChatRowMapper state: it forwards the value of DataReady, throws the stored exception
 * for either failure type, and throws an error for Uninitialized. Kind 1 maps a nullable
 * ChatRecord to a chat or to null. Any other kind turns a list of UserRecord into a map keyed by
 * id.
 */
package app.sync

import androidx.datastore.preferences.protobuf.j1_2
import db.ChatRecord
import app.cache.sql.UserRecord
import dev.messenger.core.User
import kotlinx.coroutines.flow.FlowCollector
import mapping.ChatMapper

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * This constructor always selects kind 1, and the ChatMapper argument is not kept because
     * ChatMapper.toChat is called statically.
     */
    constructor(downstream: FlowCollector<Any?>, chatMapper: ChatMapper) : this(downstream, 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (val listValue = value as ChatRowMapper) {
                    is ReadFailure -> throw listValue.exception
                    is FinalFailure -> throw listValue.finalException
                    is DataReady -> downstream.emit(value = listValue.value)
                    is Uninitialized -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

                    else -> throw j1_2()
                }
            }

            1 -> {
                val chat = (value as ChatRecord?)?.let { ChatMapper.toChat(it) }

                downstream.emit(value = chat)
            }

            else -> {
                val usersList = value as List<UserRecord>

                // associate keeps the last record for a duplicate id, and adminFlag and hiddenFlag
                // become true for any nonzero value, so 2L also maps to true.
                val usersMap = usersList.associate {
                    it.id to
                            User(
                                it.id,
                                it.firstName,
                                it.lastName,
                                it.type,
                                it.adminFlag != 0L,
                                it.status.toInt(),
                                it.statusText,
                                it.hiddenFlag != 0L
                            )
                }

                downstream.emit(value = usersMap)
            }
        }
    }
}
