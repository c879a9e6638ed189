package app.compose.layout

/** A payment method a list row offers; app.text.ObjectFactory kinds 11 to 13 read its label, id (the row's key) and description. */
data class PaymentMethodItem(val id: String, val label: String, val description: String)
