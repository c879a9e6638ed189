/** Saveable's save(value, saver, scope) under the made-up name app.text.TextFactory (ConfirmDialogHandler kind 27, a library internal nothing runs). */
package app.text

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

object TextFactory {
    /** The savers kind 27 names: none of their own, so a value is kept as it is. */
    @JvmField val keySaver: Any? = null
    @JvmField val unitSaver: Any? = null

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun create(value: Any?, saver: Any?, scope: SaverScope): Any? =
        if (saver is Saver<*, *> && value != null) with(saver as Saver<Any, Any>) { scope.save(value) } else value
}
