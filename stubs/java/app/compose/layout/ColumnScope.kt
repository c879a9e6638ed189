/** Compose's ColumnScope under the made-up package app.compose.layout the decompiled code imports. */
package app.compose.layout

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
