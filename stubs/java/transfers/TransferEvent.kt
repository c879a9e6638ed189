/** compose-ui's drag-and-drop event under the made-up name app.payment.DispatchLambda2 kind 19 passes on: a plain declaration. */
package transfers

abstract class TransferEvent
