/** The pay sheet's dialog under a made-up name: Material's bottom-sheet dialog. */
package sheet

typealias SheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog
