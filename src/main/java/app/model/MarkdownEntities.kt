/*
 * Turns markdown-style markers in message text into TextEntity ranges, and keeps those ranges
 * consistent when the text is edited, trimmed, toggled or masked. Each entity is an offset and
 * length into the string, and the functions return new lists built from copies. Several of them
 * finish with normalizeEntities, which clips, sorts and caps the list. applyLiveMarkdown strips
 * markers using the pattern table, and adjustEntities shifts ranges after an arbitrary edit.
 * toggleEntity and splitEntities add or cut formatting over a selection, with hasEntityInRange
 * deciding which to do, and hideSpoilers masks spoiler text without changing its length.
 */
package app.model

import dev.messenger.core.TextEntity

val colorValues = listOf(0xFFE5484D, 0xFFF76B15, 0xFF30A46C, 0xFF0090FF, 0xFF8E4EC6, 0xFFD6409F)

val colorNames = listOf("Красный", "Оранжевый", "Зелёный", "Синий", "Фиолетовый", "Розовый")
val entityTypes = setOf("bold", "italic", "underline", "strike", "spoiler", "code", "pre", "quote", "link", "mark", "color")

/**
 * Read by applyLiveMarkdown. When two patterns match at the same start, the one listed first wins,
 * so a ``` fence becomes pre rather than inline code. Paired markers need a non-space character
 * just inside each end, so "** a**" stays literal; code and link text may not span a newline.
 */
private val markdownPatterns = listOf(
    MarkdownPattern(Regex("```([A-Za-z0-9+#._-]{0,24})\\n([\\s\\S]+?)\\n?```"), "pre", 8),
    MarkdownPattern(Regex("`([^`\\n]+)`"), "code", 28),
    MarkdownPattern(Regex("\\[([^\\]\\n]+)\\]\\((https?://[^)\\s]+)\\)"), "link", 20),
    MarkdownPattern(Regex("\\*\\*(?=\\S)([\\s\\S]+?)(?<=\\S)\\*\\*"), "bold", 28),
    MarkdownPattern(Regex("(?<![\\w])__(?=\\S)([\\s\\S]+?)(?<=\\S)__(?![\\w])"), "italic", 28),
    MarkdownPattern(Regex("~~(?=\\S)([\\s\\S]+?)(?<=\\S)~~"), "strike", 28),
    MarkdownPattern(Regex("\\|\\|(?=\\S)([\\s\\S]+?)(?<=\\S)\\|\\|"), "spoiler", 28),
    MarkdownPattern(Regex("==(?=\\S)([\\s\\S]+?)(?<=\\S)=="), "mark", 28),
    MarkdownPattern(Regex("\\+\\+(?=\\S)([\\s\\S]+?)(?<=\\S)\\+\\+"), "underline", 28),
)

/**
 * Unlike markdownPatterns, these use single-character markers (*bold*, _italic_, ~strike~) and
 * allow content across newlines.
 */
private val displayPatterns = listOf(
    MarkdownPattern(Regex("```([A-Za-z0-9+#._-]{0,24})\\n([\\s\\S]+?)\\n?```"), "pre", 8),
    MarkdownPattern(Regex("`([^`]+)`"), "code", 28),
    MarkdownPattern(Regex("\\[([^\\]]+)\\]\\((https?://[^)\\s]+)\\)"), "link", 20),
    MarkdownPattern(Regex("\\*([^*]+)\\*"), "bold", 28),
    MarkdownPattern(Regex("__([^_]+)__"), "underline", 28),
    MarkdownPattern(Regex("_([^_]+)_"), "italic", 28),
    MarkdownPattern(Regex("~([^~]+)~"), "strike", 28),
    MarkdownPattern(Regex("\\|\\|([^|]+)\\|\\|"), "spoiler", 28),
)

private val livePatterns = listOf(
    MarkdownPattern(Regex("```([A-Za-z0-9+#._-]{0,24})\\n([\\s\\S]+?)\\n?```"), "pre", 8),
    MarkdownPattern(Regex("`([^`]+)`"), "code", 28),
    MarkdownPattern(Regex("\\[([^\\]]+)\\]\\((https?://[^)\\s]+)\\)"), "link", 20),
    MarkdownPattern(Regex("\\*([^*]+)\\*"), "bold", 28),
    MarkdownPattern(Regex("_([^_]+)_"), "italic", 28),
)

