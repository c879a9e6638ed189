/** foundation's LazyListScope under the made-up name lazylist.ListScope. */
package lazylist

typealias ListScope = androidx.compose.foundation.lazy.LazyListScope
