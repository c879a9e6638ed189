/** Compose's semantics setters (contentDescription, role) as the merged semantics bodies call them. */
package app.semantics

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

object SemanticsHelper {
    fun setDescription(receiver: SemanticsPropertyReceiver, text: String) {
        receiver.contentDescription = text
    }

    /** The role by its number, in Role's own order (0 Button … 5 Image …). */
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = listOf(
            Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image,
            Role.DropdownList, Role.ValuePicker, Role.Carousel,
        )[role]
    }
}
