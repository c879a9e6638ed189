/** Guava's ImmutableList and its builder under the made-up names collect.FrozenList and collect.FrozenListBuilder; copyOf copies a list. */
package collect

typealias FrozenList = com.google.common.collect.ImmutableList<Any?>
typealias FrozenListBuilder = com.google.common.collect.ImmutableList.Builder<Any?>
