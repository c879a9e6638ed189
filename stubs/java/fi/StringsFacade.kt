/** The Kotlin text facades (package fi) as app.api.ApiClient calls them. */
package fi

object s {
    fun b0(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

object l_2 {
    fun y0(text: String, prefix: String): String = text.removePrefix(prefix)
}
