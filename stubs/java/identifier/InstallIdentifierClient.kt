/** Stand-in for the RuStore install-identifier client the pay SDK asks for the app's install id (not served by any registry): a type only, as the holder that names it calls no members. */
package identifier

class InstallIdentifierClient
