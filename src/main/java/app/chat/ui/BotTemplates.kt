package app.chat.ui

/**
 * One-line descriptions of the bot templates by id. The tree holds none of their texts, so the map
 * is empty and each tile shows its title over an empty line (the sheet's rule for a missing one).
 */
object BotTemplates {
    val descriptions: Map<String, String> = emptyMap()
}
