/** A library internal that TaskSuspendLambda kind 15 collects (a flow of events gathered into a list state), with no public counterpart: a plain declaration with the member called. */
package history

import kotlinx.coroutines.flow.Flow

class HistoryLoader(val events: Flow<Any?>)
