/**
 * The default of TextLayoutUtils' layout-executor local (kind 3): the first commit's
 * ProvidedValueFactory, whose case 3 gives no executor, so no text is laid out in the background.
 */
package functions

typealias ProducerLambda = app.lifecycle.ProvidedValueFactory
