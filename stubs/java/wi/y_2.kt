/**
 * kotlinx.serialization's internal EnumSerializer (no public counterpart), with the two fields
 * ConfirmAction's kind 18 (its lazy descriptor) reads: the enum's values [a] and the descriptor set
 * in place of the built one [b]. Only the library's own serializer builds that kind.
 */
package wi

class y_2(val a: Array<out Enum<*>>, val b: c1_2?)
