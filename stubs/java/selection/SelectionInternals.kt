/** foundation's text-field selection manager and text-classifier state (internals with no public counterpart, ComposeLambda kind 4): plain declarations with the members called. */
package selection

import android.view.textclassifier.TextClassification
import androidx.compose.runtime.State
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.sync.Mutex
import text.PackedRange

class ClassificationResult(val range: Long, val text: String, val classification: TextClassification?)

class ClassifierState(val owner: Any?, val lock: Mutex, val lastResult: State<Any?>)

interface OffsetMapping {
    fun toOriginal(offset: Int): Int
}

interface SelectionManager {
    val selection: PackedRange?
    val offsetMapping: OffsetMapping
    val classifierState: ClassifierState?
    fun isEditable(): Boolean
    fun currentText(): AnnotatedString?
}

object ClassifierLocals {
    val local: Any? = null
}
