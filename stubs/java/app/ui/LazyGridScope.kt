/** foundation's LazyGridScope under the made-up name app.ui.LazyGridScope (ScreenLambda2's sticker grid). */
package app.ui

typealias LazyGridScope = androidx.compose.foundation.lazy.grid.LazyGridScope
