/**
 * Coil's AsyncImagePainter.State under the obfuscated names (package db) StateSetter2 kind 0 reads:
 * h_2 the state, f_2 a loaded image and d_2 a failed one (our reading of the two it counts as done).
 */
package db

import coil3.compose.AsyncImagePainter

typealias h_2 = AsyncImagePainter.State
typealias f_2 = AsyncImagePainter.State.Success
typealias d_2 = AsyncImagePainter.State.Error
