/** Stand-in: the RuStore app install-identifier provider's answer, as CallbackStub's last kind hands it on (no RuStore app runs here). */
package install

/** What the SDK does with the install identifier, or with the provider's error. */
class InstallIdentifierHolder(val onSuccess: (String) -> Unit, val onError: (Throwable) -> Unit)
