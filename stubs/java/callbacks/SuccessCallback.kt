/**
 * The pay SDK's success callback under the name PaymentActionAdapter imports: the tree's
 * [app.jallerix.JalleRixLambda], whose kind 11 handles the sign-in step's stored session (it reports
 * "payAuthSuccess" and opens the purchase sheet).
 */
package callbacks

typealias SuccessCallback = app.jallerix.JalleRixLambda
