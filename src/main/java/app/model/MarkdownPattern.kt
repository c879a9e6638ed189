package app.model

/**
 * One markup rule of MarkdownEntities: the regex, the entity type it makes, and which regex groups
 * hold the content, the link target and the code language (0: none).
 */
class MarkdownPattern(
    val regex: Regex,
    val type: String,
    val group: Int,
    val urlGroup: Int,
    val languageGroup: Int,
) {
    /**
     * The call shape MarkdownEntities' lists use: the third argument is the compiled default mask
     * (4 group, 8 urlGroup, 16 languageGroup left at their defaults of 1, 0, 0). The given values follow the
     * regexes: ```lang\ncode``` puts the language in group 1 and the code in group 2, and a
     * [text](url) link its url in group 2.
     */
    constructor(regex: Regex, type: String, defaults: Int) : this(
        regex,
        type,
        if (defaults and 4 != 0) 1 else 2,
        if (defaults and 8 != 0) 0 else 2,
        if (defaults and 16 != 0) 0 else 1,
    )
}
