/** Compose UI's Android view host internals (its insets listener, rulers provider, graphics-layer node, snapshot apply notifier, content-capture session registry and accessibility text) under the made-up names app.payment.DispatchLambda2 kinds 11, 13 to 17 use: plain declarations with the members read. */
package platform

import android.content.res.Resources
import java.util.concurrent.atomic.AtomicBoolean
import vectors.ObjectVector

abstract class ViewHost {
    abstract fun getInsetsListener(): InsetsListener

    abstract class InsetsListener {
        abstract val activeInsets: ActiveInsets
        abstract val insetsByType: Map<Any?, Any?>
        abstract val cutoutRects: ObjectVector
        abstract val cutoutRulers: List<Any?>
    }

    abstract class ActiveInsets {
        abstract fun size(): Int
    }
}

abstract class RulerProviderNode {
    abstract val view: ViewHost
}

abstract class LayerNode {
    abstract val drawBlock: ((androidx.compose.ui.graphics.Canvas, androidx.compose.ui.graphics.layer.GraphicsLayer) -> Unit)?
}

object ApplyNotifier {
    val scheduled = AtomicBoolean(false)
}

abstract class SessionRegistry {
    abstract val sessions: ObjectVector
    abstract val onEmpty: () -> Unit
}

object AccessibilityText {
    fun describe(node: semantics.SemanticsElement, resources: Resources): Any? = throw UnsupportedOperationException("Compose UI internal")
}
