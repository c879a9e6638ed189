/** Compose UI's pointer-interop filter and its dispatch state (internal and private in the library), as app.network.JalleRixAction kind 1 names them: plain declarations; only the library runs that kind. */
package jallerix

import android.view.MotionEvent

class MediaRecord {
    lateinit var onTouchEvent: (MotionEvent) -> Boolean
}

enum class ChatSettingsRequestCompanion { Unknown, Dispatching, NotDispatching }

/** Pay SDK internals that JalleRixAction kinds 22 and 26 hand their requests to (kind 9: the key cache's remote load, kind 26: the repository's send). */
@Suppress("UNUSED_PARAMETER")
class JalleRixFunction(val kind: Int, receiver: Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = throw UnsupportedOperationException("the pay backend runs only with a pay client")
}
