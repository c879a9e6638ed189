/**
 * A Compose lazy-layout internal under the obfuscated name y1.f1_2 (no public counterpart named in
 * the tree): ArticleLambdas kind 4 only casts its argument to it; app.ui.LambdaDispatcher2 kind 14
 * reads its placeables (e: b() their count, c(index) one's packed size).
 */
package y1

abstract class f1_2 {
    abstract val e: Placeables?

    abstract class Placeables {
        abstract fun b(): Int
        abstract fun c(index: Int): Long
    }
}
