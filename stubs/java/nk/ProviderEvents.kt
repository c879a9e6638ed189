/** The RuStore app's user-profile provider results (unbound, not installed, unavailable) under the obfuscated names app.payment.DispatchLambda kinds 9 and 13 use; the RuStore app cannot be had, so these are plain declarations. */
package nk

class c_2

class d_2 : Exception("RuStore is not installed")

class e_2 : Exception("RuStore's user profile provider is unavailable")