// Shifts entities after an edit, using the common prefix and suffix of both texts to find the changed region
fun adjustEntities(oldText: String, newText: String, entities: List<TextEntity>): List<TextEntity> {
    if (entities.isEmpty() || oldText == newText) return entities
    var prefix = 0
    while (prefix < minOf(oldText.length, newText.length) && oldText[prefix] == newText[prefix]) prefix += 1
    var suffix = 0
    // The suffix is bounded so it never overlaps the prefix: "aa" to "aaa" gives prefix 2, suffix
    // 0, oldEnd 2, newEnd 3 and delta 1.
    while (suffix < minOf(oldText.length, newText.length) - prefix && oldText[oldText.length - 1 - suffix] == newText[newText.length - 1 - suffix]) suffix += 1
    val oldEnd = oldText.length - suffix
    val newEnd = newText.length - suffix
    val delta = newText.length - oldText.length
    return entities.mapNotNull { entity ->
        var start = entity.offset
        var end = entity.end
        // Example: "abcXdef" to "abcYYdef" gives prefix 3, oldEnd 4, newEnd 5 and delta 1. [5,7)
        // becomes [6,8) and [0,4) becomes [0,5), while [3,4) maps to [5,5) and is dropped. A start
        // inside the changed region jumps to newEnd, so inserted text joins only an entity that
        // already spans it.
        if (start >= prefix) start = if (start >= oldEnd) start + delta else newEnd
        if (end > prefix) end = if (end >= oldEnd) end + delta else newEnd
        if (end <= start) null else entity.copy(offset = start, length = end - start)
    }
}

/**
 * True only if the union of entities of this type covers all of [start, end). For example, [0,3)
 * plus [3,6) covers [1,5), but [0,3) plus [4,6) does not.
 */
fun hasEntityInRange(entities: List<TextEntity>, type: String, start: Int, end: Int): Boolean {
    if (end <= start) return false
    val ranges = entities.filter { it.type == type }.sortedBy { it.offset }
    var covered = start
    for (entity in ranges) {
        // Ranges are sorted by offset, so a start past the covered point leaves a gap that no
        // later range can fill.
        if (entity.offset > covered) break
        if (entity.end > covered) covered = entity.end
        if (covered >= end) return true
    }
    return covered >= end
}

/**
 * Repeatedly takes the earliest marker match at or after cursor, replaces it with its content
 * group, and records a new entity over that content. It stops when nothing matches or after 2000
 * rounds.
 */
fun applyLiveMarkdown(text: String, entities: List<TextEntity>): Pair<String, List<TextEntity>> {
    var output = text
    var outputEntities = entities
    val createdEntities = ArrayList<TextEntity>()
    var cursor = 0
    var guard = 0
    while (guard < 2000) {
        guard += 1
        var chosen: Pair<MarkdownPattern, MatchResult>? = null
        for (pattern in markdownPatterns) {
            var match: MatchResult? = null
            for (candidate in pattern.regex.findAll(output, cursor)) {
                // Markup inside code created earlier in this pass stays literal
                val inCode = createdEntities.any {
                    (it.type == "code" || it.type == "pre") && candidate.range.first >= it.offset && candidate.range.first < it.end
                }
                if (inCode) continue
                match = candidate
                break
            }
            val selected = match ?: continue
            // A strict comparison, so on a tie the pattern earlier in markdownPatterns is kept.
            if (chosen == null || selected.range.first < chosen.second.range.first) chosen = pattern to selected
        }
        val selected = chosen ?: break
        val pattern = selected.first
        val match = selected.second
        val value = match.groups[pattern.group]!!.value
        // The cursor moves back to the match start rather than past it, so markers nested inside
        // the content are found in later rounds.
        cursor = match.range.first
        // The content's position inside the match, which is the length of the opening marker; it
        // falls back to 0 if the value is not found.
        val contentOffset = match.value.indexOf(value).takeIf { it >= 0 } ?: 0
        val suffixLength = match.value.length - contentOffset - value.length
        val contentStart = cursor + contentOffset
        val contentEnd = contentStart + value.length
        output = output.substring(0, cursor) + value + output.substring(match.range.last + 1)
        // Maps a position in the old output to the new one. For "x **ab** y" the match spans 2..7,
        // contentOffset is 2 and suffixLength is 2. Position 5 ('b') maps to 3, position 9 maps to
        // 5, and positions inside a marker snap to the content's edge.
        val transform = { position: Int ->
            when {
                position <= cursor -> position
                position <= contentStart -> cursor
                position <= contentEnd -> position - contentOffset
                position <= match.range.last + 1 -> cursor + value.length
                else -> position - contentOffset - suffixLength
            }
        }
        // Entities that collapse to nothing, such as one covering only a marker, are dropped.
        outputEntities = outputEntities.mapNotNull { entity ->
            val start = transform(entity.offset)
            val end = transform(entity.end)
            if (end <= start) null else entity.copy(offset = start, length = end - start)
        }
        for (index in createdEntities.indices) {
            val entity = createdEntities[index]
            val start = transform(entity.offset)
            val end = transform(entity.end)
            // Entities created in this pass are kept unchanged when they would collapse
            if (end > start) createdEntities[index] = entity.copy(offset = start, length = end - start)
        }
        createdEntities += TextEntity(
            type = pattern.type,
            offset = cursor,
            length = value.length,
            url = if (pattern.urlGroup > 0) match.groups[pattern.urlGroup]?.value else null,
            language = if (pattern.languageGroup > 0) match.groups[pattern.languageGroup]?.value?.ifBlank { null } else null
        )
    }
    return Pair(output, normalizeEntities(output, outputEntities + createdEntities))
}

