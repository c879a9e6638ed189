/** The Compose runtime's internal frame awaiter (no public counterpart): the frame callback and who waits for it. */
package runtime

import kotlin.coroutines.Continuation

class DelegateHolder(val onFrame: ((Long) -> Any?)?, val continuation: Continuation<Any?>?)
