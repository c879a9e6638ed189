/*
 * Runs one of many small actions chosen by kind, reading its two captured values first and second
 * through casts, so the values given at construction must match the types the chosen branch
 * expects or the cast fails when invoke runs. The branches range from state writes and callback
 * calls to launching coroutines, sending a text-classification PendingIntent, finding a value in a
 * slot table, computing a packed cursor point and exporting bot answers as a shared CSV file. Most
 * branches return Unit, and the rest return a value built from the captured pair. The instance has
 * no mutable fields of its own.
 */
package app.ui

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import androidx.core.content.FileProvider
import app.chat.ui.IncomeItem2
import app.chat.ui.MessageDraft
import dev.messenger.core.BotAnswer
import dev.messenger.core.BotAnswers
import dev.messenger.core.BotCommand
import dev.messenger.core.BotInfo
import dev.messenger.core.InlineItem
import dev.messenger.core.Scenario
import dev.messenger.core.Step
import dev.messenger.core.StepButton
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.descriptors.SerialDescriptor
import app.ui4.y3_2
import bb.c
import bb.n
import i4.c
import i4.e
import j4.a
import t4.a
import t4.c
import t4.d
import v9.G
import v9.m
import y4.b
import y4.c

public class ActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Fixes kind to 2 and stores link and uriHandler as first and second; linkScope is accepted
     * but not kept.
     */
    public constructor(linkScope: c3_2?, link: t4.e_2, uriHandler: j4.s0_2) : this(2, link, uriHandler)

    /**
     * Fixes kind to 13; block is cast to nh.i_2 here, so a block that is not one fails at
     * construction rather than at invoke.
     */
    public constructor(scope: ii.a0_2, block: (Any?) -> Any?) : this(13, scope, block as nh.i_2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Writes p into the state only when its b or c field differs from the current value, so an
        // equal value causes no state write.
        0 -> {
            val p = first as y4.y_2
            val state = second as r2.MutableState<Any?>
            if (p.b != (state.value as y4.y_2).b || p.c != (state.value as y4.y_2).c) state.value = p
            Unit
        }
        // Passes a wrapper around builder.b through every observer in order, then stores the
        // wrapper's final b back into builder; with no observers builder.b is kept as is.
        1 -> {
            val builder = first as c3_2?
            var uriHandler = second as t4.g_2?
            if (builder != null) {
                val observers = builder.c
                val newUri: t4.g_2?
                if (observers.isEmpty()) {
                    newUri = builder.b
                } else {
                    val obs = x1_2(builder.b)
                    for (i in 0 until observers.size) {
                        (observers[i] as (x1_2) -> Any?).invoke(obs)
                    }
                    newUri = obs.b
                }
                builder.b = newUri
                // The result is the builder's new value when it is non-null, otherwise the handler
                // passed as second; with a null builder second is returned unchanged.
                if (newUri != null) uriHandler = newUri
            }
            uriHandler
        }
        2 -> {
            val s = first as t4.e_2
            val h = second as j4.s0_2
            val item = s.a as t4.m_2
            // An l_2 item goes to its own listener when it has one, otherwise its a value is
            // handed to the handler, and an IllegalArgumentException from the handler is dropped;
            // a k item is passed to its listener only if one is set.
            if (item is t4.l_2) {
                val listener = item.c
                if (listener != null) {
                    listener.d(item)
                } else {
                    try {
                        h.a(item.a)
                    } catch (e: IllegalArgumentException) {
                    }
                }
            } else if (item is t4.k) {
                item.c?.d(item)
            }
            Unit
        }
        3 -> {
            val b = first as bb.j_2
            val default = second as v9.a_2?
            b.c?.G() ?: default!!
        }
        4 -> (first as bb.j_2).run {
            bb.b_2(n().m(second as String))
        }
        5 -> {
            val source = first as hb.g_2
            val valueDesc = second as kotlin.jvm.internal.e_2
            // Returns a single-element list with the source paired with the value descriptor.
            listOf(Pair(source, valueDesc))
        }
        6 -> {
            val il = first as d.g_2
            il.c = second as () -> Any?
            Unit
        }
        7 -> {
            (first as kotlin.jvm.internal.w_2).c = (second as () -> Any?).invoke()
            Unit
        }
        8 -> f5.j_2(h0.g_2.C((first as i2.e_2).E((second as () -> Any?).invoke() as g4.d0_2)))
        9 -> {
            (first as e2.d_2).d.invoke(second as e2.g_2)
            Unit
        }
        10 -> {
            val ctx = first as Context
            val classification = second as TextClassification
            val text = classification.text
            // The request code is the hash of the classified text, or 0 when there is no text, and
            // FLAG_UPDATE_CURRENT makes a later call with the same code replace the extras of an
            // earlier one.
            val pi = PendingIntent.getActivity(
                ctx,
                text?.hashCode() ?: 0,
                classification.intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // From Android 14 the intent is sent with an options bundle built from
            // ActivityOptions.makeBasic(), and a cancelled intent is only logged; on older
            // releases send() is called without a catch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    pi.send(e6.y1_2.h(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $pi error: $e")
                }
            } else {
                pi.send()
            }
            Unit
        }
        // Scans every group of the slot table, first checking its node and then each of its slots,
        // for an entry identical to second or for a u1_2 whose a() is identical to it; the first
        // match wins.
        11 -> {
            val algo = first as h3.d_2
            val composer = algo.c
            val slotTable = composer.c
            // The reader is closed in the finally block, so it is released even when the scan
            // throws.
            val reader = slotTable.f()
            var location: h3.i_2? = null
            var group = 0
            // find the group, or the slot inside a group, that holds the value
            try {
                top@ while (group < slotTable.d) {
                    if (reader.l(group)) {
                        val node = reader.n(group)
                        if (node === second || (node as? r2.u1_2)?.a() === second) {
                            location = h3.i_2(group, null)
                            break@top
                        }
                    }
                    val groups = reader.b
                    val slotStart = u2.j_2.b(groups, group)
                    val next = group + 1
                    // Slot data is kept in an int array with five entries per group, and a group's
                    // slots end where the next group's slots start; for the last group reader.e
                    // marks the end instead.
                    val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - slotStart
                    var slot = 0
                    while (slot < slotCount) {
                        val data = reader.h(group, slot)
                        if (data === second || (data as? r2.u1_2)?.a() === second) {
                            location = h3.i_2(group, slot)
                            break@top
                        }
                        slot += 1
                    }
                    group = next
                }
            } finally {
                reader.c()
            }

            // A match yields the path down to that group or slot plus the composer's own path;
            // with no match the path is empty.
            val stringRef = location
            val path: List<Any?> = if (stringRef != null) {
                val start = stringRef.a
                val end = stringRef.b
                // Opens a second reader for building the path and closes it in finally, since the
                // first reader is already closed.
                val clone = slotTable.f()
                val groupPath = try {
                    wl.r_2.B(clone, start, end)
                } finally {
                    clone.c()
                }
                groupPath + (composer.I() as Iterable<Any?>)
            } else {
                emptyList()
            }
            h3.a_2(path, composer.C)
        }
        12 -> {
            (first as ki.l_2).l(second)
            Unit
        }
        13 -> {
            val scope = first as ii.a0_2
            val block = second as nh.i_2
            val cont = d2_2(block as (Any?) -> Any?, null)
            // Passes the UNDISPATCHED start mode together with a continuation wrapping the block.
            ii.d0_2.w(scope, null, ii.b0_2.UNDISPATCHED, cont, 1)
            Unit
        }
        14 -> {
            val textController = first as m2.z0_2
            val offset = ((second as r2.MutableState<*>).value as f5.l_2).a
            // This packed default is returned unchanged whenever any step below finds no text, no
            // layout, no cursor mode, no selection or no text span.
            var s1: Long = 9205357640488583168L
            val text = textController.i()
            if (text != null) {
                val textLayoutResult = textController.m()
                if (textLayoutResult != null && textLayoutResult.d.length != 0) {
                    val cursorMode = textController.r.value as b1_2?
                    val modeOrdinal = if (cursorMode == null) -1 else m2.b1_2.`$SwitchMap$b2$b1_2`[cursorMode.ordinal]
                    if (modeOrdinal != -1) {
                        val cursorOffset: Long = when (modeOrdinal) {
                            1, 2 -> {
                                val packedRange = textController.n().b
                                packedRange shr 32
                            }
                            3 -> {
                                val packedRange = textController.n().b
                                packedRange and 0xFFFFFFFFL
                            }
                            else -> throw androidx.datastore.preferences.protobuf.j1_2()
                        }
                        val startOffset = cursorOffset.toInt()
                        val layoutState = textController.d
                        if (layoutState != null) {
                            val selection = layoutState.d()
                            if (selection != null) {
                                val currentState = textController.d
                                if (currentState != null) {
                                    val textSpan = currentState.a.a
                                    if (textSpan != null) {
                                        val originalIdx = textController.b.w(startOffset)
                                            .coerceIn(0, textSpan.d.length)
                                        val currentHit = Float.fromBits((selection.d(text.a) shr 32).toInt())
                                        val selRegion = selection.a
                                        val wordMap = selRegion.b
                                        val midLocalIdx = wordMap.d(originalIdx)
                                        val fromPos = selRegion.e(midLocalIdx)
                                        val toPos = selRegion.f(midLocalIdx)
                                        // Clamps the hit x between the two edges, in either order;
                                        // for edges 10 and 50, a hit at 70 becomes 50 and a hit at
                                        // 30 stays 30.
                                        val snapEndIdx = currentHit.coerceIn(
                                            Math.min(fromPos, toPos),
                                            Math.max(fromPos, toPos)
                                        )
                                        // keep the x inside the line and centre the y on the line
                                        if (f5.l_2.b(offset, 0L) ||
                                            !(Math.abs(currentHit - snapEndIdx) > (offset shr 32).toInt() / 2)
                                        ) {
                                            // The y is the midpoint between the values f and b
                                            // return for that index; for 100 and 120 it is 110.
                                            val boundaryLeft = wordMap.f(midLocalIdx)
                                            val midPt = (wordMap.b(midLocalIdx) - boundaryLeft) / 2 + boundaryLeft
                                            // Packs the clamped x as float bits into the high 32
                                            // bits and the y into the low 32 bits of one Long.
                                            val packedMidPt = (snapEndIdx.toRawBits().toLong() shl 32) or
                                                    (midPt.toRawBits().toLong() and 0xFFFFFFFFL)
                                            s1 = packedMidPt
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            o3.b_2(s1)
        }
        15 -> {
            val node = first as o1.o_2
            val textDirection = second as i4.j0_2
            // Recomputes the node's y from t using the text direction's c.e() value, its layout
            // direction and the direction object itself.
            node.y = node.t.a(textDirection.c.e(), textDirection.layoutDirection, textDirection)
            Unit
        }
        16 -> {
            val lambda = first as kotlin.jvm.internal.w_2
            lambda.c = i4.l_2.h(second as o1.k0_2, g4.m1_2.a)
            Unit
        }
        17 -> {
            val sheetState = first as o2.q2_2
            val scope = second as ii.a0_2
            // Launches the coroutine only when sheetState.d.d accepts PartiallyExpanded; the
            // branch returns true either way.
            if (sheetState.d.d.invoke(o2.r2_2.PartiallyExpanded) as Boolean) {
                ii.d0_2.w(scope, null, null, o2.m1_2(sheetState, null, 7), 3)
            }
            true
        }
        18 -> {
            val scope = first as ii.a0_2
            val state = second as y3_2
            // Launches the coroutine unconditionally and returns true.
            ii.d0_2.w(scope, null, null, p2.r_2(state, null, 0), 3)
            true
        }
        19 -> {
            val f = first as qg.k
            val resId = second as r2.m1_2
            // Invokes the callback only when the counter in f.d reads zero.
            if ((f.d as c3.a_2).get() == 0) resId.invoke()
            Unit
        }
        20 -> {
            val groups = first as j1.l0<*>
            val scope = second as r2.p_2
            // Each meta word holds one byte for each of eight slots, and a byte below 128 marks a
            // slot holding a key that is passed to scope.z.
            val keys = groups.b
            val meta = groups.a
            val limit = meta.size - 2
            if (limit >= 0) {
                var metaIdx = 0
                while (true) {
                    var word = meta[metaIdx]
                    // skip a group of eight slots when none of them is full
                    if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                        // Gives 8 for every word before the last and 7 for the last: at metaIdx ==
                        // limit the inverted difference is -1, whose top bit shifts down to 1.
                        val slotCount = 8 - ((metaIdx - limit).inv() ushr 31)
                        for (slotIdx in 0 until slotCount) {
                            if ((word and 255L) < 128L) {
                                scope.z(keys[(metaIdx shl 3) + slotIdx])
                            }
                            word = word shr 8
                        }
                        // Fewer than eight slots means the last word was just scanned, so the loop
                        // stops.
                        if (slotCount != 8) break
                    }
                    if (metaIdx == limit) break
                    metaIdx++
                }
            }
            Unit
        }
        21 -> {
            val encoded = first as String
            val d = second as si.e_2
            // Decodes the string using the fixed ui.c_2.m value, an empty descriptor array and a
            // d_2 built from d.
            mb.g_2.d(encoded, ui.c_2.m, emptyArray<SerialDescriptor>(), si.d_2(d, 0))
        }
        22 -> {
            (first as MessageDraft).textState.value = second as String
            Unit
        }
        23 -> {
            val scenario = second as Scenario
            val existing = scenario.inline
            // Appends a new inline item with two fixed texts and an empty third field, and hands
            // the copied scenario to the callback; the scenario passed in is not changed.
            val newShape = InlineItem("\u041d\u043e\u0432\u044b\u0439 \u043e\u0442\u0432\u0435\u0442", "\u0422\u0435\u043a\u0441\u0442 \u043e\u0442\u0432\u0435\u0442\u0430", "")
            val step = scenario.copy(inline = existing + newShape)
            (first as (Scenario) -> Unit).invoke(step)
            Unit
        }
        24 -> {
            val info = second as BotInfo
            val existing = info.commands
            // Appends a help command with a fixed description and does not check for an existing
            // one, so each call adds another entry.
            val newCmd = BotCommand("help", "\u041f\u043e\u043c\u043e\u0449\u044c")
            (first as (BotInfo) -> Unit).invoke(
                info.copy(commands = existing + newCmd)
            )
            Unit
        }
        25 -> {
            val botAnswers = first as BotAnswers
            val ctx = second as Context

            val rawHeaders = listOf("\u0414\u0430\u0442\u0430", "\u0418\u043c\u044f", "@\u0438\u043c\u044f")
            val fields = botAnswers.fields
            // The header cells are joined with ';' without quoting, while every data cell is
            // quoted below.
            val headerRow = (rawHeaders + fields).joinToString(";")
            val dateFormatter: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("ru"))
            // Each row holds the formatted time, the name, the username or an empty string when it
            // is null, and then one value per field, with "" for fields the answer lacks.
            val rows = botAnswers.answers.map { answer: BotAnswer ->
                val dateStr = dateFormatter.format(Date(answer.time))
                val idPart = answer.name
                val userPart = answer.username ?: ""
                val first3 = listOf(dateStr, idPart, userPart)
                val values = fields.map { field ->
                    answer.values[field] ?: ""
                }
                (first3 + values).joinToString(";", transform = { value ->
                    "\"" + value.replace("\"", "\"\"") + "\""
                })
            }
            val csvContent = (listOf(headerRow) + rows).joinToString("\r\n")
            val csvFile = File(ctx.cacheDir, "answers.csv")
            // Rows are joined with CRLF, and a byte order mark is written before the text; the
            // file in the cache directory is overwritten on each export.
            csvFile.writeText("\uFEFF$csvContent")

            // The authority is the package name plus ".files", which has to match a FileProvider
            // declared for this app or getUriForFile throws.
            val contentUri: Uri = FileProvider.getUriForFile(ctx, ctx.packageName + ".files", csvFile)
            val shareIntent = Intent.createChooser(
                Intent("android.intent.action.SEND")
                    .setType("text/csv")
                    .putExtra("android.intent.extra.STREAM", contentUri)
                    .addFlags(1),
                "\u041e\u0442\u0432\u0435\u0442\u044b \u0431\u043e\u0442\u0430"
            )
            ctx.startActivity(shareIntent)
            Unit
        }
        26 -> {
            (first as (Any?) -> Any?).invoke((second as IncomeItem2).value)
            Unit
        }
        27 -> {
            val lastStep = second as Step
            val btnList = lastStep.buttons
            // Numbers the new button one past the current count, so a step with two buttons gets a
            // label ending in 3.
            val btn = StepButton("\u041a\u043d\u043e\u043f\u043a\u0430 " + (btnList.size + 1))
            val nextStep = lastStep.copy(buttons = btnList + btn)
            (first as (Step) -> Unit).invoke(nextStep)
            Unit
        }
        28 -> {
            val cmd = second as BotCommand
            (first as (String) -> Unit).invoke("/" + cmd.command)
            Unit
        }
        else -> {
            val handler = first as j4.s0_2
            val text = second as String
            // runCatching drops any exception the handler throws, so a failed call only yields
            // Unit.
            runCatching { handler.a(text) }
            Unit
        }
    }
}