/**
 * Replaces each non-whitespace character inside a spoiler with a bullet, clipped to the text
 * length. The length is unchanged, so entity offsets still line up and line breaks survive.
 */
fun hideSpoilers(text: String, entities: List<TextEntity>): String {
    val spoilers = entities.filter { it.type == "spoiler" }
    if (spoilers.isEmpty()) return text
    val chars = text.toCharArray()
    for (entity in spoilers) for (index in entity.offset until minOf(entity.end, chars.size)) if (!chars[index].isWhitespace()) chars[index] = '\u2022'
    return String(chars)
}

// Cuts the range [start, end) out of every entity of the given type, or of all entities when type is null
fun splitEntities(entities: List<TextEntity>, type: String?, start: Int, end: Int): MutableList<TextEntity> {
    val output = mutableListOf<TextEntity>()
    for (entity in entities) {
        val split = if (type == null || entity.type == type) {
            val entityStart = entity.offset
            val entityEnd = entity.end
            // An entity that only touches the range is kept whole. One lying inside it yields no
            // pieces, and one spanning it yields two: [2,10) cut by [4,6) gives [2,4) and [6,10).
            if (entityEnd <= start || entityStart >= end) listOf(entity) else listOfNotNull(
                if (start > entityStart) entity.copy(length = start - entityStart) else null,
                if (entity.end > end) entity.copy(offset = end, length = entity.end - end) else null,
            )
        } else listOf(entity)
        output += split
    }
    return output
}

fun toggleEntity(text: String, entities: List<TextEntity>, type: String, start: Int, end: Int, href: String? = null, color: Int? = null): List<TextEntity> {
    // The selection may come in either order and is clamped to the text.
    var rangeStart = minOf(start, end).coerceIn(0, text.length)
    var rangeEnd = maxOf(start, end).coerceIn(0, text.length)
    // Block entities always span whole lines
    if (type == "quote" || type == "pre") {
        // Expands to whole lines. In "ab\ncd\nef", selection [4,5) becomes [3,5), which is the
        // line "cd".
        val lineBreak = text.lastIndexOf('\n', (rangeStart - 1).coerceAtLeast(0))
        rangeStart = if (lineBreak >= 0 && rangeStart != 0) lineBreak + 1 else 0
        rangeEnd = text.indexOf('\n', rangeEnd)
        if (rangeEnd < 0) rangeEnd = text.length
    }
    if (rangeEnd <= rangeStart) return entities
    // A fully covered range is cleared, unless a link target or color is being set
    if (type == "link" && href != null || type == "color" && color != null || !hasEntityInRange(entities, type, rangeStart, rangeEnd)) {
        val remaining = splitEntities(entities, type, rangeStart, rangeEnd)
        // Remaining entities of the same type, url and color that touch or overlap the range merge
        // into one. For example, bold [0,3) plus a new selection [3,5) becomes a single bold
        // [0,5).
        val adjacent = remaining.filter { it.type == type && it.url == href && it.color == color && it.end >= rangeStart && it.offset <= rangeEnd }
        val mergedStart = (adjacent.map { it.offset } + rangeStart).min()
        val mergedEnd = (adjacent.map { it.end } + rangeEnd).max()
        val merged = TextEntity(type, mergedStart, mergedEnd - mergedStart, href, color = color)
        return normalizeEntities(text, remaining - adjacent.toSet() + merged)
    }
    // The range is already fully formatted, so cutting it out turns the formatting off; this path
    // skips normalizeEntities.
    return splitEntities(entities, type, rangeStart, rangeEnd)
}

/**
 * Strips leading and trailing whitespace and shifts entities left by the number of leading
 * characters removed. For "  hi  " with [1,4), the result is "hi" with [0,2). Text that is all
 * whitespace gives an empty string.
 */
fun trimTextAndEntities(maxLength: Int, text: String, entities: List<TextEntity>): Pair<String, List<TextEntity>> {
    val start = text.indexOfFirst { !it.isWhitespace() }.takeIf { it >= 0 } ?: text.length
    val end = text.indexOfLast { !it.isWhitespace() }
    // The maxLength cut is applied after trimming; entities running past it are clipped by
    // normalizeEntities.
    val trimmed = text.substring(start, maxOf(end + 1, start)).take(maxLength)
    val trimmedEntities = entities.map {
        val offset = maxOf(it.offset - start, 0)
        // An entity lying wholly in the leading whitespace ends up with length zero or less and is
        // then removed by normalizeEntities.
        it.copy(offset = offset, length = it.end - start - offset)
    }
    return Pair(trimmed, normalizeEntities(trimmed, trimmedEntities))
}

// Drops empty entities, clips them to the text, sorts them and keeps at most 200
fun normalizeEntities(text: String, entities: List<TextEntity>): List<TextEntity> = entities.asSequence().filter { it.length > 0 }.mapNotNull {
    if (it.offset >= text.length) null else if (it.end <= text.length) it else it.copy(length = text.length - it.offset)
}.sortedWith(compareBy({ it.offset }, { -it.length })).take(200).toList()
