/** Compose's PointerInputScope under the made-up name app.jallerix.PointerInputScope (app.ui.MediaThumbnailCoroutine's collectors). */
package app.jallerix

typealias PointerInputScope = androidx.compose.ui.input.pointer.PointerInputScope
