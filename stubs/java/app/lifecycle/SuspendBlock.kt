/** The block a scrollable state's scroll runs (Compose's `suspend ScrollScope.() -> Unit`) under the made-up name app.lifecycle.SuspendBlock. */
package app.lifecycle

import androidx.compose.foundation.gestures.ScrollScope

typealias SuspendBlock = suspend ScrollScope.() -> Unit
