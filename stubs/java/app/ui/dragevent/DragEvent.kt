/** Compose UI's drag event (PaymentActionLambda kind 11): the platform event it wraps. */
package app.ui.dragevent

class DragEvent(val dragEvent: android.view.DragEvent)
