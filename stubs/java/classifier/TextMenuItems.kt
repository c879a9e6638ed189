/** foundation's text context-menu items (cut, copy, paste, select all): an internal with no public counterpart, reached only from ComposeLambda kind 4, which the real library runs. A plain declaration. */
package classifier

import android.content.Context
import menubuilder.MenuBuilder

object TextMenuItems {
    fun addTextItems(builder: MenuBuilder, context: Context, editable: Boolean, text: String, selection: Long) {}
}
