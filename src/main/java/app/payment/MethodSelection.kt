/*
 * Wraps a payment method with its selection flag and white-label flag as a list item with
 * hand-written value equality. Two items are equal only when all three fields match, and the hash
 * mixes the same three fields, so equal items always hash alike.
 */
package app.payment

class MethodWithSelection(
    val method: PaymentMethod,
    val selected: Boolean,
    val whiteLabelEnabled: Boolean
): SelectableItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodWithSelection) return false

        if (method != other.method) return false
        if (selected != other.selected) return false
        if (whiteLabelEnabled != other.whiteLabelEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + whiteLabelEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "MethodWithSelection(method=$method, selected=$selected, whiteLabelEnabled=$whiteLabelEnabled)"
    }
}
