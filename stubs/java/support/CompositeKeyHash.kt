/** The inlined Layout's outlined composite-key step (l2.l_2.p) under the made-up name support.applyCompositeKeyHash. */
package support

fun applyCompositeKeyHash(hash: Int, composer: androidx.compose.runtime.Composer, hash2: Int, setCompositeKeyHash: Any) =
    l2.l_2.p(hash, composer, hash2, setCompositeKeyHash)
