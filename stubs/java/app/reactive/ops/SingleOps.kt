/** RuStore's reactive-single operators (not served by any registry) under the made-up name app.jallerix.JalleRixLambda imports: the tree's [reactive.single.SingleOperators]. */
package app.reactive.ops

typealias SingleOps = reactive.single.SingleOperators
