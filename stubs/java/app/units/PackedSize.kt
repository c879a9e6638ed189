/** Compose's geometry Size (built from its packed value) under the made-up name app.units.PackedSize. */
package app.units

typealias PackedSize = androidx.compose.ui.geometry.Size
