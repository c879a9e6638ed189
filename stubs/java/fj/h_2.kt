/** Compose foundation's internal NearestRangeKeyIndexMap (no public counterpart): the item keys of a range of a lazy layout's content. */
package fj

class h_2(val range: IntRange, val content: Any)
