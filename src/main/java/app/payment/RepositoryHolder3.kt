/*
 * Public holder exposing a single PurchaseDependencies2 instance as its repository property.
 */
package app.payment

class RepositoryHolder3(
	val repository: PurchaseDependencies2
)
