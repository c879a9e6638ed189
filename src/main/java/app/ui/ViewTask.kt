/*
 * Holds up to three objects and a number, typed by whichever constructor is used, and dispatches
 * on kind. The kinds are: a cursor-scrolled placement, a multi-row placement, a derived-state read
 * observer, an aligned row placement, a command editor and a JSON array handler. Each typed
 * constructor fixes kind, while the five-argument one leaves kind to the caller, so kinds 0 and 2
 * can only come from it. invoke casts the fields back to the types its branch expects, so a kind
 * that does not match the stored objects fails with a ClassCastException.
 */
package app.ui

import app.ui4.AnimationDefaults as CommandRowDefaults
import collection.ObjectIntTable
import derived.LevelHolder
import dev.messenger.core.Scenario
import androidx.compose.foundation.gestures.Orientation
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import layout.MeasureInfo
import app.compose.layout.RowMeasurePolicy
import lists.ListUtils
import measure.BoxLayoutScope
import measure.BoxMeasureScope
import measure.Placeable
import org.json.JSONArray
import runtime.DerivedState
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.ui.unit.LayoutDirection
import yads.JsonArrayHandler
import yads.JsonParser
import runtime.*

class ViewTask : Function1<Any?, Any?> {
    constructor(number: Int, first: Scenario, second: String, third: Function1<*, *>) {
        kind = 4
        this.first = first
        this.number = number
        this.second = second
        this.third = third
    }

    constructor(number: Int, first: JsonParser, second: String, third: Any?) {
        kind = 5
        this.number = number
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.number = number
    }

    constructor(first: ArrayList<*>, second: BoxMeasureScope, number: Int, third: ArrayList<*>) {
        kind = 1
        val defaultSpacing = CommandRowDefaults.defaultSpacing
        this.first = first
        this.second = second
        this.number = number
        this.third = third
    }

    constructor(first: Array<Placeable?>, second: RowMeasurePolicy, number: Int, third: IntArray) {
        kind = 3
        this.first = first
        this.second = second
        this.number = number
        this.third = third
    }

