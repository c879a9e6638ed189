/** rememberComposableLambda (tracked) with the composer passed explicitly, under the made-up name composition.LambdaFactory (c3). */
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object LambdaFactory {
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda = c3.rememberComposableLambda(key, true, block, composer)
}
