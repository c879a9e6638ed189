/** Material's icon getters, a cached-icon slot (b) and activity-compose's launcher under the obfuscated name wl.r_2; only the called ones. */
package wl

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.vector.ImageVector

/** The launcher comes back through [out]: only a Unit-returning composable lambda is a ComposableLambda. */
private val launcherCall: @Composable (Array<Any?>, ActivityResultContract<Any?, Any?>, (Any?) -> Unit) -> Unit =
    { out, contract, onResult -> out[0] = rememberLauncherForActivityResult(contract, onResult) }

object r_2 {
    /** The cache slot for the "VideoCamera" icon the attach sheet builds on first use. */
    @JvmField var j: ImageVector? = null

    /** rememberLauncherForActivityResult(contract, onResult) with the composer passed explicitly. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun w(contract: ActivityResultContract<*, *>, onResult: (Any?) -> Unit, composer: Composer, changed: Int): ManagedActivityResultLauncher<Any?, Any?> {
        val out = arrayOfNulls<Any?>(1)
        (launcherCall as ComposableLambda).invoke(out, contract, onResult, composer, 0)
        return out[0] as ManagedActivityResultLauncher<Any?, Any?>
    }

    /** The cache slot for the "Microphone" vector MicToggleTransition builds on first use. */
    @JvmField var b: ImageVector? = null

    /** The cache slot for the "Trash" vector the block toolbar builds on first use. */
    @JvmField var c: ImageVector? = null

    /** The row's chevron. */
    @JvmStatic fun l(): ImageVector = Icons.AutoMirrored.Rounded.KeyboardArrowRight

    /** Compose runtime's slot-writer walk (the movable content's slots from a group), internal to the runtime; only ActionDispatcher variant 5, which the runtime builds, calls it. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun b(writer: u2.k, from: Any?, group: Int, to: Any?): List<Any?> = throw UnsupportedOperationException("Compose runtime internal")

    /** The slot table's group path to a slot (app.ui.ActionRunner kind 11, which only the runtime runs): internal to the runtime. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun B(reader: h3.d_2.Reader, group: Int, slot: Int?): List<Any?> = throw UnsupportedOperationException("Compose runtime internal")
}
