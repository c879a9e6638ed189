/** Stand-in for a compiled method reference of the pay SDK (not served by any registry) under the name PurchaseCreationViewModel imports: the tree's [app.payment.MethodReference]. */
package app.function

typealias MethodReferenceAdapter = app.payment.MethodReference
