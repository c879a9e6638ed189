/**
 * A Compose lazy-layout internal under the obfuscated name y1.f1_2 (no public counterpart named in
 * the tree): ArticleLambdas kind 4 only casts its argument to it.
 */
package y1

abstract class f1_2
