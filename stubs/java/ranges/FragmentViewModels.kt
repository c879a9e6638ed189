/** Kotlin's ranges facade (coerceIn) under the made-up name ranges.FragmentViewModels. */
package ranges

object FragmentViewModels {
    @JvmStatic fun coerceIn(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
}
