/** LazyGrid's column sizes and positions pair, an internal with no public counterpart (ComposeLambda kind 23): a plain declaration. */
package lambdas

class CaseLambda(val kind: Int, val first: Any?, val second: Any?)
