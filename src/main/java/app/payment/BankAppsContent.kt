/*
 * Carries the list of bank apps as the loaded-content case of BankAppsState.
 */
package app.payment

data class BankAppsContent(val bankApps: ArrayList<BankApp>) : BankAppsState {
    /**
     * Prints under the label Content, not the class name.
     */
    override fun toString(): String {
        return "Content(bankApps=$bankApps)"
    }
}
