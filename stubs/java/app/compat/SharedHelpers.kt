/** Library helpers under the shared name the bodies call: the path one is okio's String.toPath. */
package app.compat

import okio.Path
import okio.Path.Companion.toPath

object SharedHelpers {
    fun toPath(path: String): Path = path.toPath()
}
