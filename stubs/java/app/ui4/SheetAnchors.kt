/**
 * Material3's sheet value and sheet state under the names app.ui4.animateProgress (the merged body of
 * the sheet's anchored-drag animation) uses. SheetAnchor is the real SheetValue; the state's drag
 * state is internal to Material3 with no public counterpart, so DragSheetState is a plain
 * declaration with the member called.
 */
package app.ui4

import app.gestures.AnchorDragScope

typealias SheetAnchor = androidx.compose.material3.SheetValue

class DragSheetState(val dragState: AnchorDragScope.State)
