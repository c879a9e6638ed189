/** androidx.activity's ActivityResult under the made-up name app.result.ActionResult, and the intent-sender result callback app.core3.DelegatingCallback implements (ActionCallback: a plain declaration). */
package app.result

typealias ActionResult = androidx.activity.result.ActivityResult

interface ActionCallback<T> {
    fun onIntentSenderResult(result: T)
}
