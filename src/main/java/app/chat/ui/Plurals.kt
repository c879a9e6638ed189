package app.chat.ui

/** The Russian plural form for a count ([pluralForm]) under the name the sheets call. */
object Plurals {
    fun pick(count: Int, one: String, few: String, many: String): String = pluralForm(count, one, few, many)
}
