/** The platform's cancellation listener under the name the fragment animator body uses. */
package cancellation

typealias CancelListener = android.os.CancellationSignal.OnCancelListener
