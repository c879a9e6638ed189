/** Compose foundation's selection BoundaryFunction (internal) under the obfuscated name m2.i_2: a gives the boundary range around an offset, packed start/end. */
package m2

import androidx.datastore.preferences.protobuf.i_2 as SelectableInfo

fun interface i_2 {
    fun a(info: SelectableInfo, offset: Int): Long
}
