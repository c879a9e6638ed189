/** Compose UI's host view (PaymentActionLambda kinds 5 and 11), an internal of the library: a plain declaration with the member called. */
package app.ui.platform

class ComposeHostView(val dragAndDropManager: Any)
