/** The pay sheet's payment-method list holders under the names PaymentOptionsAdapter uses. */
package app.payment

/** The new-card row (ClickDispatcher2 variant 4 casts it to NewCardViewHolder). */
typealias ElementViewHolder = NewCardViewHolder
