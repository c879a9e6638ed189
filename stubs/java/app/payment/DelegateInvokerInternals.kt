/** Pay SDK internal app.network.DelegateInvoker kind 23 builds (the SDK is not served by any registry): a plain declaration. */
package app.payment

/** The bank list request: its path and headers. */
class BankRequest(val path: String, val headers: Map<String, String>)
