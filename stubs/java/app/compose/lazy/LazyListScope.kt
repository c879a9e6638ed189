/** foundation's LazyListScope under the made-up name app.compose.lazy.LazyListScope. */
package app.compose.lazy

typealias LazyListScope = androidx.compose.foundation.lazy.LazyListScope
