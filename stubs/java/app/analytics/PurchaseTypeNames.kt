/** Stand-in for the pay SDK's analytics names of purchase types (not served by any registry); its analytics run only with a pay client, so asking fails loudly. */
package app.analytics

object PurchaseTypeNames {
    fun of(productTypeCode: Int): String = throw UnsupportedOperationException("pay analytics run only with a pay client")

    /** [of] under the name app.jallerix.JalleRixLambda calls. */
    fun nameOf(productTypeCode: Int): String = of(productTypeCode)
}

/** The same names under the name app.jallerix.JalleRixLambda imports. */
typealias AnalyticsCodes = PurchaseTypeNames
