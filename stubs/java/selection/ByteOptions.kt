/** Okio's Options.of under the made-up name selection.ByteOptions. */
package selection

import okio.ByteString
import okio.Options

object ByteOptions {
    fun of(byteStrings: Array<ByteString?>): Options = Options.of(*byteStrings.requireNoNulls())
}
