/** Stand-in: a library's multi-kind predicate (kind 12 is okio's zip-entry filter), reached only by okio internals (DispatchingSupplier kind 1): a plain declaration. */
package app.filters

class IndexedPredicate(@JvmField val kind: Int)
