/**
 * The icon library's lazily built vectors (its backing fields, inlined into the caller), under the
 * made-up name app.icons.IconCache: a plain holder, filled on first use.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

object IconCache {
    @JvmField var bookmark: ImageVector? = null
}
