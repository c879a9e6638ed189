/*
 * Holds an InstallIdentifierClient and exposes it only within the module.
 */
package app.payment

import identifier.InstallIdentifierClient

class InstallIdentifierHolder(internal val installIdentifierClient: InstallIdentifierClient)
