/** Compose foundation's DraggableAnchors over the sheet's anchors, under the name app.ui4.animateProgress uses. */
package app.gestures

typealias AnchorSet = androidx.compose.foundation.gestures.DraggableAnchors<app.ui4.SheetAnchor>