    val kind: Int
    val first: Any?
    val number: Int
    val second: Any?
    val third: Any?

    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val layout = first as StartPeriodTariff
                val scope = second as BoxMeasureScope
                val placeable = third as Placeable
                val placementScope = p1 as BoxLayoutScope
                // The cursor rectangle for this pass updates the scroller along with number and
                // the child width. The child is then shifted left by the rounded offset, so an
                // offset of 12.6 places it at x -13.
                val cursorOffset = layout.cursorOffset
                val scroller = layout.scroller
                val transformed = layout.transformed
                val result = layout.layoutProvider.invoke() as ProductUiModel?
                val cursorRect = FragmentViewModels.cursorRect(
                    placementScope,
                    cursorOffset,
                    transformed,
                    result?.layoutResult,
                    scope.layoutDirection == LayoutDirection.Rtl,
                    placeable.width
                )
                val orientation = Orientation.Horizontal
                val width = placeable.width
                scroller.update(orientation, cursorRect, number, width)
                with(placementScope) { placeable.placeRelative(Math.round(-scroller.offset.floatValue()), 0) }
                return Unit
            }

            1 -> {
                val rows = first as ArrayList<*>
                val scope = second as BoxMeasureScope
                val spacing = CommandRowDefaults.itemSpacing
                val rowOffsets = third as ArrayList<*>
                val placementScope = p1 as BoxLayoutScope
                val rowCount = rows.size
                for (i in 0 until rowCount) {
                    val row = rows[i] as List<*>
                    val itemCount = row.size
                    val widths = IntArray(itemCount)
                    for (j in 0 until itemCount) {
                        // every item but the last gets the spacing added
                        widths[j] = (row[j] as Placeable).width +
                            (if (j < ListUtils.lastIndex(row)) scope.roundToPx(spacing) else 0)
                    }
                    val arrangement = Arrangement.horizontal
                    val positions = IntArray(itemCount)
                    val layoutDirection = scope.layoutDirection
                    // Each row is arranged within number pixels, with the spacing folded into the
                    // item widths; items 40 and 60 wide with 8 px spacing become 48 and 60.
                    arrangement.arrange(scope, number, widths, layoutDirection, positions)
                    val placeCount = row.size
                    for (j in 0 until placeCount) {
                        // All items of row i take their y from rowOffsets at index i, so
                        // rowOffsets needs an entry for every row.
                        with(placementScope) { (row[j] as Placeable).place(positions[j], (rowOffsets[i] as Number).toInt()) }
                    }
                }
                return Unit
            }

            2 -> {
                val derived = first as DerivedState
                val holder = second as LevelHolder
                val levels = third as ObjectIntTable
                // A derived state that reads itself during its own calculation is rejected before
                // any level is recorded.
                if (p1 === derived) {
                    throw IllegalStateException("A derived state calculation cannot read itself")
                }
                if (p1 is StateObject) {
                    // Only StateObject reads are recorded, and each keeps the smallest level seen;
                    // holder.level 3 minus number 1 gives 2, which replaces nothing smaller for a
                    // new object (compared with Int.MAX_VALUE) but leaves an existing 1 unchanged.
                    val level = holder.level - number
                    val index = levels.findIndex(p1)
                    levels.put(Math.min(level, if (index >= 0) levels.values[index] else Int.MAX_VALUE), p1)
                }
                return Unit
            }

            3 -> {
                val placeables = first as Array<Placeable?>
                val rowPolicy = second as RowMeasurePolicy
                val positions = third as IntArray
                val placementScope = p1 as BoxLayoutScope
                var i = 0
                for (placeable in placeables) {
                    val next = i + 1
                    // Every slot must hold a placeable, because !! throws on a null one.
                    val parentData = placeable!!.parentData()
                    val info = if (parentData is MeasureInfo) parentData else null
                    val alignment = info?.alignment
                    val crossSize = number
                    // A child's own alignment from MeasureInfo parent data wins over the row's
                    // vertical alignment; both align within number as the cross size, and the
                    // per-child case always uses left-to-right.
                    val y = if (alignment != null) {
                        alignment.aligner.align(placeable.height, crossSize, LayoutDirection.Ltr)
                    } else {
                        rowPolicy.verticalAlignment.align(placeable.height, crossSize)
                    }
                    with(placementScope) { placeable.place(positions[i], y) }
                    i = next
                }
                return Unit
            }

            4 -> {
                val scenario = first as Scenario
                val response = second as String
                val onChange = third as Function1<Any?, Any?>
                val input = p1 as String
                // Example: "Hello World!" becomes "helloworld"; Character.isLetterOrDigit also
                // keeps non-ASCII letters, and at most 32 characters remain.
                val lower = input.lowercase(Locale.ROOT)
                // keep only letters, digits and underscores, at most 32 characters
                val builder = StringBuilder()
                for (ch in lower) {
                    if (Character.isLetterOrDigit(ch) || ch == '_') {
                        builder.append(ch)
                    }
                }
                val command = builder.toString().take(32)
                // Entries become an indexed list so the command at position number can be replaced
                // without changing the order; a number outside the list throws
                // IndexOutOfBoundsException.
                val entries = scenario.commands.entries.map { Pair(it.key, it.value) }
                val updated = entries.toMutableList()
                updated[number] = Pair(command, response)
                // toMap keeps one entry per key, so renaming a command to a key already present
                // leaves the map one entry shorter.
                onChange.invoke(scenario.copy(commands = updated.toMap()))
                return Unit
            }

            else -> {
                val parser = first as JsonParser
                val key = second as String
                val extra = third
                val array = p1 as JSONArray
                // The array goes, with the stored number, parser, key and extra value, to
                // JsonArrayHandler.handle, and its result is returned unchanged.
                return JsonArrayHandler.handle(number, parser, key, extra, array)
            }
        }
    }
}
