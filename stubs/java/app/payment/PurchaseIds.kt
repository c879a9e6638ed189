/** The purchase and invoice ids the pay SDK's purchase call resumes its caller with (app.core3.DelegatingCallback kind 6): a plain declaration. */
package app.payment

data class PurchaseIds(val purchaseId: String, val invoiceId: String)
