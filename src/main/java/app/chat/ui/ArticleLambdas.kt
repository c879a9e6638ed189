/*
 * Dispatches a one-argument function on an integer kind fixed at construction, so a single class
 * serves as many unrelated lambdas. Each call to invoke casts its argument to the type its kind
 * expects, then returns a fixed value, builds a small object, or passes the argument to another
 * function. Kind 6 does the most work: it cleans an ArticleBlock according to its type and returns
 * null when nothing usable is left. Kinds 5, 7, 8 and 9 test or read blocks and text entities, and
 * instances keep no state besides kind.
 */
package app.chat.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import app.article.DeferredLambdas
import app.article.sanitizeText
import app.article.supportedBlockTypes
import app.article.supportedEntityTypes
import app.article.textBlockTypes
import dev.messenger.core.ArticleBlock
import dev.messenger.core.Media
import dev.messenger.core.TextEntity
import java.util.Locale
import t4.a
import x4.a
import x4.b
import xi.*

/**
 * Набор лямбд в одном классе; какая из них выполняется, задаёт [kind].
 */
class ArticleLambdas(val kind: Int) :
    (Any?) -> Any? {

    // Always creates a kind 4 instance, whose branch casts its argument to y1.f1_2 and returns
    // Unit.
    constructor(flags: Int, state: w1.n_2) : this(4)

    // Always creates a kind 14 instance, which formats an x4.p_2 value as a string.
    constructor(density: f5.e_2) : this(14)

    // The cast in each branch runs even when its value is not used, so a null or wrongly typed
    // argument throws instead of returning the branch's constant.
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 as Boolean
                Unit
            }
            1 -> {
                p1 as x1.s
                x1.b_2(g0.f_2.b(x1.s.b))
            }
            2 -> {
                p1 as Int
                null
            }
            3 -> {
                // Needs at least two numeric elements; toInt truncates toward zero, so [3.7, 2]
                // gives 3 and 2.
                val list = p1 as List<*>
                w1.v_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            4 -> {
                p1 as y1.f1_2
                Unit
            }
            5 -> (p1 as ArticleBlock).type in supportedBlockTypes
            6 -> {
                val block = p1 as ArticleBlock
                val rows = block.rows
                val text = block.text
                val type = block.type
                var result: ArticleBlock? = null
                if (type in textBlockTypes) {
                    // Text-like blocks keep only the text and entities that sanitizeText returns,
                    // and a limit of 20000 is passed to it.
                    val (cleanText, cleanEntities) = sanitizeText(20000, text, block.entities)
                    if (cleanText.length != 0) {
                        result = ArticleBlock(type = block.type, text = cleanText, entities = cleanEntities)
                    }
                } else if (type != "ul" && type != "ol") {
                    if (type == "code") {
                        // Only trailing whitespace is removed, so leading indentation survives;
                        // code that is empty or all whitespace drops the block.
                        val code = text.trimEnd().take(20000).takeUnless { it.isBlank() }
                        if (code != null) {
                            // A missing language stays null; otherwise it is lowercased with
                            // Locale.ROOT so the result does not depend on the device locale, then
                            // cut to 24 characters.
                            val language = block.language?.lowercase(Locale.ROOT)?.take(24)
                            result = ArticleBlock(type = "code", text = code, language = language)
                        }
                    } else if (type == "divider") {
                        result = ArticleBlock(type = "divider")
                    } else if (type == "table") {
                        // The widest row sets the column count, and a table with no rows produces
                        // no block.
                        val columns = rows.maxOfOrNull { it.size }
                        if (columns != null) {
                            // Clamping to 1..8 means rows of ten cells lose every cell after index
                            // 7, and a table whose rows are all empty still gets width 1.
                            val width = columns.coerceIn(1, 8)
                            // Short rows are padded with empty strings, so rows
                            // [["a"],["b","c","d"]] become [["a","",""],["b","c","d"]]; only the
                            // first 60 rows are kept, and empty rows among them count toward that
                            // limit.
                            val normalized = rows.take(60).map { row ->
                                List(width) { index -> row.getOrNull(index)?.trim()?.take(500) ?: "" }
                            }
                            val nonEmptyRows = normalized.filter { row -> row.any { it.length > 0 } }
                            if (nonEmptyRows.isNotEmpty()) {
                                result = ArticleBlock(type = "table", rows = nonEmptyRows)
                            }
                        }
                    } else if (type == "image" || type == "video") {
                        // An image or video block without media is dropped whatever its caption
                        // holds.
                        val media: Media? = block.media
                        if (media != null) {
                            result = ArticleBlock(
                                type = block.type,
                                media = media,
                                caption = block.caption.trim().take(1000),
                            )
                        }
                    }
                } else {
                    // List items are trimmed and capped at 2000 characters, blank items are
                    // removed before the cap of 100 is applied, and a list left empty becomes null
                    // so the block is dropped.
                    val items = block.items
                        .map { it.trim().take(2000) }
                        .filter { it.length > 0 }
                        .take(100)
                        .takeUnless { it.isEmpty() }
                    if (items != null) {
                        result = ArticleBlock(type = block.type, items = items)
                    }
                }
                result
            }
            7 -> (p1 as TextEntity).type in supportedEntityTypes
            8 -> (p1 as TextEntity).offset
            // Negating the length means that an ascending comparison on this value puts longer
            // entities first.
            9 -> -(p1 as TextEntity).length
            10 -> {
                val builder = p1 as xi.i_2
                builder.c = "t"
                builder.b = true
                builder.a = false
                Unit
            }
            11 -> {
                val list = p1 as List<*>
                x1.u_2((list[0] as Number).toInt(), (list[1] as Number).toInt())
            }
            12 -> {
                p1 as Int
                emptyList<Any?>()
            }
            13 -> {
                p1 as Int
                -1
            }
            14 -> {
                val setting = p1 as x4.p_2
                "'" + setting.a() + "' " + setting.b()
            }
            15 -> {
                val builder = p1 as ui.a_2
                // Registers five names, each paired with xi.p_2 wrapping the DeferredLambdas
                // instance of kind 16 to 20.
                ui.a_2.a(builder, "JsonPrimitive", xi.p_2(DeferredLambdas(16)))
                ui.a_2.a(builder, "JsonNull", xi.p_2(DeferredLambdas(17)))
                ui.a_2.a(builder, "JsonLiteral", xi.p_2(DeferredLambdas(18)))
                ui.a_2.a(builder, "JsonObject", xi.p_2(DeferredLambdas(19)))
                ui.a_2.a(builder, "JsonArray", xi.p_2(DeferredLambdas(20)))
                Unit
            }
            16 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as xi.m_2
                val builder = StringBuilder()
                // The key is written through yi.u_2.a before the colon and the string form of the
                // value are appended.
                yi.u_2.a(builder, key)
                builder.append(':').append(value).toString()
            }
            17 -> {
                val list = p1 as List<Any>
                val textValue: Any? = list[0]
                // A false or null first element becomes null, and the !! then throws
                // NullPointerException; the second element is handled the same way.
                val annotated = (
                    if (textValue == false || textValue == null) null
                    else (t4.f0.a.e as (Any) -> Any?).invoke(textValue) as t4.g_2
                    )!!
                val rangeValue: Any? = list[1]
                val range = (
                    if (rangeValue == false || rangeValue == null) null
                    else (t4.f0.p.e as (Any) -> Any?).invoke(rangeValue) as t4.o0_2
                    )!!
                // Only field a of the converted range is used.
                y4.y_2(annotated, range.a, null)
            }
            18 -> {
                p1 as q4.z_2
                Unit
            }
            // Takes the first character and uppercases it, so "abc" gives "A"; an empty string
            // throws NoSuchElementException.
            19 -> (p1 as String).first().uppercase()
            20 -> {
                p1 as String
                Unit
            }
            21 -> {
                q4.x_2.c(p1 as q4.z_2, 0)
                Unit
            }
            22 -> {
                q4.x_2.c(p1 as q4.z_2, 0)
                Unit
            }
            23 -> {
                p1 as AnimatedContentTransitionScope<*>
                // The incoming content fades in while scaling up from 80 percent, and the outgoing
                // content fades out.
                fadeIn() + scaleIn(initialScale = 0.8f) togetherWith fadeOut()
            }
            // Reads the string as a hexadecimal code point, so "41" gives 65 and then "A"; text
            // that is not hexadecimal, or a value outside the Unicode range, throws.
            24 -> String(Character.toChars((p1 as String).toInt(16)))
            25 -> {
                q4.x_2.c(p1 as q4.z_2, 0)
                Unit
            }
            26 -> {
                q4.x_2.c(p1 as q4.z_2, 0)
                Unit
            }
            27 -> {
                q4.x_2.b(p1 as q4.z_2, "Официальный")
                Unit
            }
            // Any kind above 28, or below 0, falls through to the final else branch and casts its
            // argument to xi.i_2.
            28 -> yads.a11.a(p1 as String)
            else -> yads.a34.a(p1 as xi.i_2)
        }
    }
}
