/** Stand-in for the pay SDK's shrinker-outlined enum hash under the name its Java models call (the SDK is not served by any registry). */
package enums

object RainbowSegments {
    /** The hash of an enum the shrinker turned into an int code: the code itself, so equal constants hash alike. */
    @JvmStatic
    fun hashOf(value: Int): Int = value
}
