package bots

import app.model.SectionNames

/** The templates a new bot can start from: (id, title) pairs, the list app.model.SectionNames keeps ("empty" last). */
object BotCatalog {
    @Suppress("UNCHECKED_CAST")
    val templates: List<Pair<String, String>> get() = SectionNames.sectionLabels as List<Pair<String, String>>
}
