/** The VK push client's connection to the push service under the obfuscated name km.d_2 (the push host is not here): a plain declaration. */
package km

import android.content.Context

abstract class d_2(context: Context) : uf.j_2(context)
