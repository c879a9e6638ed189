/** Guava's ImmutableList under the obfuscated names (package ke) app.core.PlayerBase uses: w0_2 the list, f its size, g0_2.s ImmutableList.of. */
package ke

import com.google.common.collect.ImmutableList

typealias w0_2 = ImmutableList<Any?>

val ImmutableList<Any?>.f: Int get() = size

object g0_2 {
    @JvmStatic fun s(element: Any): ImmutableList<Any?> = ImmutableList.of(element)
}
