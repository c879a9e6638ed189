/** foundation's LazyItemScope under the made-up name app.compose.lazy.ItemScope. */
package app.compose.lazy

typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
