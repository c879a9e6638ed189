/** RuStore reactive's single operators under the names AuthFlowMapper imports: the tree's [app.single.SingleOperator] (kind 0 is flatMap). */
package reactive

typealias SingleOperator = app.single.SingleOperator
typealias TransformSingle = app.single.SingleOperator
