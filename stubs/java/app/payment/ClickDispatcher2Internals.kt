/** The pay SDK's card-binding list row (no file of this tree holds it), which app.payment.ClickDispatcher2's variant 5 hands a saved card to. Plain declaration. */
package app.payment

class CardBindingViewHolder(@JvmField val onItemClick: (Any?) -> Unit)
