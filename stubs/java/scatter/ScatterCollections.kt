/** androidx.collection's scatter map and set under the made-up names app.ui.LambdaAdapter kinds 6 and 27 use. */
package scatter

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.collection.emptyScatterSet

typealias ObjectIntTable = MutableObjectIntMap<Any>
typealias ObjectSet = MutableScatterSet<Any?>

object ObjectSets {
    @JvmField val EMPTY: ScatterSet<Any?> = emptyScatterSet()
}
