/** Kotlin's one- and two-argument function types under the made-up names functions.UnaryFunction and functions.BinaryFunction. */
package functions

typealias UnaryFunction = (Any?) -> Any?
typealias BinaryFunction = (Any?, Any?) -> Any?
