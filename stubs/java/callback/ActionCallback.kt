/** The pay SDK's action callback, which app.payment.CallbackRecord keeps (the SDK is not served by any registry): a plain declaration. */
package callback

interface ActionCallback {
    fun run()
}
