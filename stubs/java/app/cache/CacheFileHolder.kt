/** A settings store library's snapshot file (its suspend load and save, which the resume frames in app.service call): a plain declaration, as only the library's own bodies build it. */
package app.cache

import kotlin.coroutines.Continuation

abstract class CacheFileHolder {
    abstract fun loadSnapshot(continuation: Continuation<Any?>): Any?

    abstract fun saveSnapshot(snapshot: Any?, continuation: Continuation<Any?>): Any?
}
