/** kotlinx.serialization's internal enum descriptor (no public counterpart), built by ConfirmAction's kind 18. */
package wi

class x_2(serialName: String, elementsCount: Int) : c1_2(serialName, elementsCount)
