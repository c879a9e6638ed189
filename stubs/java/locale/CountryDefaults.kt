/** Stand-in: a library/SDK internal reached only by MultiTaskFunction kinds the real library never runs here; only the called members. */
package locale

object CountryDefaults {
    /** The SDK's home region, used when the network gives none. */
    fun fallbackCountry(): String = "RU"
}
