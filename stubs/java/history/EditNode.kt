/**
 * A node of app.ui.EditHistory's undo stack (Compose foundation's internal undo-manager entry, no
 * public counterpart): the value and the older entry below it. The leading int of the three-argument
 * form is the compiled default-argument mask and carries nothing.
 */
package history

import text.RequestParams

class EditNode(var next: EditNode?, var value: RequestParams) {
    constructor(mask: Int, next: EditNode?, value: RequestParams) : this(next, value)
}
