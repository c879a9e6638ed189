/**
 * Compose's SemanticsPropertiesKt setters under the obfuscated name q4.x_2: b sets
 * contentDescription, c sets role (Role's value: 0 Button, 1 Checkbox, ...).
 */
package q4

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

object x_2 {
    private val roles = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
        Role.ValuePicker, Role.Carousel,
    )

    @JvmStatic fun b(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    @JvmStatic fun c(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = roles[role]
    }
}
