/** The API 28+ implementation app.core3.DelegatingCallback kind 19 picks, from a library not identified (no member is called): a plain declaration; its static path helper (app.util3.DispatchingSupplier kind 1) is okio's String.toPath. */
package app.compat

import okio.Path
import okio.Path.Companion.toPath

class SharedHelpers(val kind: Int) {
    companion object {
        fun toPath(path: String): Path = path.toPath()
    }
}
