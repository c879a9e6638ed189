/** foundation's default text context-menu items (an internal with no public counterpart, ComposeLambda kind 4): a plain declaration. */
package selectionmenu

import android.content.Context
import menubuilder.MenuBuilder

class MenuLambda(val manager: Any?, val scope: Any?, val context: Context, val kind: Int) : (MenuBuilder) -> Unit {
    override fun invoke(builder: MenuBuilder) {}
}
