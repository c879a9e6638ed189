/** The per-kind callbacks app.core.PlayerBase's transacter hands its table provider (24 notes a query on the transaction, 25 collects the affected keys), internal to that library: a plain declaration. */
package sg

class e_2(@JvmField val kind: Int, @JvmField val target: Any?)
