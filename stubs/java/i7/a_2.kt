/** Media3's util facade under the obfuscated name i7.a_2 (R8 merged its static helpers): c is Assertions.checkArgument, i checkState, p BackgroundExecutor.get. */
package i7

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BackgroundExecutor
import java.util.concurrent.Executor

object a_2 {
    @JvmStatic fun c(expression: Boolean) = Assertions.checkArgument(expression)

    /** checkArgument with its message (Mp4Webvtt's box-header checks). */
    @JvmStatic fun b(message: String, expression: Boolean) = Assertions.checkArgument(expression, message)
    @JvmStatic fun i(expression: Boolean) = Assertions.checkState(expression)
    @JvmStatic fun p(): Executor = BackgroundExecutor.get()
}
