/**
 * The pay SDK's multi-kind mapper under the name PurchaseCreationViewModel imports: the tree's
 * [app.jallerix.JalleRixLambda], whose kind 18 parses the product purchase repository's creation
 * response into a ProductPurchaseDto.
 */
package app.mapping

typealias RepositoryLambda = app.jallerix.JalleRixLambda
