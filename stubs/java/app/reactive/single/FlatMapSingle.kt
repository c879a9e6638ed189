/** RuStore's reactive-single flatMap (not served by any registry) under the made-up name app.jallerix.JalleRixLambda imports: the tree's [reactive.single.SingleFlatMap]. */
package app.reactive.single

typealias FlatMapSingle = reactive.single.SingleFlatMap
